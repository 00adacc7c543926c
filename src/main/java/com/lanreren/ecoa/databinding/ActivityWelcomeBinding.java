/*
 * Entry points that produce the splash screen binding: bind wraps a view that is already inflated,
 * and inflate builds the view tree. Both work on the same layout id. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads. Those
 * deprecated overloads do the work through ViewDataBinding.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the splash screen. The screen reads no views and declares no variables.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object obj) {
        // Delegates to ViewDataBinding.bind with the layout id and casts the result to this type.
        return (ActivityWelcomeBinding) bind(obj, view, 2131492923);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through the two-argument deprecated overload, which inflates with no parent and
        // without attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        return (ActivityWelcomeBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492923, viewGroup, attachToRoot, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against any container and the view is left unattached.
        return (ActivityWelcomeBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492923, null, false, obj);
    }
}
