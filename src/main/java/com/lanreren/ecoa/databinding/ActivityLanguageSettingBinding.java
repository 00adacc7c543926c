/*
 * Wraps a language-setting screen's inflated layout as a data-binding object that exposes a
 * confirm button, a list, a toolbar, a title text and a divider view as typed fields. No bindable
 * variables are declared, so callers use it only to reach the views. The static bind and inflate
 * methods pass the layout id to the data-binding library, which builds the concrete subclass; that
 * subclass fills the fields through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract; the generated subclass finds the views and fills these fields.
 */
public abstract class ActivityLanguageSettingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    /**
     * Typed as a plain View, so a caller gets no narrower API for it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView languageList;
    @NonNull
    public final Toolbar toolbarLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Argument order is button, list, toolbar, text, then divider, and each is stored in one final
     * field.
     */
    public ActivityLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton appCompatButton, RecyclerView recyclerView, Toolbar toolbar, AppCompatTextView appCompatTextView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = appCompatButton;
        this.languageList = recyclerView;
        this.toolbarLayout = toolbar;
        this.titleText = appCompatTextView;
        this.divider = view;
    }

    /**
     * Uses the default component and the two-argument overload, so both bind forms resolve the
     * same layout id.
     */
    public static ActivityLanguageSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the existing binding for this view, or builds one, and casts it to this type.
     */
    @Deprecated
    public static ActivityLanguageSettingBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityLanguageSettingBinding) bind(obj, view, 2131492915);
    }

    /**
     * Ends in the component form, which inflates with a null parent and attachToRoot false.
     */
    @NonNull
    public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form using the default component.
     */
    @NonNull
    public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the same layout id as bind, so both paths yield this binding type.
     */
    @Deprecated
    @NonNull
    public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        return (ActivityLanguageSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492915, viewGroup, attachToRoot, obj);
    }

    /**
     * Shorthand for the four-argument form with no parent and no attachment.
     */
    @Deprecated
    @NonNull
    public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityLanguageSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492915, null, false, obj);
    }
}
