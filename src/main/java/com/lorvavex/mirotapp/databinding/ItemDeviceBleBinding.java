/*
 * Holds the name, address and row background views of the item_device_ble layout together with a
 * nullable theme mode, and offers static inflate and bind factories for that layout. A subclass
 * supplies setThemeMode, the only route by which the theme changes and a redraw is triggered;
 * getThemeMode only returns the stored value. Overloads that take no DataBindingComponent delegate
 * with DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public abstract class ItemDeviceBleBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceAddress;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final LinearLayout lineBg;
    /**
     * Null until setThemeMode is first called; readers of getThemeMode must allow for that.
     */
    @Bindable
    protected Integer mThemeMode;

    /**
     * deviceAddress and deviceName are both TextView, so swapping those arguments would still
     * compile but would wire the wrong views.
     */
    protected ItemDeviceBleBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView deviceAddress, TextView deviceName,
        LinearLayout lineBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
        this.lineBg = lineBg;
    }

    public abstract void setThemeMode(@Nullable Integer themeMode);

    @Nullable
    public Integer getThemeMode() {
        return mThemeMode;
    }

    @NonNull
    public static ItemDeviceBleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceBleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_device_ble under root; with attachToRoot false, root only supplies layout
        // parameters.
        return DataBindingUtil.<ItemDeviceBleBinding>inflate(inflater, R.layout.item_device_ble, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDeviceBleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceBleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Creates the row with no parent, leaving it unattached.
        return DataBindingUtil.<ItemDeviceBleBinding>inflate(inflater, R.layout.item_device_ble, null, false, bindingComponent);
    }

    public static ItemDeviceBleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeviceBleBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Finds or creates the binding for an existing view of this layout and casts it to this
        // type.
        return (ItemDeviceBleBinding)bind(bindingComponent, view, R.layout.item_device_ble);
    }
}
