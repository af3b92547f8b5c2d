/*
 * Declares the abstract binding for a wifi side menu layout. It holds the root LinearLayout and
 * ten menu views as final fields, plus a bindable Integer theme mode. Its static inflate and bind
 * entry points all go through DataBindingUtil with the layout_slide_wifi_menu resource, and
 * overloads without a component pass the default DataBindingComponent. A concrete subclass
 * supplies setThemeMode and the work of applying values to the views.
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

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.cui.CPressTextView;

public abstract class LayoutSlideWifiMenuBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final CPressTextView textAccount;
    @NonNull
    public final CPressTextView textAlramMsg;
    @NonNull
    public final CPressTextView textBleMode;
    @NonNull
    public final CPressTextView textHelp;
    @NonNull
    public final CPressTextView textLogout;
    @NonNull
    public final CPressTextView textMirotInfo;
    @NonNull
    public final CPressTextView textOption;
    @NonNull
    public final CPressTextView textRegDeviceDel;
    @NonNull
    public final CPressTextView textThemeSetting;
    @NonNull
    public final CPressTextView textWidgetMode;
    @Bindable
    protected Integer mThemeMode;

    protected LayoutSlideWifiMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout llBg
        , CPressTextView textAccount
        , CPressTextView textAlramMsg
        , CPressTextView textBleMode
        , CPressTextView textHelp
        , CPressTextView textLogout
        , CPressTextView textMirotInfo
        , CPressTextView textOption
        , CPressTextView textRegDeviceDel
        , CPressTextView textThemeSetting
        , CPressTextView textWidgetMode
    ) {
        // localFieldCount is handed on for observable-field tracking; the view references are
        // assigned once here and never replaced.
        super(bindingComponent, root, localFieldCount);
        this.llBg = llBg;
        this.textAccount = textAccount;
        this.textAlramMsg = textAlramMsg;
        this.textBleMode = textBleMode;
        this.textHelp = textHelp;
        this.textLogout = textLogout;
        this.textMirotInfo = textMirotInfo;
        this.textOption = textOption;
        this.textRegDeviceDel = textRegDeviceDel;
        this.textThemeSetting = textThemeSetting;
        this.textWidgetMode = textWidgetMode;
    }
    /**
     * Abstract so the concrete binding decides how a new mode is stored and applied; null is an
     * accepted value.
     */
    public abstract void setThemeMode(@Nullable Integer themeMode);

    @Nullable
    public Integer getThemeMode() {
        return mThemeMode;
    }

    @NonNull
    public static LayoutSlideWifiMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps its LayoutInflater meaning: when true the inflated layout is added to
        // root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSlideWifiMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutSlideWifiMenuBinding)DataBindingUtil.<LayoutSlideWifiMenuBinding>inflate(inflater, R.layout.layout_slide_wifi_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSlideWifiMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSlideWifiMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return (LayoutSlideWifiMenuBinding)DataBindingUtil.<LayoutSlideWifiMenuBinding>inflate(inflater, R.layout.layout_slide_wifi_menu, null, false, bindingComponent);
    }
    public static LayoutSlideWifiMenuBinding bind(@NonNull View view) {
        // Attaches a binding to an already inflated view of this layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSlideWifiMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from layout_slide_wifi_menu; the layout id is
        // passed so the lookup can match the view to this layout.
        return (LayoutSlideWifiMenuBinding)bind(bindingComponent, view, R.layout.layout_slide_wifi_menu);
    }
}
