/*
 * Declares the typed view fields and the theme-mode property for the device information screen,
 * along with static helpers that inflate or bind that layout through DataBindingUtil. A concrete
 * subclass must implement setThemeMode, while this class keeps mThemeMode for getThemeMode to
 * return. The inflate and bind overloads without a component pass the default component and
 * delegate to the overloads that take one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnOK;

  @NonNull
  public final LinearLayout llFwver;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvHostVer;

  @NonNull
  public final TextView tvMirotSn;

  @NonNull
  public final TextView tvMirotVer;

  @NonNull
  public final TextView tvMirotfwTitle;

  @Bindable
  protected Integer mThemeMode;

  /**
   * Each view is stored once in a final field, so a binding keeps the same views for its whole
   * life.
   */
  protected ActivityDeviceInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, RelativeLayout btnOK, LinearLayout llFwver, TextView tvHost,
      TextView tvHostVer, TextView tvMirotSn, TextView tvMirotVer, TextView tvMirotfwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.llFwver = llFwver;
    this.tvHost = tvHost;
    this.tvHostVer = tvHostVer;
    this.tvMirotSn = tvMirotSn;
    this.tvMirotVer = tvMirotVer;
    this.tvMirotfwTitle = tvMirotfwTitle;
  }

  public abstract void setThemeMode(@Nullable java.lang.Integer ThemeMode);

  @Nullable
  public java.lang.Integer getThemeMode() {
    return mThemeMode;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because activity_device_info produces this binding type; root and
    // attachToRoot follow LayoutInflater's rules for attaching to a parent.
    return (ActivityDeviceInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the view is inflated unattached and without parent layout
    // parameters.
    return (ActivityDeviceInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_device_info, null, false, component);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated view; the cast succeeds only if that view was inflated from
    // activity_device_info.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
