/*
 * Declares the typed view handles and the bindable theme mode for the child lock screen, plus
 * static overloads that inflate or bind activity_child_lock and cast the result to this type.
 * setThemeMode is left abstract; ActivityChildLockBindingImpl stores the value read back by
 * getThemeMode and schedules the recolouring.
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
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvavex.mirotapp.R;

public abstract class ActivityChildLockBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Button switchPush;

  /**
   * Marked bindable so that changes can be announced to observers; only the subclass setter writes
   * it.
   */
  @Bindable
  protected Integer mThemeMode;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityChildLockBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relBack, RelativeLayout rlTitle, Button switchPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relBack = relBack;
    this.rlTitle = rlTitle;
    this.switchPush = switchPush;
  }

  public abstract void setThemeMode(@Nullable Integer ThemeMode);

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }

  @NonNull
  public static ActivityChildLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChildLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityChildLockBinding) DataBindingUtil.inflate(inflater, R.layout.activity_child_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChildLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChildLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view.
    return (ActivityChildLockBinding) DataBindingUtil.inflate(inflater, R.layout.activity_child_lock, null, false, component);
  }

  public static ActivityChildLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChildLockBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated view; the layout id selects which binding class is created for it.
    return (ActivityChildLockBinding)bind(component, view, R.layout.activity_child_lock);
  }
}
