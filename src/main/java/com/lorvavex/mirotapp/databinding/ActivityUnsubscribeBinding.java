/*
 * Declares the typed binding for the activity_unsubscribe layout and exposes its cancel and finish
 * buttons. Every static inflate and bind overload ends in DataBindingUtil with that layout id; the
 * shorter overloads fill in the default component or a detached inflation. The theme mode is
 * stored in the protected field here, but it is only written through the abstract setter, so the
 * implementing class can mark itself dirty and restyle its views. The getter just reads the field
 * back.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public abstract class ActivityUnsubscribeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default DataBindingComponent, as the other overloads without a
    // component argument also do.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
    return android.databinding.DataBindingUtil.<ActivityUnsubscribeBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.activity_unsubscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
    // view hierarchy itself.
    return android.databinding.DataBindingUtil.<ActivityUnsubscribeBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.activity_unsubscribe, null, false, component);
  }

  public static ActivityUnsubscribeBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUnsubscribeBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent component) {
    // Expects the root of a view inflated from activity_unsubscribe, and casts the binding the
    // library returns for it to this type.
    return (ActivityUnsubscribeBinding)bind(component, view, com.lorvavex.mirotapp.R.layout.activity_unsubscribe);
  }

  /**
   * Stays null until setThemeMode runs, and getThemeMode returns it unchanged.
   */
  @Bindable
  protected Integer mThemeMode;

  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnFinish;

  /**
   * The subclass resolves the button views from its mapped view array. localFieldCount goes
   * straight to ViewDataBinding as the number of watched observable fields.
   */
  protected ActivityUnsubscribeBinding(android.databinding.DataBindingComponent bindingComponent,
      View root, int localFieldCount, android.widget.Button btnCancel,
      android.widget.Button btnFinish) {
    super(bindingComponent, root, localFieldCount);
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
  }

  public abstract void setThemeMode(@Nullable Integer themeMode);

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }
}
