/*
 * Exposes the FrameLayout and the included top_head binding of web_activity as final fields, and
 * offers static inflate and bind entry points for that layout. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones. Those call inflateInternal, or
 * ViewDataBinding.bind for an existing view, with the web_activity layout id.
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
 * Binding for R.layout.web_activity: the included top_head bar and the container of the web
 * fragment.
 */
public abstract class WebActivityBinding extends ViewDataBinding {
  /**
   * The field is named settings, like the container in SettingsActivityBinding, but here it is
   * bound from web_activity.
   */
  @NonNull
  public final android.widget.FrameLayout settings;

  /**
   * A binding object, not a View. The bar's views are reached through its fields, such as
   * topHeadView.title.
   */
  @NonNull
  public final com.mg.yurao.databinding.TopHeadBinding topHeadView;

  protected WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout settings
      , com.mg.yurao.databinding.TopHeadBinding topHeadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settings = settings;
    this.topHeadView = topHeadView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.web_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.web_activity, null, false, component);
  }

  public static WebActivityBinding bind(@NonNull View view) {
    // The view must be the root of web_activity, or the cast in the other overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of web_activity.
    return (WebActivityBinding)ViewDataBinding.bind(component, view, R.layout.web_activity);
  }
}
