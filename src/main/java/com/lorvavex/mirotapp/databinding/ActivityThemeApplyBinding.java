/*
 * Declares the theme-mode property of the wallpaper preview's binding, along with factories that
 * inflate activity_theme_apply or attach to a view inflated from it. Calls without a component
 * argument forward DataBindingUtil's default component, and ActivityThemeApplyBindingImpl supplies
 * setThemeMode and the palette switch.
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

import com.lorvavex.mirotapp.R;

/**
 * Base binding for activity_theme_apply. It holds only the theme mode; the preview image and the
 * two widget samples are found by id.
 */
public abstract class ActivityThemeApplyBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setThemeMode; null is bound like 0 there, so the light palette
   * shows until a mode is set.
   */
  @Bindable
  protected Integer mThemeMode;

  /**
   * The subclass passes a local field count of 0 because it observes no fields.
   */
  protected ActivityThemeApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also marks bit 0x1 dirty and announces property id 1 before requesting a
   * rebind.
   */
  public abstract void setThemeMode(@Nullable Integer ThemeMode);

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }

  @NonNull
  public static ActivityThemeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated layout becomes a child of root.
    return (ActivityThemeApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_theme_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the returned root is left unattached.
    return (ActivityThemeApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_theme_apply, null, false, component);
  }

  public static ActivityThemeApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityThemeApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_theme_apply layout.
    return (ActivityThemeApplyBinding)bind(component, view, R.layout.activity_theme_apply);
  }
}
