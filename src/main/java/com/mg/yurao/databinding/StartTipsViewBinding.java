/*
 * Exposes the TextView and LinearLayout of start_tips_view as final fields, and offers static
 * inflate and bind entry points for the binding of that layout. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones. Those create the binding with
 * inflateInternal, or find it for an existing view with ViewDataBinding.bind, using the
 * start_tips_view layout id.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

/**
 * Binding for R.layout.start_tips_view (subclass TipsViewBindingImpl): one tip text in a
 * LinearLayout.
 */
public abstract class StartTipsViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tipsView;

  /**
   * The LinearLayout is a field of its own, apart from the root view that getRoot returns.
   */
  @NonNull
  public final android.widget.LinearLayout tipsLayout;

  protected StartTipsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tipsView
      , android.widget.LinearLayout tipsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsView = tipsView;
    this.tipsLayout = tipsLayout;
  }

  @NonNull
  public static StartTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StartTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so this call behaves like the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout params, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.start_tips_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StartTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.start_tips_view, null, false, component);
  }

  public static StartTipsViewBinding bind(@NonNull View view) {
    // The view must already be a start_tips_view root, or the cast in the other overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartTipsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of start_tips_view.
    return (StartTipsViewBinding)ViewDataBinding.bind(component, view, R.layout.start_tips_view);
  }
}
