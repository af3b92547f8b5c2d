/*
 * Declares the binding for the item_device_wifi_slide layout. It holds final references to
 * fourteen views of that layout and one bindable Integer theme mode, and it offers static inflate
 * and bind entry points. The overloads that take no DataBindingComponent pass DataBindingUtil's
 * default component to the full overloads, and those call DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id. The theme setter is abstract, so a subclass
 * decides how the value reaches the views. getThemeMode only returns the stored field, which stays
 * null until a setter writes it.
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

public abstract class ItemDeviceWifiSlideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final LinearLayout lineBg;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final View llLine1;
    @NonNull
    public final View llLine2;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvPowerStatus;
    @NonNull
    public final TextView tvPowerStatusTitle;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvSteam;
    @NonNull
    public final TextView tvSteamTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @Bindable
    protected Integer mThemeMode;

    /**
     * Only stores the views it is given, so the caller must have taken them from a hierarchy
     * inflated from item_device_wifi_slide and must pass them in exactly this parameter order.
     * _localFieldCount tells the base class how many observable fields it tracks.
     */
    protected ItemDeviceWifiSlideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView btnDelete, ImageView ivPhoto, LinearLayout lineBg, LinearLayout llInfo, View llLine1, View llLine2,
            TextView tvDevice, TextView tvPowerStatus, TextView tvPowerStatusTitle, TextView tvStatus, TextView tvSteam,
            TextView tvSteamTitle, TextView tvTitle, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.ivPhoto = ivPhoto;
        this.lineBg = lineBg;
        this.llInfo = llInfo;
        this.llLine1 = llLine1;
        this.llLine2 = llLine2;
        this.tvDevice = tvDevice;
        this.tvPowerStatus = tvPowerStatus;
        this.tvPowerStatusTitle = tvPowerStatusTitle;
        this.tvStatus = tvStatus;
        this.tvSteam = tvSteam;
        this.tvSteamTitle = tvSteamTitle;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    /**
     * Abstract because storing the value, marking it dirty and scheduling a rebind are left to the
     * concrete binding.
     */
    public abstract void setThemeMode(@Nullable Integer themeMode);

    @Nullable
    public Integer getThemeMode() {
        return mThemeMode;
    }

    @NonNull
    public static ItemDeviceWifiSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, but uses DataBindingUtil's default component, which
        // may be null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceWifiSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated hierarchy is added to root; the cast holds only
        // because this layout id maps to this binding type.
        return (ItemDeviceWifiSlideBinding)DataBindingUtil.<ItemDeviceWifiSlideBinding>inflate(inflater, R.layout.item_device_wifi_slide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDeviceWifiSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceWifiSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (ItemDeviceWifiSlideBinding)DataBindingUtil.<ItemDeviceWifiSlideBinding>inflate(inflater, R.layout.item_device_wifi_slide, null, false, bindingComponent);
    }

    public static ItemDeviceWifiSlideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeviceWifiSlideBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the view must come from item_device_wifi_slide,
        // because the layout id passed here decides which binding is built.
        return (ItemDeviceWifiSlideBinding)bind(bindingComponent, view, R.layout.item_device_wifi_slide);
    }
}
