/*
 * Declares typed view handles and one bindable theme value for the activity_sch layout. It leaves
 * the theme setter abstract, so a concrete binding decides how a theme change reaches the views.
 * Every static inflate and bind overload ends in DataBindingUtil with R.layout.activity_sch. The
 * overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent(). Callers get
 * an instance from these factories, call setThemeMode, and read views from the public final
 * fields.
 */
package com.lorvavex.mirotapp.databinding;

public abstract class ActivitySchBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout btnBack;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnDelete;
    @android.support.annotation.NonNull
    public final android.widget.Button btnDeleteMode;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnSchReg;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnTotSelect;
    @android.support.annotation.NonNull
    public final android.widget.ListView listView;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llAdd;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBottom;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEmpty;
    /**
     * Holds the last value given to setThemeMode. getThemeMode returns null until a setter has
     * run, and ActivitySchBindingImpl unboxes null as 0.
     */
    @android.databinding.Bindable
    protected java.lang.Integer mThemeMode;

    protected ActivitySchBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btnBack
        , android.widget.TextView btnDelete
        , android.widget.Button btnDeleteMode
        , android.widget.TextView btnSchReg
        , android.widget.TextView btnTotSelect
        , android.widget.ListView listView
        , android.widget.LinearLayout llAdd
        , android.widget.LinearLayout llBottom
        , android.support.v4.widget.SwipeRefreshLayout swipeLayout
        , android.widget.TextView tvEmpty
    ) {
        // Super receives the binding component, the layout root and the number of observed fields.
        // The view fields are assigned after that and, being final, cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnDeleteMode = btnDeleteMode;
        this.btnSchReg = btnSchReg;
        this.btnTotSelect = btnTotSelect;
        this.listView = listView;
        this.llAdd = llAdd;
        this.llBottom = llBottom;
        this.swipeLayout = swipeLayout;
        this.tvEmpty = tvEmpty;
    }
    /**
     * An implementation must store the value in mThemeMode and schedule a rebind.
     * ActivitySchBindingImpl also sets a dirty bit and notifies property listeners.
     */
    public abstract void setThemeMode(@android.support.annotation.Nullable java.lang.Integer ThemeMode);
    @android.support.annotation.Nullable
    public java.lang.Integer getThemeMode() {
        return mThemeMode;
    }

    @android.support.annotation.NonNull
    public static ActivitySchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root is not yet added to it.
        return (ActivitySchBinding)android.databinding.DataBindingUtil.<ActivitySchBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.activity_sch, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated root has no parent and no layout
        // parameters from one. The caller must attach it, for example with
        // setContentView(binding.getRoot()).
        return (ActivitySchBinding)android.databinding.DataBindingUtil.<ActivitySchBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.activity_sch, null, false, bindingComponent);
    }
    public static ActivitySchBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySchBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding for a view inflated from activity_sch, using the same layout id as
        // the inflate overloads.
        return (ActivitySchBinding)bind(bindingComponent, view, com.lorvavex.mirotapp.R.layout.activity_sch);
    }
}
