/*
 * Exposes the views of the activity_light_color layout as final fields, among them twelve btnColor
 * views each paired with an ivCheck ImageView of the same number, together with a nullable Integer
 * theme mode. Static factories inflate the layout, or attach to a view already inflated from it,
 * through DataBindingUtil or ViewDataBinding.bind and cast the result to this type. setThemeMode
 * is abstract; the concrete subclass stores the mode and restyles its own views.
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

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.cui.CAspectRatioImageView;

public abstract class ActivityLightColorBinding extends ViewDataBinding {
    /**
     * btnBack and btnOK are RelativeLayouts rather than Button views, so code using them handles
     * them as plain views.
     */
    @NonNull
    public final RelativeLayout btnBack;
    /**
     * The numbered fields btnColor1 to btnColor12 are CAspectRatioImageView instances; each has an
     * ivCheck field with the same number.
     */
    @NonNull
    public final CAspectRatioImageView btnColor1;
    @NonNull
    public final CAspectRatioImageView btnColor10;
    @NonNull
    public final CAspectRatioImageView btnColor11;
    @NonNull
    public final CAspectRatioImageView btnColor12;
    @NonNull
    public final CAspectRatioImageView btnColor2;
    @NonNull
    public final CAspectRatioImageView btnColor3;
    @NonNull
    public final CAspectRatioImageView btnColor4;
    @NonNull
    public final CAspectRatioImageView btnColor5;
    @NonNull
    public final CAspectRatioImageView btnColor6;
    @NonNull
    public final CAspectRatioImageView btnColor7;
    @NonNull
    public final CAspectRatioImageView btnColor8;
    @NonNull
    public final CAspectRatioImageView btnColor9;
    @NonNull
    public final RelativeLayout btnOK;
    @NonNull
    public final ImageView ivCheck1;
    @NonNull
    public final ImageView ivCheck10;
    @NonNull
    public final ImageView ivCheck11;
    @NonNull
    public final ImageView ivCheck12;
    @NonNull
    public final ImageView ivCheck2;
    @NonNull
    public final ImageView ivCheck3;
    @NonNull
    public final ImageView ivCheck4;
    @NonNull
    public final ImageView ivCheck5;
    @NonNull
    public final ImageView ivCheck6;
    @NonNull
    public final ImageView ivCheck7;
    @NonNull
    public final ImageView ivCheck8;
    @NonNull
    public final ImageView ivCheck9;
    /**
     * ivRainbow sits apart from the numbered pairs and is mapped from the id iv_rainbow.
     */
    @NonNull
    public final ImageView ivRainbow;
    /**
     * Holds null until setThemeMode is first called; getThemeMode returns the last stored value
     * unchanged.
     */
    @Bindable
    protected Integer mThemeMode;

    /**
     * Parameters follow sorted-name order (btnColor1, btnColor10, btnColor11, btnColor12,
     * btnColor2 and so on), not numeric order, so any caller must pass the views in exactly this
     * sequence or the fields will hold the wrong views.
     */
    protected ActivityLightColorBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout btnBack, CAspectRatioImageView btnColor1,
        CAspectRatioImageView btnColor10, CAspectRatioImageView btnColor11,
        CAspectRatioImageView btnColor12, CAspectRatioImageView btnColor2,
        CAspectRatioImageView btnColor3, CAspectRatioImageView btnColor4,
        CAspectRatioImageView btnColor5, CAspectRatioImageView btnColor6,
        CAspectRatioImageView btnColor7, CAspectRatioImageView btnColor8,
        CAspectRatioImageView btnColor9, RelativeLayout btnOK, ImageView ivCheck1,
        ImageView ivCheck10, ImageView ivCheck11, ImageView ivCheck12, ImageView ivCheck2,
        ImageView ivCheck3, ImageView ivCheck4, ImageView ivCheck5, ImageView ivCheck6,
        ImageView ivCheck7, ImageView ivCheck8, ImageView ivCheck9, ImageView ivRainbow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnColor1 = btnColor1;
        this.btnColor10 = btnColor10;
        this.btnColor11 = btnColor11;
        this.btnColor12 = btnColor12;
        this.btnColor2 = btnColor2;
        this.btnColor3 = btnColor3;
        this.btnColor4 = btnColor4;
        this.btnColor5 = btnColor5;
        this.btnColor6 = btnColor6;
        this.btnColor7 = btnColor7;
        this.btnColor8 = btnColor8;
        this.btnColor9 = btnColor9;
        this.btnOK = btnOK;
        this.ivCheck1 = ivCheck1;
        this.ivCheck10 = ivCheck10;
        this.ivCheck11 = ivCheck11;
        this.ivCheck12 = ivCheck12;
        this.ivCheck2 = ivCheck2;
        this.ivCheck3 = ivCheck3;
        this.ivCheck4 = ivCheck4;
        this.ivCheck5 = ivCheck5;
        this.ivCheck6 = ivCheck6;
        this.ivCheck7 = ivCheck7;
        this.ivCheck8 = ivCheck8;
        this.ivCheck9 = ivCheck9;
        this.ivRainbow = ivRainbow;
    }

    public abstract void setThemeMode(@Nullable Integer ThemeMode);

    @Nullable
    public Integer getThemeMode() {
        return mThemeMode;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false the root only lends layout
     * parameters and the tree is not added to it.
     */
    @NonNull
    public static ActivityLightColorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLightColorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLightColorBinding) DataBindingUtil.<ActivityLightColorBinding>inflate(inflater, R.layout.activity_light_color, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLightColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false returns a detached root, which the caller must add to
     * a container through getRoot().
     */
    @NonNull
    public static ActivityLightColorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLightColorBinding) DataBindingUtil.<ActivityLightColorBinding>inflate(inflater, R.layout.activity_light_color, null, false, bindingComponent);
    }

    /**
     * The view should be the root of an inflated activity_light_color layout, since the lookup is
     * made against that layout id.
     */
    public static ActivityLightColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the binding found for the view belongs to this layout, which holds when the
     * view came from activity_light_color.
     */
    public static ActivityLightColorBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLightColorBinding)bind(bindingComponent, view, R.layout.activity_light_color);
    }
}
