/*
 * Declares the binding for item_event_log_list. It holds three final view references, two text
 * views and a divider, plus a bindable Integer theme mode, and it offers static inflate and bind
 * factories tied to that layout id. The overloads without a component delegate to the ones that
 * take DataBindingUtil's default component. The setter is abstract, and the getter returns
 * whatever was last stored, null by default.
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
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public abstract class ItemEventLogListBinding extends ViewDataBinding {
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textLog;
    @NonNull
    public final View vDivider;
    @Bindable
    protected Integer mThemeMode;

    /**
     * Stores the three views in parameter order; the subclass must pass them in that order.
     */
    protected ItemEventLogListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView textDate, TextView textLog, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textDate = textDate;
        this.textLog = textLog;
        this.vDivider = vDivider;
    }

    /**
     * Left to the concrete binding, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setThemeMode(@Nullable Integer themeMode);

    @Nullable
    public Integer getThemeMode() {
        return mThemeMode;
    }

    @NonNull
    public static ItemEventLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEventLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new hierarchy is added to root; the cast holds only
        // because this layout id maps to this binding type.
        return (ItemEventLogListBinding)DataBindingUtil.<ItemEventLogListBinding>inflate(inflater, R.layout.item_event_log_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEventLogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEventLogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must add the returned root view to a container.
        return (ItemEventLogListBinding)DataBindingUtil.<ItemEventLogListBinding>inflate(inflater, R.layout.item_event_log_list, null, false, bindingComponent);
    }

    public static ItemEventLogListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventLogListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view passed in must have been inflated from item_event_log_list, because the layout
        // id chooses the binding that is built.
        return (ItemEventLogListBinding)bind(bindingComponent, view, R.layout.item_event_log_list);
    }
}
