/*
 * Declares the typed view handles and a nullable theme mode for the item_ctrl_list layout, along
 * with static factories that inflate or bind that layout through DataBindingUtil. A subclass
 * receives the views already located in its constructor. It must implement setThemeMode, which is
 * the path by which a theme change leads to a rebind; getThemeMode only reads the stored value.
 * The factory overloads that take no DataBindingComponent delegate with DataBindingUtil's default
 * component, and bind narrows whatever binding the library returns for this layout.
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
import com.lorvavex.mirotapp.util.app.ui.CircleImageView;

public abstract class ItemCtrlListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final CircleImageView ivMoodColor;
    @NonNull
    public final LinearLayout llLightcolor;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected Integer mThemeMode;

    /**
     * _localFieldCount goes to the parent unchanged, and each view is stored in a final field, so
     * the handles cannot be swapped after construction.
     */
    protected ItemCtrlListBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ImageView ivArrow, ImageView ivIcon, ImageView ivLock,
        CircleImageView ivMoodColor, LinearLayout llLightcolor, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.ivLock = ivLock;
        this.ivMoodColor = ivMoodColor;
        this.llLightcolor = llLightcolor;
        this.tvTitle = tvTitle;
    }

    public abstract void setThemeMode(@Nullable Integer themeMode);

    @Nullable
    public Integer getThemeMode() {
        // Returns the stored Integer without unboxing, so callers can get null.
        return mThemeMode;
    }

    @NonNull
    public static ItemCtrlListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCtrlListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return DataBindingUtil.<ItemCtrlListBinding>inflate(inflater, R.layout.item_ctrl_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCtrlListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCtrlListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // view group.
        return DataBindingUtil.<ItemCtrlListBinding>inflate(inflater, R.layout.item_ctrl_list, null, false, bindingComponent);
    }

    public static ItemCtrlListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCtrlListBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Finds or creates the binding for view under item_ctrl_list and casts it to this type.
        return (ItemCtrlListBinding)bind(bindingComponent, view, R.layout.item_ctrl_list);
    }
}
