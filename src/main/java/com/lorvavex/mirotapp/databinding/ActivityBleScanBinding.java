/*
 * Declares the typed view handles, a nested side-menu binding and the themeMode variable for the
 * activity_ble_scan layout, plus static factories that inflate or bind that layout. Every inflate
 * overload ends in DataBindingUtil.inflate with the layout id, and every bind overload ends in the
 * inherited bind call. Each returns a concrete subclass, cast to this type, that implements
 * setThemeMode.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public abstract class ActivityBleScanBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout deviceLayout;
  @NonNull
  public final RelativeLayout drawer1;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final RelativeLayout relDeviceRefresh;
  @NonNull
  public final RelativeLayout relMenu;
  @NonNull
  public final RelativeLayout rlContent;
  @NonNull
  public final RecyclerView rvContent;
  /**
   * sideMenu is a binding of its own for a layout placed inside this one, not a plain view, so its
   * views are reached through its fields.
   */
  @NonNull
  public final LayoutSlideBleMenuBinding sideMenu;
  @NonNull
  public final TextView textBleScane;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final RelativeLayout viewFlippper;
  @NonNull
  public final ViewPager viewpager;
  /**
   * Holds the last themeMode passed to the subclass's setThemeMode and is null until then.
   */
  @Bindable
  protected Integer mThemeMode;

  protected ActivityBleScanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout deviceLayout, RelativeLayout drawer1, ImageView ivBg,
      RelativeLayout relDeviceRefresh, RelativeLayout relMenu, RelativeLayout rlContent,
      RecyclerView rvContent, LayoutSlideBleMenuBinding sideMenu, TextView textBleScane,
      TextView tvTitle, RelativeLayout viewFlippper, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceLayout = deviceLayout;
    this.drawer1 = drawer1;
    this.ivBg = ivBg;
    this.relDeviceRefresh = relDeviceRefresh;
    this.relMenu = relMenu;
    this.rlContent = rlContent;
    this.rvContent = rvContent;
    this.sideMenu = sideMenu;
    // Registers sideMenu as a child of this binding so the library runs its pending bindings along
    // with this one's; this call must follow the field assignment because it is passed
    // this.sideMenu.
    setContainedBinding(this.sideMenu);
    this.textBleScane = textBleScane;
    this.tvTitle = tvTitle;
    this.viewFlippper = viewFlippper;
    this.viewpager = viewpager;
  }

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }

  /**
   * Left abstract so the subclass decides how a new mode marks the views for rebinding.
   */
  public abstract void setThemeMode(@Nullable Integer ThemeMode);

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on activity_ble_scan resolving to a subclass of this type.
    return (ActivityBleScanBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ble_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Created detached with a null parent, so the caller must attach getRoot() itself.
    return (ActivityBleScanBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ble_scan, null, false, component);
  }

  public static ActivityBleScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBleScanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in must come from the activity_ble_scan layout, whose id is handed to the
    // inherited bind call.
    return (ActivityBleScanBinding)bind(component, view, R.layout.activity_ble_scan);
  }
}
