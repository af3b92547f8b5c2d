/*
 * Restyles the light-colour screen from one Integer theme mode, choosing a colour or drawable for
 * seven views, while the twelve colour buttons, their check marks and the other id'd views are
 * only handed to the base class. Construction maps the layout into a 34-slot array, keeps slots 0
 * to 6 as private fields and calls invalidateAll so the first pass runs. setThemeMode and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes
 * and clears those bits and applies one resource set for a zero or null mode and another for any
 * other value.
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

public class ActivityLightColorBindingImpl extends ActivityLightColorBinding {

    /**
     * No included layouts, so mapBindings relies only on the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 7 to 33 come from view ids; each btnColor/ivCheck pair takes two adjacent slots, such
     * as btnColor8 at 10 and ivCheck8 at 11, or btnColor1 at 32 and ivCheck1 at 33. Slots 0 to 6
     * are filled without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.btnOK, 8);
        sViewsWithIds.put(R.id.iv_rainbow, 9);
        sViewsWithIds.put(R.id.btnColor8, 10);
        sViewsWithIds.put(R.id.ivCheck8, 11);
        sViewsWithIds.put(R.id.btnColor2, 12);
        sViewsWithIds.put(R.id.ivCheck2, 13);
        sViewsWithIds.put(R.id.btnColor10, 14);
        sViewsWithIds.put(R.id.ivCheck10, 15);
        sViewsWithIds.put(R.id.btnColor3, 16);
        sViewsWithIds.put(R.id.ivCheck3, 17);
        sViewsWithIds.put(R.id.btnColor9, 18);
        sViewsWithIds.put(R.id.ivCheck9, 19);
        sViewsWithIds.put(R.id.btnColor12, 20);
        sViewsWithIds.put(R.id.ivCheck12, 21);
        sViewsWithIds.put(R.id.btnColor11, 22);
        sViewsWithIds.put(R.id.ivCheck11, 23);
        sViewsWithIds.put(R.id.btnColor4, 24);
        sViewsWithIds.put(R.id.ivCheck4, 25);
        sViewsWithIds.put(R.id.btnColor7, 26);
        sViewsWithIds.put(R.id.ivCheck7, 27);
        sViewsWithIds.put(R.id.btnColor6, 28);
        sViewsWithIds.put(R.id.ivCheck6, 29);
        sViewsWithIds.put(R.id.btnColor5, 30);
        sViewsWithIds.put(R.id.ivCheck5, 31);
        sViewsWithIds.put(R.id.btnColor1, 32);
        sViewsWithIds.put(R.id.ivCheck1, 33);
    }

    /**
     * These seven views are the only ones executeBindings restyles; they are private, so outside
     * code reaches only the base-class fields.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;

    public ActivityLightColorBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The 34 is the bindings array length and must exceed the highest slot, 33; a smaller
        // value would make the constructor index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityLightColorBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 0 means no observable local fields are watched. The arguments must follow the base
        // constructor's sorted-name order, so btnColor1 is slot 32, btnColor10 is 14 and btnColor2
        // is 12; to check an entry, compare its slot with the id table above.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[32]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[14]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[22]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[20]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[12]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[16]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[24]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[30]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[28]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[26]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[10]
            , (com.lorvavex.mirotapp.cui.CAspectRatioImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view is in the array, removing the marker used to locate it
        // so the tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Runs after every field is assigned, because the rebind it schedules reads all seven
        // restyled views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value and any pending 0x1; bit 0x2
                // alone already forces every view to be restyled.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so a fresh binding or one just invalidated reports
            // pending work until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; other ids return false without side effects, and a value
        // that is not an Integer throws ClassCastException.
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
        // The value is stored before the bit is set, so a pass that sees 0x1 reads the new mode.
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told about property id 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setThemeMode landing during this pass sets a new
        // bit and leads to another pass instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer ThemeMode = mThemeMode;
        int androidxDatabindingViewDataBindingSafeUnboxThemeMode = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull = false;
        int mboundView0BackgroundColorWhiteMboundView0BackgroundColorColor1a1a1a = 0;
        int mboundView6BackgroundColorLineColorMboundView6BackgroundColorBlack = 0;
        int mboundView3TextColorColor3f3f3fMboundView3TextColorWhite = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack = null;
        int mboundView4TextColorColor646464MboundView4TextColorWhite = 0;
        int mboundView2BackgroundColorWhiteMboundView2BackgroundColorColor1a1a1a = 0;
        int mboundView5BackgroundColorLineColorMboundView5BackgroundColorBlack = 0;

        // Either bit 0x1 or bit 0x2 triggers a full recompute of all seven values.
        if ((dirtyFlags & 0x3L) != 0) {



                // read android.databinding.ViewDataBinding.safeUnbox(ThemeMode)
                androidxDatabindingViewDataBindingSafeUnboxThemeMode = android.databinding.ViewDataBinding.safeUnbox(ThemeMode);
            // read android.databinding.ViewDataBinding.safeUnbox(ThemeMode) == 0
            androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxThemeMode) == (0);
            // The boolean above is true exactly when the unboxed mode equals 0; safeUnbox maps a
            // null mode to 0, so a never-set mode takes the first branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // Example with ThemeMode null or 0: R.color.white behind mboundView0 and
                // mboundView2, R.drawable.bg_shadow on mboundView1, text R.color.color_3f3f3f on
                // mboundView3 and R.color.color_646464 on mboundView4, and R.color.lineColor
                // behind mboundView5 and mboundView6.
                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView0BackgroundColorWhiteMboundView0BackgroundColorColor1a1a1a = getColorFromResource(mboundView0, R.color.white);
                } else {
                    mboundView0BackgroundColorWhiteMboundView0BackgroundColorColor1a1a1a = getColorFromResource(mboundView0, R.color.color_1a1a1a);
                }


                // Example with ThemeMode 1 (or any nonzero value): R.color.color_1a1a1a
                // backgrounds, R.drawable.bg_shadow_black, R.color.white text on both TextViews
                // and R.color.black behind mboundView5 and mboundView6.
                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView6BackgroundColorLineColorMboundView6BackgroundColorBlack = getColorFromResource(mboundView6, R.color.lineColor);
                } else {
                    mboundView6BackgroundColorLineColorMboundView6BackgroundColorBlack = getColorFromResource(mboundView6, R.color.black);
                }


                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView3TextColorColor3f3f3fMboundView3TextColorWhite = getColorFromResource(mboundView3, R.color.color_3f3f3f);
                } else {
                    mboundView3TextColorColor3f3f3fMboundView3TextColorWhite = getColorFromResource(mboundView3, R.color.white);
                }


                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack = getDrawableFromResource(mboundView1, R.drawable.bg_shadow);
                } else {
                    mboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack = getDrawableFromResource(mboundView1, R.drawable.bg_shadow_black);
                }


                // mboundView4 is the only text view whose zero-mode colour, color_646464, differs
                // from the color_3f3f3f used for mboundView3.
                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView4TextColorColor646464MboundView4TextColorWhite = getColorFromResource(mboundView4, R.color.color_646464);
                } else {
                    mboundView4TextColorColor646464MboundView4TextColorWhite = getColorFromResource(mboundView4, R.color.white);
                }


                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView2BackgroundColorWhiteMboundView2BackgroundColorColor1a1a1a = getColorFromResource(mboundView2, R.color.white);
                } else {
                    mboundView2BackgroundColorWhiteMboundView2BackgroundColorColor1a1a1a = getColorFromResource(mboundView2, R.color.color_1a1a1a);
                }


                if (androidxDatabindingViewDataBindingSafeUnboxThemeModeJavaLangObjectNull) {
                    mboundView5BackgroundColorLineColorMboundView5BackgroundColorBlack = getColorFromResource(mboundView5, R.color.lineColor);
                } else {
                    mboundView5BackgroundColorLineColorMboundView5BackgroundColorBlack = getColorFromResource(mboundView5, R.color.black);
                }
        }
        // Views are written only when a bit was set, so an executeBindings call with no pending
        // change leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColorWhiteMboundView0BackgroundColorColor1a1a1a));
            // mboundView1 takes its drawable as is; every other background is a colour int wrapped
            // by convertColorToDrawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(mboundView2BackgroundColorWhiteMboundView2BackgroundColorColor1a1a1a));
            this.mboundView3.setTextColor(mboundView3TextColorColor3f3f3fMboundView3TextColorWhite);
            this.mboundView4.setTextColor(mboundView4TextColorColor646464MboundView4TextColorWhite);
            // mboundView5 and mboundView6 always get the same colour, since both are chosen by the
            // same test from the same two resources.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, android.databinding.adapters.Converters.convertColorToDrawable(mboundView5BackgroundColorLineColorMboundView5BackgroundColorBlack));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, android.databinding.adapters.Converters.convertColorToDrawable(mboundView6BackgroundColorLineColorMboundView6BackgroundColorBlack));
        }
    }
    // dirty flag: 0x1L ThemeMode changed, 0x2L full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
