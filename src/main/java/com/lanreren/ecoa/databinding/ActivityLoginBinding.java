/*
 * Wraps the login screen's inflated layout as a data-binding object that exposes its inputs, input
 * layouts, buttons, texts, tab indicator and countdown text as typed fields. It declares two
 * bindable variables, a click handler and a view model, whose setters are abstract so that the
 * generated subclass can store them and schedule a rebind. The static bind and inflate methods
 * pass one layout id to the data-binding library, which builds that subclass; the subclass then
 * fills the fields through the constructor here. Several constructor parameters go into fields
 * with different names, so a field must be traced through the constructor to learn which argument
 * fills it.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanreren.common.weight.customview.CountDownTextView;
import com.lanreren.ecoa.ui.activity.login.LoginActivity;
import com.lanreren.ecoa.viewmodel.state.LoginActivationViewModel;
import com.lihang.ShadowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract; only the generated subclass can create it and supply the located views.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText accountInput;
    @NonNull
    public final TextInputLayout tlAccount;
    @NonNull
    public final AppCompatCheckBox agreementCheckBox;
    @NonNull
    public final AppCompatTextView agreementText;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputLayout tlVerificationCode;
    @NonNull
    public final TextInputEditText confirmPasswordInput;
    @NonNull
    public final TextInputLayout tlPassword2;
    @NonNull
    public final CountDownTextView cdtCode;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout tlActivationCode;
    @NonNull
    public final AppCompatImageView clearIconOne;
    @NonNull
    public final ShadowLayout loginButton;
    @NonNull
    public final AppCompatTextView atvForgetHint;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView logoText;
    /**
     * Set only through the subclass's setListener; this class adds no getter, so the value is read
     * directly from the field.
     */
    @Bindable
    public LoginActivity.ClickHandler mListener;
    /**
     * Holds whatever setViewModel last stored, or null before the first call.
     */
    @Bindable
    public LoginActivationViewModel mViewModel;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout tlPassword;
    @NonNull
    public final AppCompatImageView passwordVisibleIcon;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout tlPhoneNumber;
    @NonNull
    public final ShadowLayout registerButton;
    @NonNull
    public final AppCompatTextView registerText;

    /**
     * The parameters are grouped by widget type, not by field order, so arguments must be matched
     * by name; each view parameter is stored in exactly one final field.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox agreementCheckBox, AppCompatImageView clearIconOne, AppCompatImageView passwordVisibleIcon, AppCompatTextView agreementText, AppCompatTextView loginOrForgetText, AppCompatTextView loginText, AppCompatTextView logoText, AppCompatTextView registerText, CountDownTextView countDownText, TextInputEditText accountInput, TextInputEditText codeInput, TextInputEditText confirmPasswordInput, TextInputEditText inviteCodeInput, TextInputEditText passwordInput, TextInputEditText phoneInput, MagicIndicator mainMagicIndicator, ShadowLayout loginButton, ShadowLayout registerButton, TextInputLayout accountInputLayout, TextInputLayout codeInputLayout, TextInputLayout confirmPasswordInputLayout, TextInputLayout inviteCodeInputLayout, TextInputLayout passwordInputLayout, TextInputLayout phoneInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The input layouts are renamed on storage: accountInputLayout goes to tlAccount,
        // codeInputLayout to tlVerificationCode and confirmPasswordInputLayout to tlPassword2.
        this.accountInput = accountInput;
        this.tlAccount = accountInputLayout;
        this.agreementCheckBox = agreementCheckBox;
        this.agreementText = agreementText;
        this.codeInput = codeInput;
        this.tlVerificationCode = codeInputLayout;
        this.confirmPasswordInput = confirmPasswordInput;
        this.tlPassword2 = confirmPasswordInputLayout;
        // countDownText is stored as cdtCode.
        this.cdtCode = countDownText;
        // inviteCodeInput is stored as nameInput, and inviteCodeInputLayout as tlActivationCode.
        this.nameInput = inviteCodeInput;
        this.tlActivationCode = inviteCodeInputLayout;
        this.clearIconOne = clearIconOne;
        this.loginButton = loginButton;
        // loginOrForgetText is stored as atvForgetHint, and loginText as titleText.
        this.atvForgetHint = loginOrForgetText;
        this.titleText = loginText;
        this.logoText = logoText;
        // mainMagicIndicator is stored as tabIndicator.
        this.tabIndicator = mainMagicIndicator;
        this.passwordInput = passwordInput;
        this.tlPassword = passwordInputLayout;
        this.passwordVisibleIcon = passwordVisibleIcon;
        this.phoneInput = phoneInput;
        this.tlPhoneNumber = phoneInputLayout;
        this.registerButton = registerButton;
        this.registerText = registerText;
    }

    /**
     * Fills in the default component and goes through the two-argument overload, so both bind
     * forms share one layout id.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding already on this view, or builds one for the layout id, cast to this
     * type.
     */
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityLoginBinding) bind(obj, view, 2131492916);
    }

    /**
     * Ends in the component form, which inflates with a null parent and attachToRoot false.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form using the default component.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the same layout id as bind, so inflating and binding both produce this type.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492916, viewGroup, attachToRoot, obj);
    }

    /**
     * Shorthand for the four-argument form with no parent and no attachment.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492916, null, false, obj);
    }

    /**
     * The implementing subclass stores the handler in mListener; null is allowed.
     */
    public abstract void setListener(@Nullable LoginActivity.ClickHandler listener);

    /**
     * The implementing subclass stores the model in mViewModel; null is allowed.
     */
    public abstract void setViewModel(@Nullable LoginActivationViewModel viewModel);
}
