/*
 * Holds references to the fifteen views of one layout and offers static factories that bind an
 * existing view tree or inflate that layout by its id. Each factory returns the library-created
 * binding cast to this type. The plain bind and inflate methods pass DataBindingUtil's default
 * component to the deprecated variants. No variables or binding logic live here; the constructor
 * only stores the views it is given.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreren.common.weight.customview.DragFloatActionButton;
import com.lihang.ShadowLayout;

public abstract class ActivityStartFillInBinding extends ViewDataBinding {

    @NonNull
    public final DragFloatActionButton dfabStartFillIn;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final ShadowLayout slNext;

    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final AppCompatTextView skipText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatImageView aivBackWhite;

    @NonNull
    public final AppCompatImageView aivVoice;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView aivRemark;

    @NonNull
    public final LottieAnimationView lavVoice;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Views land by parameter position, whatever the names say. closeImage goes to aivBackWhite,
     * helpImage to aivRemark, avatarImage to aivVoice, fabButton to dfabStartFillIn,
     * loadingAnimation to lavVoice, and cardLayout to slNext. viewId is passed to ViewDataBinding
     * as its observable field count.
     */
    public ActivityStartFillInBinding(Object bindingComponent, View root, int viewId, AppCompatImageView logoImageAppCompatImageView, AppCompatImageView closeImageAppCompatImageView, AppCompatImageView helpImageAppCompatImageView, AppCompatImageView avatarImageAppCompatImageView, AppCompatTextView titleTextAppCompatTextView, AppCompatTextView subtitleTextAppCompatTextView, AppCompatTextView nameTextAppCompatTextView, AppCompatTextView phoneTextAppCompatTextView, AppCompatTextView addressTextAppCompatTextView, AppCompatTextView confirmTextAppCompatTextView, AppCompatTextView skipTextAppCompatTextView, DragFloatActionButton fabButtonDragFloatActionButton, LottieAnimationView loadingAnimationLottieAnimationView, ShadowLayout cardLayoutShadowLayout, View dividerViewView) {

        super(bindingComponent, root, viewId);

        this.logoImage = logoImageAppCompatImageView;
        this.aivBackWhite = closeImageAppCompatImageView;
        this.aivRemark = helpImageAppCompatImageView;
        this.aivVoice = avatarImageAppCompatImageView;
        this.titleText = titleTextAppCompatTextView;
        this.subtitleText = subtitleTextAppCompatTextView;
        this.nameText = nameTextAppCompatTextView;
        this.phoneText = phoneTextAppCompatTextView;
        this.addressText = addressTextAppCompatTextView;
        this.confirmText = confirmTextAppCompatTextView;
        this.skipText = skipTextAppCompatTextView;
        this.dfabStartFillIn = fabButtonDragFloatActionButton;
        this.lavVoice = loadingAnimationLottieAnimationView;
        this.slNext = cardLayoutShadowLayout;
        this.dividerView = dividerViewView;
    }

    @Deprecated
    public static ActivityStartFillInBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {

        // Looks up or creates the binding for root against this layout id and casts it.
        return (ActivityStartFillInBinding) ViewDataBinding.bind(bindingComponent, root, 2131492920);
    }

    public static ActivityStartFillInBinding bind(@NonNull View root) {

        // Uses the default component, which may be null when none was set.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStartFillInBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {

        // Inflates under container and attaches only when attachToParent is true.
        return (ActivityStartFillInBinding) inflateInternal(layoutInflater, 2131492920, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityStartFillInBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {

        // A null parent and false give a detached view with no layout parameters from a parent.
        return (ActivityStartFillInBinding) inflateInternal(layoutInflater, 2131492920, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityStartFillInBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartFillInBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToParent) {

        // Same as inflateWithGroup, but with the default component.
        return inflateWithGroup(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
