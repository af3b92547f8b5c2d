/*
 * Declares the typed binding for the fragment_device_ble_slide_item layout and exposes the photo
 * image plus the status and title text views. Every static inflate and bind overload ends in
 * DataBindingUtil with that layout id; the shorter ones supply the default component or inflate
 * detached. The theme mode lives in the protected field, but it is written only through the
 * abstract setter, which lets the implementing class flag a rebind before the views change.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public abstract class FragmentDeviceBleSlideItemBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public static FragmentDeviceBleSlideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default DataBindingComponent, as the other overloads without a component
    // argument do.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceBleSlideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
    return android.databinding.DataBindingUtil.<FragmentDeviceBleSlideItemBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.fragment_device_ble_slide_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceBleSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceBleSlideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params apply and the
    // caller must attach getRoot() itself.
    return android.databinding.DataBindingUtil.<FragmentDeviceBleSlideItemBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.fragment_device_ble_slide_item, null, false, component);
  }

  public static FragmentDeviceBleSlideItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceBleSlideItemBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent component) {
    // Expects a view inflated from fragment_device_ble_slide_item, and casts the binding returned
    // for it to this type.
    return (FragmentDeviceBleSlideItemBinding)bind(component, view, com.lorvavex.mirotapp.R.layout.fragment_device_ble_slide_item);
  }

  /**
   * Stays null until setThemeMode is called. The implementing class styles a null value the same
   * way as 0.
   */
  @Bindable
  protected Integer mThemeMode;

  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The subclass passes in views already resolved from its mapped array. localFieldCount is handed
   * to ViewDataBinding unchanged.
   */
  protected FragmentDeviceBleSlideItemBinding(android.databinding.DataBindingComponent bindingComponent,
      View root, int localFieldCount, android.widget.ImageView ivPhoto,
      android.widget.TextView tvStatus, android.widget.TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setThemeMode(@Nullable Integer themeMode);

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }
}
