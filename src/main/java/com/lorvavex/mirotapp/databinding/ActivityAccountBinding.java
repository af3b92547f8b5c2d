/*
 * Holds final references to the views of the activity_account layout plus a bindable theme-mode
 * value, and offers static factories that inflate that layout or bind an already inflated view.
 * The overloads without a DataBindingComponent pass DataBindingUtil's default component to their
 * full counterparts. Those hand R.layout.activity_account to DataBindingUtil.inflate or
 * ViewDataBinding's bind and cast the result to this type. setThemeMode is abstract, so a concrete
 * subclass supplies how the value is stored and applied, while getThemeMode only reads mThemeMode.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.cui.CEditText;
import com.lorvavex.mirotapp.cui.CTextView;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final CEditText editBeforePass;

  @NonNull
  public final CTextView editID;

  @NonNull
  public final CEditText editPass;

  @NonNull
  public final CEditText editRePass;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout relAge;

  @NonNull
  public final LinearLayout relArea;

  @NonNull
  public final LinearLayout relNation;

  @NonNull
  public final LinearLayout relNumOfChild;

  @NonNull
  public final LinearLayout relNumOfChildAge;

  @NonNull
  public final LinearLayout relSex;

  @NonNull
  public final LinearLayout rlMemOut;

  @NonNull
  public final Spinner spAge;

  @NonNull
  public final Spinner spArea;

  @NonNull
  public final Spinner spNation;

  @NonNull
  public final Spinner spNumofchild;

  @NonNull
  public final Spinner spNumofchildage;

  @NonNull
  public final Spinner spSex;

  @NonNull
  public final TextView textAccountInfo;

  @NonNull
  public final TextView textErrMsg;

  /**
   * Starts as null. Nothing in this class assigns it, so getThemeMode returns null until a
   * subclass's setThemeMode stores a value.
   */
  @Bindable
  protected Integer mThemeMode;

  /**
   * Receives each view already looked up from the inflated hierarchy and stores it in a final
   * field, so the references stay fixed for the binding's life. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected ActivityAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnFinish, CEditText editBeforePass,
      CTextView editID, CEditText editPass, CEditText editRePass, LinearLayout llContent,
      LinearLayout relAge, LinearLayout relArea, LinearLayout relNation,
      LinearLayout relNumOfChild, LinearLayout relNumOfChildAge, LinearLayout relSex,
      LinearLayout rlMemOut, Spinner spAge, Spinner spArea, Spinner spNation, Spinner spNumofchild,
      Spinner spNumofchildage, Spinner spSex, TextView textAccountInfo, TextView textErrMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.editBeforePass = editBeforePass;
    this.editID = editID;
    this.editPass = editPass;
    this.editRePass = editRePass;
    this.llContent = llContent;
    this.relAge = relAge;
    this.relArea = relArea;
    this.relNation = relNation;
    this.relNumOfChild = relNumOfChild;
    this.relNumOfChildAge = relNumOfChildAge;
    this.relSex = relSex;
    this.rlMemOut = rlMemOut;
    this.spAge = spAge;
    this.spArea = spArea;
    this.spNation = spNation;
    this.spNumofchild = spNumofchild;
    this.spNumofchildage = spNumofchildage;
    this.spSex = spSex;
    this.textAccountInfo = textAccountInfo;
    this.textErrMsg = textErrMsg;
  }

  public abstract void setThemeMode(@Nullable Integer themeMode);

  @Nullable
  public Integer getThemeMode() {
    return mThemeMode;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null root and false means the returned view has no parent and no parent layout
    // params. The caller attaches getRoot() itself, for example with setContentView.
    return (ActivityAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_account, null, false, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params, following LayoutInflater's rules.
    return (ActivityAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view should be the root of a hierarchy inflated from activity_account. Whatever
    // ViewDataBinding returns for that layout is cast to this type.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
