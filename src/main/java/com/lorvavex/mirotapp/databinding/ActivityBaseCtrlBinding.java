/*
 * Declares the typed view handles and the themeMode variable for the activity_base_ctrl layout,
 * plus static factories that build a binding from it. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id, and every bind overload ends in the inherited bind
 * call. Each returns a concrete subclass cast to this type; the subclass fills the final view
 * fields through the protected constructor and implements setThemeMode.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

/**
 * Abstract because setThemeMode is left to a subclass; callers hold this type and reach views
 * through its public final fields, which are set once in the constructor and never reassigned.
 */
public abstract class ActivityBaseCtrlBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;
  @NonNull
  public final ImageView imgDevice;
  @NonNull
  public final ImageView ivEmpty;
  @NonNull
  public final LinearLayout lineDeviceState;
  @NonNull
  public final LinearLayout lineRoot;
  @NonNull
  public final LinearLayout llContent;
  @NonNull
  public final LinearLayout llCtrlList;
  @NonNull
  public final RelativeLayout rlCtrlButtons;
  @NonNull
  public final RelativeLayout rlImage;
  @NonNull
  public final RecyclerView rvCtrlButton;
  @NonNull
  public final RecyclerView rvCtrlList;
  @NonNull
  public final SwipeRefreshLayout swipeLayout;
  @NonNull
  public final TextView textModel;
  @NonNull
  public final TextView textName;
  @NonNull
  public final TextView textStatus;
  @NonNull
  public final TextView textType;
  @NonNull
  public final TextView tvHumidity;
  @NonNull
  public final TextView tvTemperature;
  @Bindable
  protected Integer mThemeMode;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive in the order the subclass pulls them from its bindings array and are stored one to one.
   */
  protected ActivityBaseCtrlBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ImageView imgDevice, ImageView ivEmpty, LinearLayout lineDeviceState,
      LinearLayout lineRoot, LinearLayout llContent, LinearLayout llCtrlList,
      RelativeLayout rlCtrlButtons, RelativeLayout rlImage, RecyclerView rvCtrlButton,
      RecyclerView rvCtrlList, SwipeRefreshLayout swipeLayout, TextView textModel,
      TextView textName, TextView textStatus, TextView textType, TextView tvHumidity,
      TextView tvTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imgDevice = imgDevice;
    this.ivEmpty = ivEmpty;
    this.lineDeviceState = lineDeviceState;
    this.lineRoot = lineRoot;
    this.llContent = llContent;
    this.llCtrlList = llCtrlList;
    this.rlCtrlButtons = rlCtrlButtons;
    this.rlImage = rlImage;
    this.rvCtrlButton = rvCtrlButton;
    this.rvCtrlList = rvCtrlList;
    this.swipeLayout = swipeLayout;
    this.textModel = textModel;
    this.textName = textName;
    this.textStatus = textStatus;
    this.textType = textType;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
  }

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }

  public abstract void setThemeMode(@Nullable Integer ThemeMode);

  @NonNull
  public static ActivityBaseCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; call the four-argument overload to pass
    // a different component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because the activity_base_ctrl layout resolves to a subclass of this
    // type; with attachToRoot false, root only supplies layout params and the view is not added to
    // it.
    return (ActivityBaseCtrlBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base_ctrl, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return (ActivityBaseCtrlBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base_ctrl, null, false, component);
  }

  public static ActivityBaseCtrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseCtrlBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from activity_base_ctrl, since that layout id is what the inherited
    // bind call is given.
    return (ActivityBaseCtrlBinding)bind(component, view, R.layout.activity_base_ctrl);
  }
}
