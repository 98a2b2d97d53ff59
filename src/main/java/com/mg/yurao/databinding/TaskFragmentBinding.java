/*
 * Gives typed access to six views of the task_fragment layout, including a RecyclerView and a
 * RelativeLayout root container. Static factories inflate that layout or bind to a view already
 * inflated from it. The overloads without a component argument supply DataBindingUtil's default
 * component. The others call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.task_fragment. Subclasses pass the located views to the protected constructor, which
 * keeps them in final fields.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.yurao.R;

public abstract class TaskFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The order is iconView, taskList, titleText, dateText, statusText, rootLayout. The three
   * TextViews can be swapped with no type error, so a subclass must follow this order.
   */
  protected TaskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView taskList, TextView titleText, TextView dateText,
      TextView statusText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.taskList = taskList;
    this.titleText = titleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and attach false give back a root with no parent, which the caller places
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment, null, false, component);
  }

  public static TaskFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from task_fragment, whose id is passed so the
    // matching binding type comes back.
    return (TaskFragmentBinding)ViewDataBinding.bind(component, view, R.layout.task_fragment);
  }
}
