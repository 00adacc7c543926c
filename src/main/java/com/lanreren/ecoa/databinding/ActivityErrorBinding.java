/*
 * Wraps an error screen's inflated layout as a data-binding object that holds an image, a text, a
 * retry button and a toolbar as typed fields. It has no bindable variables, so its only role is to
 * give callers the views after the static bind or inflate methods hand the layout id to the
 * data-binding library. That library builds the concrete subclass, which passes the located views
 * to the constructor here.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; the generated subclass supplies the located views and the no-op binding logic.
 */
public abstract class ActivityErrorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView errorImage;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final Toolbar toolbarLayout;

    /**
     * Arguments are positional: button, image, text, then toolbar, each stored in one final field.
     */
    public ActivityErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = appCompatButton;
        this.errorImage = appCompatImageView;
        this.errorText = appCompatTextView;
        this.toolbarLayout = toolbar;
    }

    /**
     * Fills in the default component and reuses the two-argument overload, so both bind forms
     * share one layout id.
     */
    public static ActivityErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding already on this view, or a newly built one, cast to this type.
     */
    @Deprecated
    public static ActivityErrorBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityErrorBinding) bind(obj, view, 2131492914);
    }

    /**
     * Ends in the two-argument component form, which inflates with a null parent and attachToRoot
     * false.
     */
    @NonNull
    public static ActivityErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form using the default component.
     */
    @NonNull
    public static ActivityErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id matches the one bind uses, so inflating and binding both produce this type.
     */
    @Deprecated
    @NonNull
    public static ActivityErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        return (ActivityErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492914, viewGroup, attachToRoot, obj);
    }

    /**
     * Shorthand for the four-argument form with no parent and no attachment.
     */
    @Deprecated
    @NonNull
    public static ActivityErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492914, null, false, obj);
    }
}
