/*
 * Declares the typed binding for activity_account_setting. It holds final references to the
 * layout's views, a @Bindable click-handler field, and static bind and inflate factories that
 * resolve to this layout. The handler is written only through the abstract setProxyClick, which
 * the generated subclass implements to record it and request a rebind; getProxyClick reads the
 * field back. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanreren.ecoa.R;
import com.lanreren.ecoa.ui.activity.setting.AccountSettingActivity;
import com.lihang.ShadowLayout;

public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final AppCompatTextView changePasswordText;

  @NonNull
  public final AppCompatTextView logoutText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Null until setProxyClick is called. The subclass reads it at click time, so a handler set
   * after the layout is bound still receives clicks.
   */
  @Bindable
  public AccountSettingActivity.AccountSettingProxyClick mProxyClick;

  /**
   * Arguments are assigned positionally, so the subclass must pass the views in this order.
   */
  public ActivityAccountSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView loginText, AppCompatTextView changePasswordText,
      AppCompatTextView logoutText, ConstraintLayout rootLayout, MaterialCardView contentCard,
      ShadowLayout shadowLayout, Toolbar toolbar, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginText = loginText;
    this.changePasswordText = changePasswordText;
    this.logoutText = logoutText;
    this.rootLayout = rootLayout;
    this.contentCard = contentCard;
    this.shadowLayout = shadowLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Deprecated
  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout; the view must have been inflated
    // from activity_account_setting.
    return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
  }

  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract so that the implementation can mark the binding dirty and notify observers when the
   * handler changes, not just store it.
   */
  public abstract void setProxyClick(@Nullable AccountSettingActivity.AccountSettingProxyClick proxyClick);

  @Nullable
  public AccountSettingActivity.AccountSettingProxyClick getProxyClick() {
    return mProxyClick;
  }
}
