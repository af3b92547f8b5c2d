/*
 * Declares the typed handles for the device screen layout, among them a drawer layout, a
 * RecyclerView grid, a DiscreteScrollView and an included wifi side-menu binding, together with
 * the bindable theme mode. The constructor only stores the views a subclass hands in and links the
 * side-menu binding to this one; setThemeMode is left to the subclass. Static inflate and bind
 * overloads use activity_device and cast the result, so callers get this type directly.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ActivityDeviceBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout deviceLayout;

  @NonNull
  public final RelativeLayout drawer1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTutoAdd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView relDel;

  @NonNull
  public final RelativeLayout relDelBack;

  @NonNull
  public final RelativeLayout relDeviceAdd;

  @NonNull
  public final RelativeLayout relMenu;

  @NonNull
  public final TextView relTot;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTuto;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final DiscreteScrollView rvSlide;

  /**
   * The include is exposed as its own binding rather than as a view, so its views are reached
   * through this object.
   */
  @NonNull
  public final LayoutSlideWifiMenuBinding sideMenu;

  @NonNull
  public final TextView tvNoDelDevice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewFlippper;

  /**
   * Read through getThemeMode; only the subclass setter assigns it.
   */
  @Bindable
  protected Integer mThemeMode;

  /**
   * Views arrive in field-name order, and a subclass must pass them in that same order: several
   * parameters share a type, so a swapped pair would still compile and bind the wrong view.
   */
  protected ActivityDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout deviceLayout, RelativeLayout drawer1, ImageView ivBg, ImageView ivRefresh,
      ImageView ivTutoAdd, LinearLayout llBottom, LinearLayout llRefresh, TextView relDel,
      RelativeLayout relDelBack, RelativeLayout relDeviceAdd, RelativeLayout relMenu,
      TextView relTot, RelativeLayout rlEmpty, RelativeLayout rlTop, RelativeLayout rlTuto,
      RecyclerView rvGrid, DiscreteScrollView rvSlide, LayoutSlideWifiMenuBinding sideMenu,
      TextView tvNoDelDevice, TextView tvTitle, RelativeLayout viewFlippper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceLayout = deviceLayout;
    this.drawer1 = drawer1;
    this.ivBg = ivBg;
    this.ivRefresh = ivRefresh;
    this.ivTutoAdd = ivTutoAdd;
    this.llBottom = llBottom;
    this.llRefresh = llRefresh;
    this.relDel = relDel;
    this.relDelBack = relDelBack;
    this.relDeviceAdd = relDeviceAdd;
    this.relMenu = relMenu;
    this.relTot = relTot;
    this.rlEmpty = rlEmpty;
    this.rlTop = rlTop;
    this.rlTuto = rlTuto;
    this.rvGrid = rvGrid;
    this.rvSlide = rvSlide;
    this.sideMenu = sideMenu;
    // Registering the side menu as a contained binding routes its rebind requests through this
    // binding, so both are executed together.
    setContainedBinding(this.sideMenu);
    this.tvNoDelDevice = tvNoDelDevice;
    this.tvTitle = tvTitle;
    this.viewFlippper = viewFlippper;
  }

  public abstract void setThemeMode(@Nullable Integer ThemeMode);

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityDeviceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return (ActivityDeviceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_device, null, false, component);
  }

  public static ActivityDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view inflated elsewhere; the layout id selects which binding class is created for
    // it.
    return (ActivityDeviceBinding)bind(component, view, R.layout.activity_device);
  }
}
