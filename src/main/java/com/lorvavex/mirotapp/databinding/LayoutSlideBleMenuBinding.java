/*
 * Declares the slide-menu layout's background LinearLayout, eight CPressTextView entries and a
 * bindable themeMode, plus static entry points that inflate layout_slide_ble_menu or bind an
 * existing view. The protected constructor sets each final view reference once. A subclass
 * supplies setThemeMode. Overloads without a component use DataBindingUtil's default component.
 * Those without a parent inflate detached, passing null and false.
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
import android.widget.LinearLayout;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.cui.CPressTextView;

public abstract class LayoutSlideBleMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final CPressTextView textAccount;

  @NonNull
  public final CPressTextView textHelp;

  @NonNull
  public final CPressTextView textLogout;

  @NonNull
  public final CPressTextView textMirotInfo;

  @NonNull
  public final CPressTextView textOption;

  @NonNull
  public final CPressTextView textThemeSetting;

  @NonNull
  public final CPressTextView textWidgetMode;

  @NonNull
  public final CPressTextView textWifiMode;

  /**
   * Null until setThemeMode runs. getThemeMode returns the stored value unchanged.
   */
  @Bindable
  protected Integer mThemeMode;

  /**
   * The views must be passed in exactly this parameter order, since a subclass feeds them by
   * position from its mapped slots.
   */
  protected LayoutSlideBleMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg, CPressTextView textAccount, CPressTextView textHelp,
      CPressTextView textLogout, CPressTextView textMirotInfo, CPressTextView textOption,
      CPressTextView textThemeSetting, CPressTextView textWidgetMode,
      CPressTextView textWifiMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBg = llBg;
    this.textAccount = textAccount;
    this.textHelp = textHelp;
    this.textLogout = textLogout;
    this.textMirotInfo = textMirotInfo;
    this.textOption = textOption;
    this.textThemeSetting = textThemeSetting;
    this.textWidgetMode = textWidgetMode;
    this.textWifiMode = textWifiMode;
  }

  /**
   * Implementations record the value and schedule a rebind rather than updating the views at once.
   */
  public abstract void setThemeMode(@Nullable Integer themeMode);

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }

  @NonNull
  public static LayoutSlideBleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSlideBleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view.
    return DataBindingUtil.<LayoutSlideBleMenuBinding>inflate(inflater, R.layout.layout_slide_ble_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSlideBleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSlideBleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so no container layout params are applied.
    return DataBindingUtil.<LayoutSlideBleMenuBinding>inflate(inflater, R.layout.layout_slide_ble_menu, null, false, component);
  }

  public static LayoutSlideBleMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSlideBleMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view should be the root of a layout_slide_ble_menu inflation for this cast to hold.
    return (LayoutSlideBleMenuBinding)bind(component, view, R.layout.layout_slide_ble_menu);
  }
}
