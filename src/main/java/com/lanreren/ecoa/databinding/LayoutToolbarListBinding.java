/*
 * Declares the typed view fields for a layout that combines a toolbar and title with a refreshable
 * list, along with static factories that inflate or bind it. Every inflate and bind overload
 * resolves to one layout identifier, and the overloads without a component pass along
 * DataBindingUtil's default component. A concrete subclass supplies the four views, which are
 * stored once in the constructor.
 */
package com.lanreren.ecoa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutToolbarListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the four views in the order given. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass may watch.
   */
  public LayoutToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, Toolbar toolbar,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarListBinding>inflateInternal(inflater, 2131492973, null, false, component);
  }

  /**
   * When attachToParent is true, the inflated root is added to parent. In either case, parent
   * supplies the root's layout params.
   */
  @NonNull
  public static LayoutToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarListBinding>inflateInternal(inflater, 2131492973, parent, attachToParent, component);
  }

  /**
   * Binds a view that is already inflated. The cast holds only if that view came from this same
   * layout.
   */
  public static LayoutToolbarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolbarListBinding)bind(component, view, 2131492973);
  }
}
