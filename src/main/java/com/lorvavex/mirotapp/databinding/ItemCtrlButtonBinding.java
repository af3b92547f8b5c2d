/*
 * Declares the typed binding for the item_ctrl_button layout and exposes its button container, the
 * two background text views, the temperature symbol and the title. Each static inflate and bind
 * overload passes that layout id to DataBindingUtil; the shorter overloads fill in the default
 * component or inflate without a parent. The theme mode is held in the protected field but
 * assigned only through the abstract setter, so the implementing class can schedule a rebind
 * whenever it changes.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public abstract class ItemCtrlButtonBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public static ItemCtrlButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default DataBindingComponent, as the other overloads without a
    // component argument do.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCtrlButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
    return android.databinding.DataBindingUtil.<ItemCtrlButtonBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.item_ctrl_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCtrlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCtrlButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
    // Inflates with no parent and never attaches, so the caller must place getRoot() into a
    // hierarchy itself.
    return android.databinding.DataBindingUtil.<ItemCtrlButtonBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.item_ctrl_button, null, false, component);
  }

  public static ItemCtrlButtonBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ItemCtrlButtonBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent component) {
    // The view is expected to come from item_ctrl_button, and the binding returned for it is cast
    // to this type.
    return (ItemCtrlButtonBinding)bind(component, view, com.lorvavex.mirotapp.R.layout.item_ctrl_button);
  }

  /**
   * Null until setThemeMode runs. The implementation treats null the same as 0 when choosing the
   * title colour.
   */
  @Bindable
  protected Integer mThemeMode;

  @NonNull
  public final android.widget.LinearLayout llBtn;

  @NonNull
  public final android.widget.TextView tvBg;

  @NonNull
  public final android.widget.TextView tvBg1;

  @NonNull
  public final android.widget.TextView tvTemperatureSymbol;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Receives the five views already resolved by the subclass. localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ItemCtrlButtonBinding(android.databinding.DataBindingComponent bindingComponent,
      View root, int localFieldCount, android.widget.LinearLayout llBtn,
      android.widget.TextView tvBg, android.widget.TextView tvBg1,
      android.widget.TextView tvTemperatureSymbol, android.widget.TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.llBtn = llBtn;
    this.tvBg = tvBg;
    this.tvBg1 = tvBg1;
    this.tvTemperatureSymbol = tvTemperatureSymbol;
    this.tvTitle = tvTitle;
  }

  public abstract void setThemeMode(@Nullable Integer themeMode);

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }
}
