/*
 * Exposes the submit-success screen's six views as fields, with static factories for its layout.
 * It declares no bindable variables. A caller either inflates the layout or wraps an already
 * inflated root, then works with the views directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreren.ecoa.R;

public abstract class ActivitySubmitSuccessBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once by the constructor and keeps that reference for the life of
   * the binding.
   */
  @NonNull
  public final AppCompatButton abtNext;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView textHeader;

  @NonNull
  public final AppCompatTextView textPrimary;

  @NonNull
  public final AppCompatTextView textSecondary;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters follow the alphabetical order of the fields, so the subclass must pass each
   * resolved view in this order; the subclass passes 0 for _localFieldCount.
   */
  protected ActivitySubmitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton abtNext, LottieAnimationView lottieAnimationView,
      AppCompatTextView textHeader, AppCompatTextView textPrimary,
      AppCompatTextView textSecondary, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abtNext = abtNext;
    this.lottieAnimationView = lottieAnimationView;
    this.textHeader = textHeader;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true the layout is added to root; when false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitSuccessBinding>inflateInternal(inflater, R.layout.activity_submit_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the returned root view itself.
   */
  @NonNull
  public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitSuccessBinding>inflateInternal(inflater, R.layout.activity_submit_success, null, false, component);
  }

  /**
   * The view must already be the root of activity_submit_success; the result is cast to this type.
   */
  public static ActivitySubmitSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubmitSuccessBinding)bind(component, view, R.layout.activity_submit_success);
  }
}
