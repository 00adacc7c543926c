/*
 * Exposes the agreement screen's single web view, along with static factories that inflate its
 * layout or wrap one that is already inflated. With no variables declared, the binding binds no
 * data and only saves callers a view lookup.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lanreren.ecoa.R;

/**
 * Binding for R.layout.activity_agreement_webview: the web view only, no variables.
 */
public abstract class ActivityAgreementWebviewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so it stays the same instance for the life of the binding.
   */
  @NonNull
  public final BridgeWebView webView;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing here is observed.
   */
  protected ActivityAgreementWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * When attachToRoot is true the layout is added to root; when false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAgreementWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementWebviewBinding>inflateInternal(inflater, R.layout.activity_agreement_webview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the returned root view itself.
   */
  @NonNull
  public static ActivityAgreementWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementWebviewBinding>inflateInternal(inflater, R.layout.activity_agreement_webview, null, false, component);
  }

  /**
   * The view must already be the root of activity_agreement_webview; the result is cast to this
   * type.
   */
  public static ActivityAgreementWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAgreementWebviewBinding)bind(component, view, R.layout.activity_agreement_webview);
  }
}
