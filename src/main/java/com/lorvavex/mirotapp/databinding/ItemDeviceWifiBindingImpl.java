/*
 * Applies the theme mode of an item_device_wifi row to the row background and to the text colour
 * of the humidity and power-status titles and values. Views such as the name, type, status, device
 * image, info layout and delete button are only exposed as fields and are never touched here.
 * setThemeMode sets dirty bit 0x1 and invalidateAll replaces the flags with 0x2. executeBindings
 * takes and clears them under the instance lock, then chooses between two resource sets depending
 * on whether the unboxed theme is 0, with null counting as 0.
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

public class ItemDeviceWifiBindingImpl extends ItemDeviceWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDevice, 5);
        sViewsWithIds.put(R.id.textName, 6);
        sViewsWithIds.put(R.id.textType, 7);
        sViewsWithIds.put(R.id.textStatus, 8);
        sViewsWithIds.put(R.id.ll_info, 9);
        sViewsWithIds.put(R.id.btnDelete, 10);
    }

    public ItemDeviceWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root itself and becomes lineBg, so the row background and the root view
        // are the same view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDeviceWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the five tag-mapped views; the id-found views are left as they
        // are.
        this.lineBg.setTag(null);
        this.tvHumidity.setTag(null);
        this.tvHumidityTitle.setTag(null);
        this.tvPowerStatus.setTag(null);
        this.tvPowerStatusTitle.setTag(null);
        setRootTag(root);
        // Scheduled last so the first pass runs with every field set and applies the theme even
        // without a setThemeMode call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which falls in the 0x3 mask, so a pending theme
                // change is still applied.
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
        // Id 1 routes to setThemeMode; any other id returns false, and a non-Integer value throws
        // at the cast.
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
            // Marked under the lock before the notification and rebind request, so the scheduled
            // pass sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock; bits set afterwards belong to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer themeMode = mThemeMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0 = false;
        android.graphics.drawable.Drawable lineBgAndroidBackgroundDrawableXmlBgDeviceListSelectorLineBgAndroidBackgroundDrawableXmlBgDeviceListBlackSelector = null;
        int tvHumidityAndroidColorWhiteTvHumidityAndroidColorXmlColorConnectStatusBlack = 0;
        int tvPowerStatusTitleAndroidColorWhiteTvPowerStatusTitleAndroidColorXmlColorConnectStatusBlack = 0;
        int tvHumidityTitleAndroidColorWhiteTvHumidityTitleAndroidColorXmlColorConnectStatusBlack = 0;
        int tvPowerStatusAndroidColorWhiteTvPowerStatusAndroidColorXmlColorConnectStatusBlack = 0;

        // Example: a null theme unboxes to 0, so the row gets xml_bg_device_list_selector and all
        // four humidity and power-status texts get xml_color_connect_status1; theme 1 selects
        // xml_bg_device_list_black_selector and xml_color_connect_status_black.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read ViewDataBinding.safeUnbox(themeMode) == 0
                    androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) {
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


                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @drawable/xml_bg_device_list_selector : @drawable/xml_bg_device_list_black_selector
                lineBgAndroidBackgroundDrawableXmlBgDeviceListSelectorLineBgAndroidBackgroundDrawableXmlBgDeviceListBlackSelector = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? getDrawableFromResource(lineBg, R.drawable.xml_bg_device_list_selector) : getDrawableFromResource(lineBg, R.drawable.xml_bg_device_list_black_selector);
                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @color/xml_color_connect_status1 : @color/xml_color_connect_status_black
                tvHumidityAndroidColorWhiteTvHumidityAndroidColorXmlColorConnectStatusBlack = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? getColorFromResource(tvHumidity, R.color.xml_color_connect_status1) : getColorFromResource(tvHumidity, R.color.xml_color_connect_status_black);
                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @color/xml_color_connect_status1 : @color/xml_color_connect_status_black
                tvPowerStatusTitleAndroidColorWhiteTvPowerStatusTitleAndroidColorXmlColorConnectStatusBlack = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? getColorFromResource(tvPowerStatusTitle, R.color.xml_color_connect_status1) : getColorFromResource(tvPowerStatusTitle, R.color.xml_color_connect_status_black);
                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @color/xml_color_connect_status1 : @color/xml_color_connect_status_black
                tvHumidityTitleAndroidColorWhiteTvHumidityTitleAndroidColorXmlColorConnectStatusBlack = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? getColorFromResource(tvHumidityTitle, R.color.xml_color_connect_status1) : getColorFromResource(tvHumidityTitle, R.color.xml_color_connect_status_black);
                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @color/xml_color_connect_status1 : @color/xml_color_connect_status_black
                tvPowerStatusAndroidColorWhiteTvPowerStatusAndroidColorXmlColorConnectStatusBlack = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? getColorFromResource(tvPowerStatus, R.color.xml_color_connect_status1) : getColorFromResource(tvPowerStatus, R.color.xml_color_connect_status_black);
        }
        // Skipped when neither bit 0x1 nor bit 0x2 was pending, because the locals would still be
        // null and 0.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.lineBg, lineBgAndroidBackgroundDrawableXmlBgDeviceListSelectorLineBgAndroidBackgroundDrawableXmlBgDeviceListBlackSelector);
            // For a given theme, each title and its value receive the same colour.
            this.tvHumidity.setTextColor(tvHumidityAndroidColorWhiteTvHumidityAndroidColorXmlColorConnectStatusBlack);
            this.tvHumidityTitle.setTextColor(tvHumidityTitleAndroidColorWhiteTvHumidityTitleAndroidColorXmlColorConnectStatusBlack);
            this.tvPowerStatus.setTextColor(tvPowerStatusAndroidColorWhiteTvPowerStatusAndroidColorXmlColorConnectStatusBlack);
            this.tvPowerStatusTitle.setTextColor(tvPowerStatusTitleAndroidColorWhiteTvPowerStatusTitleAndroidColorXmlColorConnectStatusBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
