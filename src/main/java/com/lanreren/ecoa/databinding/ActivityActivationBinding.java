/*
 * Holds the activation screen's views as public final fields, plus two bindable variables. It
 * offers static factories that either inflate the layout or wrap a view that is already inflated.
 * Callers get an instance from inflate or bind, then pass a view model to setVm and a handler to
 * setClick. The subclass implements those setters: it writes mVm and mClick and schedules the
 * rebind that copies their values into the views. The getters return only what the setters last
 * stored, and null before a setter has run.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanreren.common.weight.customview.CountDownTextView;
import com.lanreren.ecoa.R;
import com.lanreren.ecoa.ui.activity.login.ActivationActivity;
import com.lanreren.ecoa.viewmodel.state.LoginActivationViewModel;

/**
 * Binding for R.layout.activity_activation, with the variables vm and click.
 */
public abstract class ActivityActivationBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor and, being final, keeps the same reference
   * for the life of the binding.
   */
  @NonNull
  public final AppCompatButton abtNext;

  @NonNull
  public final CountDownTextView cdtCode;

  @NonNull
  public final TextInputEditText etFanIdName;

  @NonNull
  public final TextInputEditText etPassword2;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etVerificationCode;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextInputLayout tlPassword2;

  @NonNull
  public final TextInputLayout tlPhoneNumber;

  @NonNull
  public final TextInputLayout tlVerificationCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarSkip;

  /**
   * Written only by setVm in the subclass, which also notifies BR.viewModel; null until then.
   */
  @Bindable
  protected LoginActivationViewModel mVm;

  /**
   * Written only by setClick in the subclass; the handler is read when abtNext is tapped, not when
   * the views are bound.
   */
  @Bindable
  protected ActivationActivity.SubmitHandler mClick;

  /**
   * The view parameters follow the alphabetical order of the fields, not the layout order, so a
   * subclass must pass its views in exactly this order. _localFieldCount is the number of
   * observable slots the subclass will register.
   */
  protected ActivityActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton abtNext, CountDownTextView cdtCode, TextInputEditText etFanIdName,
      TextInputEditText etPassword2, TextInputEditText etPhoneNumber,
      TextInputEditText etVerificationCode, TextInputLayout tlPassword, TextInputLayout tlPassword2,
      TextInputLayout tlPhoneNumber, TextInputLayout tlVerificationCode, Toolbar toolbar,
      AppCompatTextView toolbarSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abtNext = abtNext;
    this.cdtCode = cdtCode;
    this.etFanIdName = etFanIdName;
    this.etPassword2 = etPassword2;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.tlPassword = tlPassword;
    this.tlPassword2 = tlPassword2;
    this.tlPhoneNumber = tlPhoneNumber;
    this.tlVerificationCode = tlVerificationCode;
    this.toolbar = toolbar;
    this.toolbarSkip = toolbarSkip;
  }

  public abstract void setVm(@Nullable LoginActivationViewModel vm);

  @Nullable
  public LoginActivationViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ActivationActivity.SubmitHandler click);

  @Nullable
  public ActivationActivity.SubmitHandler getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the new layout is added to root;
   * when false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivationBinding>inflateInternal(inflater, R.layout.activity_activation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivationBinding>inflateInternal(inflater, R.layout.activity_activation, null, false, component);
  }

  /**
   * Wraps a view that is already the root of activity_activation instead of inflating the layout
   * again; the result is cast to this type.
   */
  public static ActivityActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActivationBinding)bind(component, view, R.layout.activity_activation);
  }
}
