/*
 * Exposes the views of the activity_event_log layout as final fields plus a nullable Integer theme
 * mode, and provides static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory passes the layout id to DataBindingUtil or ViewDataBinding.bind
 * and casts the result to this type. setThemeMode is abstract, so storing the mode and restyling
 * the views happen in the concrete subclass.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorvavex.mirotapp.R;

public abstract class ActivityEventLogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView textNon;
    @NonNull
    public final ViewFlipper viewFlippper;
    /**
     * Holds null until setThemeMode is first called, and getThemeMode returns whatever was last
     * stored, including null.
     */
    @Bindable
    protected Integer mThemeMode;

    /**
     * Stores the four views handed in by the subclass, which finds them in its bindings array; the
     * order here must match what the subclass passes.
     */
    protected ActivityEventLogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button btnBack, ListView listView, TextView textNon, ViewFlipper viewFlippper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.listView = listView;
        this.textNon = textNon;
        this.viewFlippper = viewFlippper;
    }

    public abstract void setThemeMode(@Nullable Integer ThemeMode);

    @Nullable
    public Integer getThemeMode() {
        return mThemeMode;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false the root only supplies layout
     * parameters and the inflated tree is not added to it.
     */
    @NonNull
    public static ActivityEventLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEventLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEventLogBinding) DataBindingUtil.<ActivityEventLogBinding>inflate(inflater, R.layout.activity_event_log, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEventLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned binding's root view is detached
     * and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ActivityEventLogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEventLogBinding) DataBindingUtil.<ActivityEventLogBinding>inflate(inflater, R.layout.activity_event_log, null, false, bindingComponent);
    }

    /**
     * The view is expected to be the root of an inflated activity_event_log layout, because the
     * lookup is made against that layout id before the cast.
     */
    public static ActivityEventLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEventLogBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEventLogBinding)bind(bindingComponent, view, R.layout.activity_event_log);
    }
}
