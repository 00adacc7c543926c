/*
 * Holds references to the views of one layout and offers static factories that bind an existing
 * view tree or inflate that layout. Each factory returns whatever binding the data binding library
 * creates for the layout id, cast to this type. The plain bind and inflate methods supply
 * DataBindingUtil's default component to the deprecated variants, which take it explicitly.
 * ActivityScheduleDetailsBindingImpl fills the fields by passing views in this constructor's
 * parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanreren.common.weight.customview.CustomScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityScheduleDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView locationText;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView rightText;

    /**
     * Parameter order differs from field order, and callers must follow the parameters. viewId is
     * passed to ViewDataBinding as its count of observable fields, and the Impl passes 0.
     */
    public ActivityScheduleDetailsBinding(Object bindingComponent, View root, int viewId, AppCompatImageView backIconAppCompatImageView, AppCompatTextView titleViewAppCompatTextView, AppCompatTextView dateTextAppCompatTextView, AppCompatTextView timeTextAppCompatTextView, AppCompatTextView locationTextAppCompatTextView, CustomScrollView scrollViewCustomScrollView, AppCompatImageView avatarImageAppCompatImageView, SmartRefreshLayout refreshLayoutSmartRefreshLayout, RecyclerView listViewRecyclerView, Toolbar toolbarToolbar, AppCompatTextView rightTextAppCompatTextView) {

        super(bindingComponent, root, viewId);

        this.backIcon = backIconAppCompatImageView;
        this.titleView = titleViewAppCompatTextView;
        this.dateText = dateTextAppCompatTextView;
        this.timeText = timeTextAppCompatTextView;
        this.locationText = locationTextAppCompatTextView;
        this.scrollView = scrollViewCustomScrollView;
        this.avatarImage = avatarImageAppCompatImageView;
        this.refreshLayout = refreshLayoutSmartRefreshLayout;
        this.listView = listViewRecyclerView;
        this.toolbar = toolbarToolbar;
        this.rightText = rightTextAppCompatTextView;
    }

    @Deprecated
    public static ActivityScheduleDetailsBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {

        // Looks up or creates the binding for root against this layout id and casts it.
        return (ActivityScheduleDetailsBinding) ViewDataBinding.bind(bindingComponent, root, 2131492919);
    }

    public static ActivityScheduleDetailsBinding bind(@NonNull View root) {

        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScheduleDetailsBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {

        // Inflates the layout under container and attaches the result only when attachToParent is
        // true.
        return (ActivityScheduleDetailsBinding) inflateInternal(layoutInflater, 2131492919, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityScheduleDetailsBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {

        // With a null parent and false, the inflated view is neither attached nor given layout
        // parameters from a parent.
        return (ActivityScheduleDetailsBinding) inflateInternal(layoutInflater, 2131492919, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflateWithGroup, but with the default component.
     */
    @NonNull
    public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToParent) {

        return inflateWithGroup(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
