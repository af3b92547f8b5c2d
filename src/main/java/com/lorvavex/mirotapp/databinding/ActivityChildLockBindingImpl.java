/*
 * Implements the child lock screen binding: it keeps six tagged views (the root linear layout, two
 * plain views, a relative layout and two text views) and paints them with light or dark colours
 * and drawables chosen by the theme mode. The constructor maps the views into a 9-slot array,
 * passes the three id-only views to the base class and calls invalidateAll. setThemeMode sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings takes both bits under the lock and, when
 * either is present, resolves every resource and applies them in one pass. No nested observables
 * are tracked, so nothing else marks this binding dirty.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public class ActivityChildLockBindingImpl extends ActivityChildLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets no include table.
        sIncludes = null;
        // The three id-only views fill slots 6 to 8, after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.relBack, 7);
        sViewsWithIds.put(R.id.switchPush, 8);
    }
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

    public ActivityChildLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChildLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes nothing besides its own theme-mode setter.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[6]
            , (Button) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings matched, which leaves the view tag free
        // for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit; together with 0x1 for theme changes it
                // forms the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Unlike screens with an included layout, only this binding's own flags can be
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the theme mode, matching notifyPropertyChanged(1); other ids return
        // false, and a non-Integer value makes the cast throw.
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
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a theme change made during this
            // pass set a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeMode = mThemeMode;
        int themeModeAndroidColorColor1a1a1a = 0;
        int themeModeAndroidColorBlackAndroidColorWhite = 0;
        int themeModeAndroidColorBlackAndroidColorWhiteThemeModeAndroidColorColor1a1a1aAndroidColorWhite = 0;
        int themeModeAndroidColorColor3f3f3fAndroidColorWhite = 0;
        Drawable mboundView1AndroidDrawableThemeModeMboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack = null;
        int mboundView5AndroidColorBlackThemeModeMboundView5AndroidColorLineColorMboundView5AndroidColorColor0e0e0e = 0;

        // When neither bit is set, no resources are fetched and the views keep what they already
        // show.
        if ((dirtyFlags & 0x3L) != 0) {
                // theme mode 0 selects the light resources
                boolean safeUnboxThemeModeIsZero = ViewDataBinding.safeUnbox(themeMode) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxThemeModeIsZero) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // For theme mode 0 the root and the slot-2 layout get white, otherwise
                // color_1a1a1a; a null theme mode unboxes to 0 and gives white.
                themeModeAndroidColorColor1a1a1a = ((safeUnboxThemeModeIsZero) ? (getColorFromResource(mboundView0, R.color.white)) : (getColorFromResource(mboundView0, R.color.color_1a1a1a)));
                // In mode 0 the slot-3 text uses color_3f3f3f and the slot-4 text uses defText; in
                // any other mode both turn white.
                themeModeAndroidColorBlackAndroidColorWhite = ((safeUnboxThemeModeIsZero) ? (getColorFromResource(mboundView3, R.color.color_3f3f3f)) : (getColorFromResource(mboundView3, R.color.white)));
                themeModeAndroidColorBlackAndroidColorWhiteThemeModeAndroidColorColor1a1a1aAndroidColorWhite = ((safeUnboxThemeModeIsZero) ? (getColorFromResource(mboundView4, R.color.defText)) : (getColorFromResource(mboundView4, R.color.white)));
                themeModeAndroidColorColor3f3f3fAndroidColorWhite = ((safeUnboxThemeModeIsZero) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.color_1a1a1a)));

                // The slot-1 view gets bg_shadow in mode 0 and bg_shadow_black otherwise; the
                // slot-5 view gets lineColor or color_0e0e0e.
                mboundView1AndroidDrawableThemeModeMboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack = ((safeUnboxThemeModeIsZero) ? (getDrawableFromResource(mboundView1, R.drawable.bg_shadow)) : (getDrawableFromResource(mboundView1, R.drawable.bg_shadow_black)));

                mboundView5AndroidColorBlackThemeModeMboundView5AndroidColorLineColorMboundView5AndroidColorColor0e0e0e = ((safeUnboxThemeModeIsZero) ? (getColorFromResource(mboundView5, R.color.lineColor)) : (getColorFromResource(mboundView5, R.color.color_0e0e0e)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Colour ints go through Converters.convertColorToDrawable because setBackground takes
            // a drawable, not a colour.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeModeAndroidColorColor1a1a1a));
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableThemeModeMboundView1AndroidDrawableBgShadowMboundView1AndroidDrawableBgShadowBlack);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeModeAndroidColorColor3f3f3fAndroidColorWhite));
            this.mboundView3.setTextColor(themeModeAndroidColorBlackAndroidColorWhite);
            this.mboundView4.setTextColor(themeModeAndroidColorBlackAndroidColorWhiteThemeModeAndroidColorColor1a1a1aAndroidColorWhite);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5AndroidColorBlackThemeModeMboundView5AndroidColorLineColorMboundView5AndroidColorColor0e0e0e));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
