/*
 * Abstract binding for the activity_modify layout. It exposes a countdown code view, five text
 * inputs with their five TextInputLayouts, the toolbar and a title view. It also holds the
 * bindable ModifyViewModel and ModifySettingActivity.ModifyProxyClick variables. Setting those
 * variables is left abstract, the getters return the stored fields, and static helpers bind an
 * existing view or inflate the layout with the default component.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanreren.common.weight.customview.CountDownTextView;
import com.lanreren.ecoa.R;
import com.lanreren.ecoa.ui.activity.setting.ModifySettingActivity;
import com.lanreren.ecoa.viewmodel.state.ModifyViewModel;

public abstract class ActivityModifyBinding extends ViewDataBinding {
  @NonNull
  public final CountDownTextView cdtCode;

  @NonNull
  public final TextInputEditText accountEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextInputLayout tlPassword2;

  @NonNull
  public final TextInputLayout tlPassword3;

  @NonNull
  public final TextInputLayout tlPhoneNumber;

  @NonNull
  public final TextInputLayout tlVerificationCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleTextView;

  @Bindable
  public ModifyViewModel mModifyViewModel;

  /**
   * Holds the click handler that getHandler returns.
   */
  @Bindable
  public ModifySettingActivity.ModifyProxyClick mHandler;

  public ActivityModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownTextView countDownTextView, TextInputEditText accountEditText,
      TextInputEditText passwordEditText, TextInputEditText confirmPasswordEditText,
      TextInputEditText newPasswordEditText, TextInputEditText codeEditText,
      TextInputLayout accountLayout, TextInputLayout passwordLayout,
      TextInputLayout confirmPasswordLayout, TextInputLayout newPasswordLayout,
      TextInputLayout codeLayout, Toolbar toolbar, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The countDownTextView argument is kept as cdtCode.
    this.cdtCode = countDownTextView;
    this.accountEditText = accountEditText;
    this.passwordEditText = passwordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.codeEditText = codeEditText;
    // The layout arguments are stored under different names: accountLayout becomes tlPassword,
    // passwordLayout becomes tlPassword2, confirmPasswordLayout becomes tlPassword3,
    // newPasswordLayout becomes tlPhoneNumber and codeLayout becomes tlVerificationCode. Callers
    // must pass them in this order.
    this.tlPassword = accountLayout;
    this.tlPassword2 = passwordLayout;
    this.tlPassword3 = confirmPasswordLayout;
    this.tlPhoneNumber = newPasswordLayout;
    this.tlVerificationCode = codeLayout;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
  }

  /**
   * getViewModel returns mModifyViewModel, so an implementation needs to store the value there for
   * it to be read back.
   */
  public abstract void setViewModel(@Nullable ModifyViewModel viewModel);

  @Nullable
  public ModifyViewModel getViewModel() {
    // Returns null until a view model has been stored.
    return mModifyViewModel;
  }

  /**
   * Implementations should keep the handler in mHandler, which getHandler reads.
   */
  public abstract void setHandler(@Nullable ModifySettingActivity.ModifyProxyClick handler);

  @Nullable
  public ModifySettingActivity.ModifyProxyClick getHandler() {
    return mHandler;
  }

  @Deprecated
  public static ActivityModifyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that has already been inflated from activity_modify, using the given component.
    return (ActivityModifyBinding)bind(component, view, R.layout.activity_modify);
  }

  public static ActivityModifyBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());}

  @Deprecated
  @NonNull
  public static ActivityModifyBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the inflated layout is added to root.
    return (ActivityModifyBinding)ViewDataBinding.<ActivityModifyBinding>inflateInternal(inflater, R.layout.activity_modify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModifyBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply to the root view.
    return (ActivityModifyBinding)ViewDataBinding.<ActivityModifyBinding>inflateInternal(inflater, R.layout.activity_modify, null, false, component);
  }

  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component obtained from DataBindingUtil.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());}

  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());}
}
