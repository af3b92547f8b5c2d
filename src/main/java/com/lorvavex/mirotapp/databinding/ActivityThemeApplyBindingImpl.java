/*
 * Binds the wallpaper preview's theme mode to eight views. setThemeMode saves the value, sets
 * dirty bit 0x1 and asks for a rebind. The scheduled executeBindings claims and clears the dirty
 * bits under the lock, chooses a light or dark resource for each view depending on whether the
 * mode is 0, and applies them. Colours for views 0 and 2 are wrapped as drawables, while the
 * resources for views 1, 3, 5, 6 and 7 are drawables set directly.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

/**
 * Applies the light or dark palette of the wallpaper preview. Besides the title bar, the device
 * tiles of both widget samples take the list or box background of the current theme, so the
 * preview shows them as the device screen will.
 */
public class ActivityThemeApplyBindingImpl extends ActivityThemeApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id only. All 8 slots carry bound
        // expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All eight view fields are assigned once in the constructor from the mapBindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView7;

    public ActivityThemeApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 tagged views into an array indexed by binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityThemeApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag that mapBindings matched leaves the tag available to other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        // Lets later lookups of the root view find this binding instance.
        setRootTag(root);
        // Guarantees the first pass styles every view even if setThemeMode is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; with the theme bit 0x1 it makes up the 0x3 mask
                // that the binding pass checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings has zeroed the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the property id that setThemeMode announces; any other variable id is
        // refused by returning false.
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
            // OR-ing preserves an invalidate-all bit that has not been consumed yet.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Claiming and zeroing the flags inside one lock means a mode set while this pass runs
        // re-marks the flags, and a following pass binds it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeMode = mThemeMode;
        boolean themeModeInt0 = false;
        int mboundView0BackgroundColor = 0;
        Drawable mboundView1Background = null;
        int mboundView2BackgroundColor = 0;
        Drawable mboundView3Src = null;
        int mboundView4TextColor = 0;
        Drawable mboundView5Background = null;
        Drawable mboundView6Background = null;
        Drawable mboundView7Background = null;

        // Example: setThemeMode(3) gives flags 0x1 and themeModeInt0 is false. The root therefore
        // gets color_1a1a1a, views 5 and 6 get xml_bg_device_list_black_selector, and view 7 gets
        // bg_device_box_black.
        if ((dirtyFlags & 0x3L) != 0) {
            // theme mode 0 (or unset) selects the light palette, any other value the dark one
            themeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;

            mboundView0BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView0, R.color.white)) : (getColorFromResource(mboundView0, R.color.color_1a1a1a));
            mboundView1Background = (themeModeInt0) ? (getDrawableFromResource(mboundView1, R.drawable.bg_shadow)) : (getDrawableFromResource(mboundView1, R.drawable.bg_shadow_black));
            mboundView2BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.color_1a1a1a));
            mboundView3Src = (themeModeInt0) ? (getDrawableFromResource(mboundView3, R.drawable.ic_top_back)) : (getDrawableFromResource(mboundView3, R.drawable.ic_top_back_white));
            mboundView4TextColor = (themeModeInt0) ? (getColorFromResource(mboundView4, R.color.color_3f3f3f)) : (getColorFromResource(mboundView4, R.color.white));
            // Views 5 and 6 draw from the same pair of drawables; view 7 uses the bg_device_box
            // pair instead.
            mboundView5Background = (themeModeInt0) ? (getDrawableFromResource(mboundView5, R.drawable.xml_bg_device_list_selector)) : (getDrawableFromResource(mboundView5, R.drawable.xml_bg_device_list_black_selector));
            mboundView6Background = (themeModeInt0) ? (getDrawableFromResource(mboundView6, R.drawable.xml_bg_device_list_selector)) : (getDrawableFromResource(mboundView6, R.drawable.xml_bg_device_list_black_selector));
            mboundView7Background = (themeModeInt0) ? (getDrawableFromResource(mboundView7, R.drawable.bg_device_box)) : (getDrawableFromResource(mboundView7, R.drawable.bg_device_box_black));
        }
        // Shares the mask of the block above, so nothing is written when neither bit is set, and
        // the zero or null defaults never reach a view.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Src);
            this.mboundView4.setTextColor(mboundView4TextColor);
            // Each background here is a drawable loaded by its own getDrawableFromResource call.
            ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
            ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
            ViewBindingAdapter.setBackground(this.mboundView7, mboundView7Background);
        }
    }
    /**
     * The initializer runs after the super constructor, leaving every bit set until invalidateAll
     * in the constructor narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
