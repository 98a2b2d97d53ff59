/*
 * Gives typed access to the single FrameLayout of the task_activity layout. It provides static
 * factories that inflate the layout or bind to an existing view of it. The overloads without a
 * component argument supply DataBindingUtil's default component. The component-taking overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.task_activity.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public abstract class TaskActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Only one view, the root FrameLayout, is passed through, so rootLayout is the whole layout.
   */
  protected TaskActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static TaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false returns a detached root, which the caller attaches itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_activity, null, false, component);
  }

  public static TaskActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from task_activity, the layout id handed to bind.
    return (TaskActivityBinding)ViewDataBinding.bind(component, view, R.layout.task_activity);
  }
}
