/*
 * Restyles the event-log screen according to one Integer theme mode, choosing a colour or drawable
 * for five views. Construction maps the layout's views into an 8-slot array, hands the id'd ones
 * to the base class, keeps the rest as private fields and calls invalidateAll so the first pass
 * runs. setThemeMode and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and, if either is set, applies one colour set
 * for a zero or null mode and the other set for any other value.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public class ActivityEventLogBindingImpl extends ActivityEventLogBinding {

    /**
     * No included layouts, so mapBindings only needs the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: btnBack to 5, viewFlippper to 6,
     * listView to 7; slots 0 to 4 are filled from views found without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.viewFlippper, 6);
        sViewsWithIds.put(R.id.listView, 7);
    }

    /**
     * These four views plus textNon are the ones executeBindings restyles; they come from slots 0
     * to 3 and are not reachable from outside this class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityEventLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the bindings array length and must cover the highest slot used, 7; a smaller
        // value would leave index 7 out of range in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEventLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so nothing here is watched for changes and
        // onFieldChange has no work to do.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ListView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ViewFlipper) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag after mapping removes the marker used to locate it, so the tag
        // is free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textNon.setTag(null);
        // Records this binding on the root view so later lookups from that view find this
        // instance.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it schedules reads those
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x2 alone already forces every view to be
                // restyled, so dropping a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags and the 0x2
            // that invalidateAll writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known here; any other id returns false and changes nothing, and a
        // non-Integer value throws ClassCastException on the cast.
        if (1 == variableId) {
            setThemeMode((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeMode(@Nullable Integer ThemeMode) {
        // The field is written before the dirty bit is set, so a rebind that sees 0x1 also sees
        // the new value.
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding with the same id 1 that
        // setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0), so no
        // change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing under the lock means a setThemeMode arriving mid-pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer ThemeMode = mThemeMode;
        int androidxDatabindingViewDataBindingSafeUnboxThemeMode = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull = false;
        int mboundView0BackgroundColorWhiteViewBackgroundColorColor1a1a1a = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack = null;
        int textNonTextColorColor3f3f3fTextNonTextColorWhite = 0;
        int mboundView2BackgroundColorWhiteMboundView2BackgroundColorColor1a1a1a = 0;
        int mboundView3TextColorColor3f3f3fMboundView3TextColorWhite = 0;

        // Either bit 0x1 or bit 0x2 causes the whole set of values to be recomputed; there is no
        // per-view tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // read android.databinding.ViewDataBinding.safeUnbox(ThemeMode)
                androidxDatabindingViewDataBindingSafeUnboxThemeMode = android.databinding.ViewDataBinding.safeUnbox(ThemeMode);
            // read android.databinding.ViewDataBinding.safeUnbox(ThemeMode) == 0
            androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxThemeMode) == (0);
            // The boolean just computed is true exactly when the unboxed mode is 0, and safeUnbox
            // turns a null mode into 0, so null and 0 take the same branch below.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // Example: ThemeMode null or 0 gives R.color.white backgrounds on mboundView0 and
                // mboundView2, R.drawable.bg_shadow on mboundView1 and R.color.color_3f3f3f text
                // on textNon and mboundView3; ThemeMode 1 or -1 gives R.color.color_1a1a1a,
                // R.drawable.bg_shadow_black and R.color.white instead.
                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView0BackgroundColorWhiteViewBackgroundColorColor1a1a1a = getColorFromResource(mboundView0, R.color.white);
                } else {
                    mboundView0BackgroundColorWhiteViewBackgroundColorColor1a1a1a = getColorFromResource(mboundView0, R.color.color_1a1a1a);
                }


                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack = getDrawableFromResource(mboundView1, R.drawable.bg_shadow);
                } else {
                    mboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack = getDrawableFromResource(mboundView1, R.drawable.bg_shadow_black);
                }


                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    textNonTextColorColor3f3f3fTextNonTextColorWhite = getColorFromResource(textNon, R.color.color_3f3f3f);
                } else {
                    textNonTextColorColor3f3f3fTextNonTextColorWhite = getColorFromResource(textNon, R.color.white);
                }


                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView2BackgroundColorWhiteMboundView2BackgroundColorColor1a1a1a = getColorFromResource(mboundView2, R.color.white);
                } else {
                    mboundView2BackgroundColorWhiteMboundView2BackgroundColorColor1a1a1a = getColorFromResource(mboundView2, R.color.color_1a1a1a);
                }


                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView3TextColorColor3f3f3fMboundView3TextColorWhite = getColorFromResource(mboundView3, R.color.color_3f3f3f);
                } else {
                    mboundView3TextColorColor3f3f3fMboundView3TextColorWhite = getColorFromResource(mboundView3, R.color.white);
                }
        }
        // Views are written only when a bit was set, which keeps them in step with the values
        // computed above; mboundView1 receives its drawable directly, while the colour ints are
        // wrapped by convertColorToDrawable before becoming backgrounds.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColorWhiteViewBackgroundColorColor1a1a1a));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(mboundView2BackgroundColorWhiteMboundView2BackgroundColorColor1a1a1a));
            this.mboundView3.setTextColor(mboundView3TextColorColor3f3f3fMboundView3TextColorWhite);
            this.textNon.setTextColor(textNonTextColorColor3f3f3fTextNonTextColorWhite);
        }
    }
    // dirty flag: 0x1L ThemeMode changed, 0x2L full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
