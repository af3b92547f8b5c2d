/*
 * Carries the theme-mode property of the theme screen's binding and the static entry points that
 * produce that binding, either by inflating activity_theme or by binding a view already inflated
 * from it. Each overload missing a component passes DataBindingUtil's default component down to
 * the full variant.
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
 * Base binding for activity_theme. ThemeActivity sets the theme mode again after each change, so
 * the screen recolours at once; its rows and check marks are found by id.
 */
public abstract class ActivityThemeBinding extends ViewDataBinding {
  /**
   * Bindable so the mode can be observed as a binding property; it stays null until a value is
   * set.
   */
  @Bindable
  protected Integer mThemeMode;

  /**
   * Reachable only from subclasses; the local field count is handed unchanged to ViewDataBinding.
   */
  protected ActivityThemeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Supplied by the concrete subclass that DataBindingUtil creates for the layout.
   */
  public abstract void setThemeMode(@Nullable Integer ThemeMode);

  @Nullable
  public Integer getThemeMode() {
    // No default is applied here, so null comes back when nothing has been set.
    return mThemeMode;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot behaves as with LayoutInflater: true adds the inflated layout to root.
    return (ActivityThemeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated without a parent, so the root is not attached anywhere.
    return (ActivityThemeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_theme, null, false, component);
  }

  public static ActivityThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_theme layout.
    return (ActivityThemeBinding)bind(component, view, R.layout.activity_theme);
  }
}
