/*
 * Exposes the single TextView of the spanner_item_view layout as a typed field and gives static
 * ways to obtain a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id. Every bind overload ends in ViewDataBinding.bind with the same id. The
 * overloads without a component argument fill in DataBindingUtil's default component, so callers
 * need not pass one.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannerItemViewBinding extends ViewDataBinding {
  /**
   * This is the layout's root view; SpannerItemViewBindingImpl fills it from slot 0.
   */
  @NonNull
  public final TextView itemTextView;

  protected SpannerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTextView = itemTextView;
  }

  @NonNull
  public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params and the view
    // is not added to it.
    return ViewDataBinding.inflateInternal(inflater, com.mg.translation.R.layout.spanner_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, com.mg.translation.R.layout.spanner_item_view, null, false, component);
  }

  public static SpannerItemViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpannerItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from spanner_item_view, because bind looks up the
    // binding for that layout id.
    return (SpannerItemViewBinding)ViewDataBinding.bind(component, view, com.mg.translation.R.layout.spanner_item_view);
  }
}
