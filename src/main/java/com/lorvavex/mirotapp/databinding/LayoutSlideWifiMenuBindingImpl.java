/*
 * Applies a single theme-mode value to a slide menu layout. Mode 0 gives the side-menu background,
 * text colour and icon set, and any other value gives a black background, white text and the white
 * icon variants. setThemeMode stores the value and marks bit 0x1 of mDirtyFlags, and invalidateAll
 * marks bit 0x2; either one requests a rebind. executeBindings then snapshots and clears the flags
 * under the object lock and, when either bit is set, recomputes and reapplies every colour and
 * drawable at once. Two id-carrying views take part in mapping only and never receive values.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.cui.CPressTextView;

/**
 * Binding for the layout; the root LinearLayout and eight CPressTextView items are the only views
 * it writes to.
 */
public class LayoutSlideWifiMenuBindingImpl extends LayoutSlideWifiMenuBinding  {

    /**
     * Null because the layout embeds no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag; slots 9 and 10 of the bindings
        // array hold them, but no expression ever writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textAlramMsg, 9);
        sViewsWithIds.put(R.id.textMirotInfo, 10);
    }

    /**
     * mapBindings walks the view tree once and fills an array of 11 slots, one per bound or
     * id-carrying view, which the private constructor then hands out by index.
     */
    public LayoutSlideWifiMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSlideWifiMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange never reporting a change; the array indexes pair each view with its field
        // in the parent class.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CPressTextView) bindings[4]
            , (CPressTextView) bindings[9]
            , (CPressTextView) bindings[2]
            , (CPressTextView) bindings[6]
            , (CPressTextView) bindings[8]
            , (CPressTextView) bindings[10]
            , (CPressTextView) bindings[5]
            , (CPressTextView) bindings[3]
            , (CPressTextView) bindings[7]
            , (CPressTextView) bindings[1]
            );
        // Clears the binding tags left on the nine bound views by inflation, before setRootTag
        // ties the root view to this binding.
        this.llBg.setTag(null);
        this.textAccount.setTag(null);
        this.textBleMode.setTag(null);
        this.textHelp.setTag(null);
        this.textLogout.setTag(null);
        this.textOption.setTag(null);
        this.textRegDeviceDel.setTag(null);
        this.textThemeSetting.setTag(null);
        this.textWidgetMode.setTag(null);
        setRootTag(root);
        // Forces a first pass so colours and icons are set even if setThemeMode is never called; a
        // null theme mode unboxes to 0, so that first pass uses the mode 0 look.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it in, which drops any earlier bits; 0x2 alone still passes the
     * 0x3 test in executeBindings, so a full rebind follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is still set, meaning a rebind was requested but
     * executeBindings has not yet taken its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted; any other id returns false and leaves the binding untouched.
     * A value that is not an Integer makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setThemeMode((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken, so executeBindings reads whichever value is
     * current when it runs. Several calls before one pass collapse into a single rebind that uses
     * the last value.
     */
    @Override
    public void setThemeMode(@Nullable Integer ThemeMode) {
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable objects are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Recomputes the values for all nine views from the theme mode in one pass and applies them
     * only when bit 0x1 or 0x2 was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setThemeMode call that arrives mid-pass sets
        // fresh bits and schedules another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeMode = mThemeMode;
        int textHelpColor = 0;
        Drawable textAccountDrawable = null;
        int textAccountColor = 0;
        int llBgColor = 0;
        boolean themeModeInt0 = false;
        Drawable textBleModeDrawable = null;
        int textBleModeColor = 0;
        int textWidgetModeColor = 0;
        int textRegDeviceDelColor = 0;
        Drawable textLogoutDrawable = null;
        int textLogoutColor = 0;
        Drawable textRegDeviceDelDrawable = null;
        Drawable textHelpDrawable = null;
        int textThemeSettingColor = 0;
        int textOptionColor = 0;
        Drawable textOptionDrawable = null;
        Drawable textWidgetModeDrawable = null;
        Drawable textThemeSettingDrawable = null;

        // 0x3 covers both the theme change bit 0x1 and the invalidateAll bit 0x2. For example,
        // setThemeMode(2) leaves 0x1 set, so this block runs with themeModeInt0 false and picks
        // white text, a black background and the _white icons.
        if ((dirtyFlags & 0x3L) != 0) {

            // theme mode 0 uses the side menu colours and icons, any other mode the white ones on black
            themeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(themeModeInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }

                    // Each colour is resolved against its own view's resources. All eight text
                    // views use sideMenuText in mode 0 and white otherwise.
                    textHelpColor = themeModeInt0
                    ? getColorFromResource(textHelp, R.color.sideMenuText)
                    : getColorFromResource(textHelp, R.color.white);
                    // The background is the only value with a different colour pair, sideMenuBg
                    // against black.
                    if (themeModeInt0) {
                        llBgColor = getColorFromResource(llBg, R.color.sideMenuBg);
                    }
                    else {
                        llBgColor = getColorFromResource(llBg, R.color.black);
                    }
                    textThemeSettingColor = themeModeInt0
                    ? getColorFromResource(textThemeSetting, R.color.sideMenuText)
                    : getColorFromResource(textThemeSetting, R.color.white);
                    textOptionColor = themeModeInt0
                    ? getColorFromResource(textOption, R.color.sideMenuText)
                    : getColorFromResource(textOption, R.color.white);
                    textAccountColor = themeModeInt0
                    ? getColorFromResource(textAccount, R.color.sideMenuText)
                    : getColorFromResource(textAccount, R.color.white);
                    if (themeModeInt0) {
                        textWidgetModeColor = getColorFromResource(textWidgetMode, R.color.sideMenuText);
                    }
                    else {
                        textWidgetModeColor = getColorFromResource(textWidgetMode, R.color.white);
                    }
                    textRegDeviceDelColor = themeModeInt0
                    ? getColorFromResource(textRegDeviceDel, R.color.sideMenuText)
                    : getColorFromResource(textRegDeviceDel, R.color.white);
                    textLogoutColor = themeModeInt0
                    ? getColorFromResource(textLogout, R.color.sideMenuText)
                    : getColorFromResource(textLogout, R.color.white);
                    // Each item's left icon switches to the matching _white resource outside mode
                    // 0, so every item needs both drawables to keep the two looks in step.
                    if (themeModeInt0) {
                        textLogoutDrawable = getDrawableFromResource(textLogout, R.drawable.ic_left_logout);
                    }
                    else {
                        textLogoutDrawable = getDrawableFromResource(textLogout, R.drawable.ic_left_logout_white);
                    }
                    if (themeModeInt0) {
                        textAccountDrawable = getDrawableFromResource(textAccount, R.drawable.ic_left_user);
                    }
                    else {
                        textAccountDrawable = getDrawableFromResource(textAccount, R.drawable.ic_left_user_white);
                    }
                    if (themeModeInt0) {
                        textRegDeviceDelDrawable = getDrawableFromResource(textRegDeviceDel, R.drawable.ic_left_delete);
                    }
                    else {
                        textRegDeviceDelDrawable = getDrawableFromResource(textRegDeviceDel, R.drawable.ic_left_delete_white);
                    }
                    if (themeModeInt0) {
                        textHelpDrawable = getDrawableFromResource(textHelp, R.drawable.ic_left_home);
                    }
                    else {
                        textHelpDrawable = getDrawableFromResource(textHelp, R.drawable.ic_left_home_white);
                    }
                    if (themeModeInt0) {
                        textBleModeDrawable = getDrawableFromResource(textBleMode, R.drawable.ic_left_bluetoothe);
                    }
                    else {
                        textBleModeDrawable = getDrawableFromResource(textBleMode, R.drawable.ic_left_bluetoothe_white);
                    }
                    if (themeModeInt0) {
                        textBleModeColor = getColorFromResource(textBleMode, R.color.sideMenuText);
                    }
                    else {
                        textBleModeColor = getColorFromResource(textBleMode, R.color.white);
                    }
                    if (themeModeInt0) {
                        textThemeSettingDrawable = getDrawableFromResource(textThemeSetting, R.drawable.ic_left_theme);
                    }
                    else {
                        textThemeSettingDrawable = getDrawableFromResource(textThemeSetting, R.drawable.ic_left_theme_white);
                    }
                    if (themeModeInt0) {
                        textWidgetModeDrawable = getDrawableFromResource(textWidgetMode, R.drawable.ic_left_widget);
                    }
                    else {
                        textWidgetModeDrawable = getDrawableFromResource(textWidgetMode, R.drawable.ic_left_widget_white);
                    }
                    if (themeModeInt0) {
                        textOptionDrawable = getDrawableFromResource(textOption, R.drawable.ic_left_setting);
                    }
                    else {
                        textOptionDrawable = getDrawableFromResource(textOption, R.drawable.ic_left_setting_white);
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The converter wraps the colour int in a drawable, because setBackground takes a
                // drawable rather than a colour.
                ViewBindingAdapter.setBackground(this.llBg, Converters.convertColorToDrawable(llBgColor));
                // Each icon is set as the item's left compound drawable, and each colour is set
                // directly. All eight items are rewritten on every pass that reaches this block.
                TextViewBindingAdapter.setDrawableLeft(this.textAccount, textAccountDrawable);
                this.textAccount.setTextColor(textAccountColor);
                TextViewBindingAdapter.setDrawableLeft(this.textBleMode, textBleModeDrawable);
                this.textBleMode.setTextColor(textBleModeColor);
                TextViewBindingAdapter.setDrawableLeft(this.textHelp, textHelpDrawable);
                this.textHelp.setTextColor(textHelpColor);
                TextViewBindingAdapter.setDrawableLeft(this.textLogout, textLogoutDrawable);
                this.textLogout.setTextColor(textLogoutColor);
                TextViewBindingAdapter.setDrawableLeft(this.textOption, textOptionDrawable);
                this.textOption.setTextColor(textOptionColor);
                TextViewBindingAdapter.setDrawableLeft(this.textRegDeviceDel, textRegDeviceDelDrawable);
                this.textRegDeviceDel.setTextColor(textRegDeviceDelColor);
                TextViewBindingAdapter.setDrawableLeft(this.textThemeSetting, textThemeSettingDrawable);
                this.textThemeSetting.setTextColor(textThemeSettingColor);
                TextViewBindingAdapter.setDrawableLeft(this.textWidgetMode, textWidgetModeDrawable);
                this.textWidgetMode.setTextColor(textWidgetModeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
