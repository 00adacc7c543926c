/*
 * Wraps one inflated screen layout as a data-binding object that exposes its views as typed fields
 * and holds a click-handler variable. Instances are made through the static bind and inflate
 * methods, which hand the layout id to the data-binding library; the library builds the concrete
 * subclass, which fills the fields through the constructor here. The handler is stored in
 * mListener by the subclass's setListener and read back through getListener. The subclass reads
 * that field at click time, so replacing it changes which object receives later clicks.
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
import com.lanreren.ecoa.ui.activity.login.DomainNameSwitchActivity;
import com.lihang.ShadowLayout;

/**
 * Abstract, so only a generated subclass can create it; that subclass maps each located view to
 * the matching constructor argument.
 */
public abstract class ActivityDomainNameSwitchBinding extends ViewDataBinding {
    @NonNull
    public final ShadowLayout cancelButton;
    @NonNull
    public final ShadowLayout confirmButton;
    @NonNull
    public final TextInputEditText domainInput;
    @NonNull
    public final TextInputLayout domainInputLayout;
    @NonNull
    public final AppCompatTextView domainLabelText;
    @NonNull
    public final TextInputEditText portInput;
    @NonNull
    public final TextInputLayout portInputLayout;
    /**
     * Starts null and stays null until setListener runs; getListener returns whatever value it
     * last received, including null.
     */
    @Bindable
    public DomainNameSwitchActivity.UrlSwitchHelper mListener;
    @NonNull
    public final ShadowLayout resetButton;
    @NonNull
    public final ShadowLayout saveButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView titleText1;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final Toolbar toolbarLayout;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Parameters do not follow the field order, so a caller must match arguments by name, not by
     * position; each view argument is stored in exactly one final field.
     */
    public ActivityDomainNameSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText1, AppCompatTextView domainLabelText, AppCompatTextView hintText, AppCompatTextView descriptionText, AppCompatTextView actionText, AppCompatTextView subtitleText, TextInputEditText domainInput, TextInputEditText portInput, ShadowLayout confirmButton, ShadowLayout cancelButton, ShadowLayout saveButton, ShadowLayout resetButton, TextInputLayout domainInputLayout, TextInputLayout portInputLayout, Toolbar toolbarLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.domainInputLayout = domainInputLayout;
        this.portInputLayout = portInputLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.domainInput = domainInput;
        this.portInput = portInput;
        this.titleText1 = titleText1;
        this.domainLabelText = domainLabelText;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses the application-wide default component and goes through the two-argument overload, so
     * both bind paths share one layout id.
     */
    public static ActivityDomainNameSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library's bind returns the binding already attached to this view or builds a new one for
     * the layout id, and the result is cast to this type.
     */
    @Deprecated
    public static ActivityDomainNameSwitchBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityDomainNameSwitchBinding) bind(obj, view, 2131492913);
    }

    /**
     * Goes through the component overload, which inflates with no parent and attachToRoot false,
     * so no parent layout parameters apply to the root view.
     */
    @NonNull
    public static ActivityDomainNameSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with the default component filled in; when attachToRoot is
     * true the root is added to viewGroup during inflation.
     */
    @NonNull
    public static ActivityDomainNameSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate paths end here or in the two-argument form, and both pass the same layout id as
     * bind.
     */
    @Deprecated
    @NonNull
    public static ActivityDomainNameSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        return (ActivityDomainNameSwitchBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492913, viewGroup, attachToRoot, obj);
    }

    /**
     * Equivalent to the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityDomainNameSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityDomainNameSwitchBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492913, null, false, obj);
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty and requests a rebind after
     * storing the value.
     */
    public abstract void setListener(@Nullable DomainNameSwitchActivity.UrlSwitchHelper listener);

    /**
     * May return null before setListener is called or after null is passed to it.
     */
    @Nullable
    public DomainNameSwitchActivity.UrlSwitchHelper getListener() {
        return mListener;
    }
}
