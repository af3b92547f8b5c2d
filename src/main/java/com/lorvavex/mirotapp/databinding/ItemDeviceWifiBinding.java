/*
 * Exposes the eleven views of the item_device_wifi layout (two image views, two linear layouts and
 * seven text views) plus a nullable theme mode, along with static factories that inflate or bind
 * that layout. A subclass receives the views already located and implements setThemeMode, the only
 * route from a theme change to a redraw. Factory overloads that take no DataBindingComponent
 * delegate to the ones that take one, passing DataBindingUtil's default component.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public abstract class ItemDeviceWifiBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ImageView imgDevice;
    @NonNull
    public final LinearLayout lineBg;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textType;
    @NonNull
    public final TextView tvHumidity;
    @NonNull
    public final TextView tvHumidityTitle;
    @NonNull
    public final TextView tvPowerStatus;
    @NonNull
    public final TextView tvPowerStatusTitle;
    @Bindable
    protected Integer mThemeMode;

    /**
     * Seven parameters share the TextView type, so a reordered call would still compile but wire
     * the wrong text views; callers must keep this order.
     */
    protected ItemDeviceWifiBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ImageView btnDelete, ImageView imgDevice, LinearLayout lineBg,
        LinearLayout llInfo, TextView textName, TextView textStatus, TextView textType,
        TextView tvHumidity, TextView tvHumidityTitle, TextView tvPowerStatus,
        TextView tvPowerStatusTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.imgDevice = imgDevice;
        this.lineBg = lineBg;
        this.llInfo = llInfo;
        this.textName = textName;
        this.textStatus = textStatus;
        this.textType = textType;
        this.tvHumidity = tvHumidity;
        this.tvHumidityTitle = tvHumidityTitle;
        this.tvPowerStatus = tvPowerStatus;
        this.tvPowerStatusTitle = tvPowerStatusTitle;
    }

    public abstract void setThemeMode(@Nullable Integer themeMode);

    @Nullable
    public Integer getThemeMode() {
        // Returns the stored Integer as is, so null is possible before the first setThemeMode.
        return mThemeMode;
    }

    @NonNull
    public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return DataBindingUtil.<ItemDeviceWifiBinding>inflate(inflater, R.layout.item_device_wifi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment.
        return DataBindingUtil.<ItemDeviceWifiBinding>inflate(inflater, R.layout.item_device_wifi, null, false, bindingComponent);
    }

    public static ItemDeviceWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeviceWifiBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Finds or creates the binding for an existing item_device_wifi view and casts it to this
        // type.
        return (ItemDeviceWifiBinding)bind(bindingComponent, view, R.layout.item_device_wifi);
    }
}
