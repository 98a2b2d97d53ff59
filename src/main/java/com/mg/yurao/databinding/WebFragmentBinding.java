/*
 * Declares the typed binding for web_fragment, exposing its web view, progress bar and container
 * as final fields. Static factories either inflate the layout or bind a view that already exists.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one. Those overloads reach ViewDataBinding, which returns the
 * concrete subclass, such as WebFragmentBindingImpl.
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
 * Binding for R.layout.web_fragment: the web view, its progress bar and the error view shown
 * when a page fails.
 */
public abstract class WebFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.mg.yurao.web.base.X5WebView webView;

  /**
   * Subclasses pass in the views they found; _localFieldCount is how many observable fields the
   * binding watches, and WebFragmentBindingImpl passes zero.
   */
  protected WebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout container
      , android.widget.ProgressBar progressBar
      , com.mg.yurao.web.base.X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters, and the inflated view is
    // returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.web_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.web_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from web_fragment, using the default component.
   */
  public static WebFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of web_fragment.
    return (WebFragmentBinding)ViewDataBinding.bind(component, view, R.layout.web_fragment);
  }
}
