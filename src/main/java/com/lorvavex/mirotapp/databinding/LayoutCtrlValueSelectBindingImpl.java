/*
 * Binds the value-select control layout to a nullable theme-mode integer. It switches the
 * backgrounds of rlBg and tvProgress1 and the text colors of tvProgress and tvProgress1 between
 * light and black-or-white resources. The constructor maps the view tree into 12 slots, passes
 * them up in the parent's parameter order, clears the tags and invalidates. setThemeMode or
 * setVariable sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, resolves the four resources and applies them when the mask 0x3 matches.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public class LayoutCtrlValueSelectBindingImpl extends LayoutCtrlValueSelectBinding {

    /**
     * This layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 are found by view id. Slots 0 to 3 are the root LinearLayout, rlBg, tvProgress
     * and tvProgress1, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_value, 4);
        sViewsWithIds.put(R.id.rl_slider, 5);
        sViewsWithIds.put(R.id.rl_progress, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
        sViewsWithIds.put(R.id.tv_max, 8);
        sViewsWithIds.put(R.id.tv_title1, 9);
        sViewsWithIds.put(R.id.tv_title2, 10);
        sViewsWithIds.put(R.id.tv_title3, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutCtrlValueSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, covering indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCtrlValueSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: rlBg comes from slot 1, while rlProgress
        // and rlSlider come from slots 6 and 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (SeekBar) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBg.setTag(null);
        this.tvProgress.setTag(null);
        this.tvProgress1.setTag(null);
        // Ties the binding to the root view so that a later bind on the root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the invalidate bit 0x2, which is enough
                // for the 0x3 checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the themeMode id used by notifyPropertyChanged. Other ids return false
        // without any change.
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
            // Marks themeMode dirty. The field itself is written before the lock and read at the
            // start of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a set that comes during the
        // pass leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeMode = mThemeMode;
        // theme mode 0 selects the light theme
        boolean lightTheme = false;
        Drawable rlBgDrawable = null;
        int tvProgressColor = 0;
        int tvProgress1Color = 0;
        Drawable tvProgress1Drawable = null;

        // safeUnbox maps a null themeMode to 0, so the light choice is the default. For example, 0
        // gives bg_fan_speed_val behind tvProgress1, while any other value gives
        // bg_fan_speed_val_black.
        if ((dirtyFlags & 0x3L) != 0) {


                // read themeMode
                lightTheme = ViewDataBinding.safeUnbox(themeMode) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(lightTheme) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


                // read themeMode == 0 ? @drawable/xml_bg_rounded_device_choice : @drawable/xml_bg_rounded_device_choice_black
                rlBgDrawable = lightTheme ? getDrawableFromResource(rlBg, R.drawable.xml_bg_rounded_device_choice) : getDrawableFromResource(rlBg, R.drawable.xml_bg_rounded_device_choice_black);
                // read themeMode == 0 ? @color/color_999999 : @color/white
                tvProgressColor = lightTheme ? getColorFromResource(tvProgress, R.color.color_999999) : getColorFromResource(tvProgress, R.color.white);
                // read themeMode == 0 ? @color/color_999999 : @color/white
                tvProgress1Color = lightTheme ? getColorFromResource(tvProgress1, R.color.color_999999) : getColorFromResource(tvProgress1, R.color.white);
                // read themeMode == 0 ? @drawable/bg_fan_speed_val : @drawable/bg_fan_speed_val_black
                tvProgress1Drawable = lightTheme ? getDrawableFromResource(tvProgress1, R.drawable.bg_fan_speed_val) : getDrawableFromResource(tvProgress1, R.drawable.bg_fan_speed_val_black);
        }
        // Skipping this block when no bits are set keeps the null drawables and 0 colors above
        // from being applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets each background through the adapter, then each text color directly on the view.
            ViewBindingAdapter.setBackground(this.rlBg, rlBgDrawable);
            this.tvProgress.setTextColor(tvProgressColor);
            ViewBindingAdapter.setBackground(this.tvProgress1, tvProgress1Drawable);
            this.tvProgress1.setTextColor(tvProgress1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeMode
        flag 1 (0x2L): null
    flag mapping end*/
}
