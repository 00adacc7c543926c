/*
 * Holds fourteen views of the web view screen as fields, among them a web view, a waveform seek
 * bar, a progress view and a draggable action button. It offers static factories that inflate the
 * layout or wrap an already inflated root. No variables are declared, so the binding spares
 * callers view lookups and leaves all behaviour to the code that holds it.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lanreren.common.weight.customview.DragFloatActionButton;
import com.lanreren.common.weight.customview.HorizontalProgressView;
import com.lanreren.ecoa.R;
import com.masoudss.lib.WaveformSeekBar;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once by the constructor and, being final, keeps that reference
   * for the life of the binding.
   */
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageButton aibClose;

  @NonNull
  public final AppCompatImageButton aibMultiple;

  @NonNull
  public final AppCompatImageButton aibPlayOrPause;

  @NonNull
  public final AppCompatImageView aivVoice;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final DragFloatActionButton dfabStartFillIn;

  @NonNull
  public final LottieAnimationView lavVoice;

  @NonNull
  public final HorizontalProgressView progressView;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  @NonNull
  public final BridgeWebView webView;

  /**
   * The parameters follow the alphabetical order of the field names, from actionText to webView,
   * so a subclass must pass its views in exactly this order.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionText, AppCompatImageButton aibClose, AppCompatImageButton aibMultiple,
      AppCompatImageButton aibPlayOrPause, AppCompatImageView aivVoice, ConstraintLayout clVoice,
      DragFloatActionButton dfabStartFillIn, LottieAnimationView lavVoice,
      HorizontalProgressView progressView, AppCompatTextView statusText,
      AppCompatTextView subtitleText, AppCompatTextView titleText, WaveformSeekBar waveformSeekBar,
      BridgeWebView webView) {
    // _localFieldCount tells the base class how many observable slots to reserve, and is used
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.aibClose = aibClose;
    this.aibMultiple = aibMultiple;
    this.aibPlayOrPause = aibPlayOrPause;
    this.aivVoice = aivVoice;
    this.clVoice = clVoice;
    this.dfabStartFillIn = dfabStartFillIn;
    this.lavVoice = lavVoice;
    this.progressView = progressView;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.waveformSeekBar = waveformSeekBar;
    this.webView = webView;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the layout is added to root;
   * when false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit component are marked deprecated; the others pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  /**
   * The view must already be the root of activity_webview; the result is cast to this type.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
