/*
 * Declares the view fields and the two bindable variables of the fragment_me layout, plus static
 * inflate entry points for it. A subclass supplies the views through the constructor and
 * implements the two setters. This class only stores the views and exposes the variables through
 * getters. inflate goes through ViewDataBinding.inflateInternal with R.layout.fragment_me. The
 * returned object is the binding that the data binding runtime creates for that layout, cast to
 * this type.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanreren.ecoa.R;
import com.lanreren.ecoa.ui.fragment.me.MeFragment;
import com.lanreren.ecoa.viewmodel.state.MeViewModel;

/**
 * Base binding for R.layout.fragment_me. The views arrive positionally in the order FragmentMeBindingImpl
 * passes them; the variables are the view model (id 2) and the click proxy (id 1).
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aivHeadPortrait;

  @NonNull
  public final AppCompatImageView aivRedDot;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView incomeText;

  @NonNull
  public final AppCompatTextView orderCountText;

  @NonNull
  public final AppCompatTextView pendingText;

  @NonNull
  public final AppCompatTextView completedText;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView logoutText;

  @NonNull
  public final MaterialCardView mcdOhter;

  @NonNull
  public final MaterialCardView mcdTrain;

  @NonNull
  public final AppCompatTextView signText;

  /**
   * This class never assigns this field; only subclass setters do. It stays null until
   * setProxyClick runs, and getProxyClick reads it back.
   */
  @Bindable
  protected MeFragment.MeProxyClick proxyClick;

  /**
   * Follows the same rule as proxyClick: it stays null until setViewModel is called on the
   * subclass.
   */
  @Bindable
  protected MeViewModel viewModel;

  /**
   * Each view lands in the field at the same parameter position, so a caller must pass the views
   * in exactly this order. Two views of the same class in swapped positions would still compile
   * but would fill the wrong fields.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aivHeadPortrait, AppCompatImageView aivRedDot,
      AppCompatImageView messageIcon, AppCompatTextView nameText, AppCompatTextView idText,
      AppCompatTextView levelText, AppCompatTextView balanceText, AppCompatTextView incomeText,
      AppCompatTextView orderCountText, AppCompatTextView pendingText,
      AppCompatTextView completedText, AppCompatTextView versionText,
      AppCompatTextView logoutText, MaterialCardView mcdOhter, MaterialCardView mcdTrain,
      AppCompatTextView signText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivHeadPortrait = aivHeadPortrait;
    this.aivRedDot = aivRedDot;
    this.messageIcon = messageIcon;
    this.nameText = nameText;
    this.idText = idText;
    this.levelText = levelText;
    this.balanceText = balanceText;
    this.incomeText = incomeText;
    this.orderCountText = orderCountText;
    this.pendingText = pendingText;
    this.completedText = completedText;
    this.versionText = versionText;
    this.logoutText = logoutText;
    this.mcdOhter = mcdOhter;
    this.mcdTrain = mcdTrain;
    this.signText = signText;
  }

  public abstract void setProxyClick(@Nullable MeFragment.MeProxyClick proxyClick);

  @Nullable
  public MeFragment.MeProxyClick getProxyClick() {
    return proxyClick;
  }

  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot true, the inflated root is
    // added to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type is inferred from the type argument of inflateInternal, so the binding the
    // runtime creates for this layout is returned as a FragmentMeBinding.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }
}
