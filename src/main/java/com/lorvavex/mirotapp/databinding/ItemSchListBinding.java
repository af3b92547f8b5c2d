/*
 * Declares the binding for item_sch_list. It holds fourteen final view references: two images, an
 * on/off text, a left RelativeLayout, content, date and time texts, and seven day texts textDay0
 * to textDay6. It also holds a bindable Integer theme mode. Static inflate overloads without a
 * DataBindingComponent fall back to DataBindingUtil's default component and then inflate
 * item_sch_list through DataBindingUtil. The bind overloads wrap an existing view through
 * ViewDataBinding.bind with the same layout id. setThemeMode is abstract, so how the mode reaches
 * the views depends on the subclass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public abstract class ItemSchListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final TextView btnOnOff;
    @NonNull
    public final RelativeLayout rlLeft;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textDay0;
    @NonNull
    public final TextView textDay1;
    @NonNull
    public final TextView textDay2;
    @NonNull
    public final TextView textDay3;
    @NonNull
    public final TextView textDay4;
    @NonNull
    public final TextView textDay5;
    @NonNull
    public final TextView textDay6;
    @NonNull
    public final TextView textTime;
    /**
     * Holds the last mode given to a subclass's setter; it stays null until one is called, and
     * getThemeMode returns it unchanged.
     */
    @Bindable
    protected Integer mThemeMode;

    /**
     * Parameters are stored in declaration order, so a subclass must pass the mapped views in
     * exactly this sequence, for example btnDelete first and textTime last. _localFieldCount is
     * handed to the base class as the number of observable fields it tracks.
     */
    protected ItemSchListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView btnDelete, ImageView btnNext, TextView btnOnOff, RelativeLayout rlLeft, TextView textContent,
            TextView textDate, TextView textDay0, TextView textDay1, TextView textDay2, TextView textDay3,
            TextView textDay4, TextView textDay5, TextView textDay6, TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnNext = btnNext;
        this.btnOnOff = btnOnOff;
        this.rlLeft = rlLeft;
        this.textContent = textContent;
        this.textDate = textDate;
        this.textDay0 = textDay0;
        this.textDay1 = textDay1;
        this.textDay2 = textDay2;
        this.textDay3 = textDay3;
        this.textDay4 = textDay4;
        this.textDay5 = textDay5;
        this.textDay6 = textDay6;
        this.textTime = textTime;
    }

    /**
     * Abstract because recording the value, marking it dirty and requesting a rebind belong to the
     * concrete binding.
     */
    public abstract void setThemeMode(@Nullable Integer themeMode);

    @Nullable
    public Integer getThemeMode() {
        return mThemeMode;
    }

    @NonNull
    public static ItemSchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated hierarchy is added to root; the cast is valid
        // only because item_sch_list maps to this binding type.
        return (ItemSchListBinding)DataBindingUtil.<ItemSchListBinding>inflate(inflater, R.layout.item_sch_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses a null root and no attach, so the returned root view is not in any container until
        // the caller adds it.
        return (ItemSchListBinding)DataBindingUtil.<ItemSchListBinding>inflate(inflater, R.layout.item_sch_list, null, false, bindingComponent);
    }

    public static ItemSchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSchListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_sch_list, because this layout id decides which binding is
        // created for it.
        return (ItemSchListBinding)bind(bindingComponent, view, R.layout.item_sch_list);
    }
}
