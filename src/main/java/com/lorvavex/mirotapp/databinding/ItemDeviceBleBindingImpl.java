/*
 * Turns the theme mode of an item_device_ble row into a background selector and two text colours.
 * setThemeMode records the value and sets dirty bit 0x1, and invalidateAll replaces the flags with
 * 0x2. executeBindings takes and clears the flags under the instance lock, then chooses resources
 * by whether the unboxed theme is 0. A null or 0 theme selects the first resource of each pair and
 * any other value selects the second. Every bound view is reached through binding tags, so no id
 * table is used.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvavex.mirotapp.R;

public class ItemDeviceBleBindingImpl extends ItemDeviceBleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDeviceBleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots, which the private constructor casts as root at 0, lineBg at 1,
        // deviceName at 2 and deviceAddress at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Tags are cleared after mapping so the views keep no binding markers; root is then tagged
        // with this binding.
        this.deviceAddress.setTag(null);
        this.deviceName.setTag(null);
        this.lineBg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the theme resources are applied even if setThemeMode is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit with 0x2, which executeBindings handles the same way
                // as a theme change.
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
        // Only id 1, the theme mode, is accepted; other ids return false and leave state
        // unchanged, and a non-Integer value fails at the cast.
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
            // Setting the bit under the lock before requesting a rebind means the next pass sees
            // the new theme.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a concurrent setThemeMode either lands before
            // this copy or leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer themeMode = mThemeMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0 = false;
        android.graphics.drawable.Drawable lineBgAndroidBackgroundDrawableXmlBgDeviceListSelectorLineBgAndroidBackgroundDrawableXmlBgDeviceListBlackSelector = null;
        int deviceAddressAndroidColorWhiteDeviceAddressAndroidColorXmlColor6b6b6b = 0;
        int deviceNameAndroidColorBlackDeviceNameAndroidColorWhite = 0;

        // Example: themeMode 0 gives xml_bg_device_list_selector, a color_6b6b6b address and a
        // black name; themeMode 2 gives xml_bg_device_list_black_selector and white for both
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read ViewDataBinding.safeUnbox(themeMode) == 0
                    androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @drawable/xml_bg_device_list_selector : @drawable/xml_bg_device_list_black_selector
                lineBgAndroidBackgroundDrawableXmlBgDeviceListSelectorLineBgAndroidBackgroundDrawableXmlBgDeviceListBlackSelector = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? getDrawableFromResource(lineBg, R.drawable.xml_bg_device_list_selector) : getDrawableFromResource(lineBg, R.drawable.xml_bg_device_list_black_selector);
                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @color/color_6b6b6b : @color/white
                deviceAddressAndroidColorWhiteDeviceAddressAndroidColorXmlColor6b6b6b = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? getColorFromResource(deviceAddress, R.color.color_6b6b6b) : getColorFromResource(deviceAddress, R.color.white);
                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @color/black : @color/white
                deviceNameAndroidColorBlackDeviceNameAndroidColorWhite = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? getColorFromResource(deviceName, R.color.black) : getColorFromResource(deviceName, R.color.white);
        }
        // Applied only when bit 0x1 or 0x2 was pending; otherwise the locals are still null and 0
        // and must not reach the views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.deviceAddress.setTextColor(deviceAddressAndroidColorWhiteDeviceAddressAndroidColorXmlColor6b6b6b);
            this.deviceName.setTextColor(deviceNameAndroidColorBlackDeviceNameAndroidColorWhite);
            ViewBindingAdapter.setBackground(this.lineBg, lineBgAndroidBackgroundDrawableXmlBgDeviceListSelectorLineBgAndroidBackgroundDrawableXmlBgDeviceListBlackSelector);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
