/*
 * Declares the typed view binding for the activity_about_us layout. The constructor receives each
 * child view already looked up and keeps it in a final field, and the static bind and inflate
 * factories create an instance for that layout. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants that take one. Every path
 * therefore ends in ViewDataBinding's bind or inflateInternal with R.layout.activity_about_us. The
 * concrete subclass supplies the views and the rebinding logic.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanreren.ecoa.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView contactText;

  @NonNull
  public final AppCompatTextView policyText;

  @NonNull
  public final AppCompatTextView agreementText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView copyrightText;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The view arguments are assigned
   * positionally to the fields, so they must arrive in exactly this order.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView versionText,
      AppCompatTextView contactText, AppCompatTextView policyText, AppCompatTextView agreementText,
      Toolbar toolbar, AppCompatTextView copyrightText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.versionText = versionText;
    this.contactText = contactText;
    this.policyText = policyText;
    this.agreementText = agreementText;
    this.toolbar = toolbar;
    this.copyrightText = copyrightText;
    this.divider = divider;
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_about_us; the cast assumes the returned
    // binding is of this type.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated view has no parent and no layout
    // params from a container.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
