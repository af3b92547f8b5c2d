/*
 * Declares the views and the bindable themeMode of the value-select control layout, plus static
 * entry points that inflate layout_ctrl_value_select or bind an existing view. Each view reference
 * is final and set once by the protected constructor. A subclass supplies setThemeMode and the
 * code that applies it. The inflate overloads without a component fall back to DataBindingUtil's
 * default component. Those without a parent pass null and false, so the view comes back detached.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public abstract class LayoutCtrlValueSelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlSlider;

  @NonNull
  public final RecyclerView rvValue;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Null until setThemeMode is called. The setter writes this field, and getThemeMode returns it
   * as is.
   */
  @Bindable
  protected Integer mThemeMode;

  /**
   * Only a subclass can build this, passing the views in exactly this parameter order.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected LayoutCtrlValueSelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlBg, RelativeLayout rlProgress, RelativeLayout rlSlider,
      RecyclerView rvValue, SeekBar seekBar, TextView tvMax, TextView tvProgress,
      TextView tvProgress1, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBg = rlBg;
    this.rlProgress = rlProgress;
    this.rlSlider = rlSlider;
    this.rvValue = rvValue;
    this.seekBar = seekBar;
    this.tvMax = tvMax;
    this.tvProgress = tvProgress;
    this.tvProgress1 = tvProgress1;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next bindings pass, not during this call.
   */
  public abstract void setThemeMode(@Nullable Integer themeMode);

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }

  @NonNull
  public static LayoutCtrlValueSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any adapters it supplies apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCtrlValueSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return DataBindingUtil.<LayoutCtrlValueSelectBinding>inflate(inflater, R.layout.layout_ctrl_value_select, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCtrlValueSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCtrlValueSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return DataBindingUtil.<LayoutCtrlValueSelectBinding>inflate(inflater, R.layout.layout_ctrl_value_select, null, false, component);
  }

  public static LayoutCtrlValueSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCtrlValueSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a layout_ctrl_value_select inflation for the cast to hold.
    return (LayoutCtrlValueSelectBinding)bind(component, view, R.layout.layout_ctrl_value_select);
  }
}
