/*
 * Exposes the views of settings_activity as final fields and offers the static inflate and bind
 * entry points, which create or find the concrete binding through the data binding library. Each
 * overload without a component passes DataBindingUtil's default component on to a deprecated
 * overload. Those call inflateInternal or ViewDataBinding.bind with the settings_activity layout
 * id, and every inflate path reaches inflateInternal.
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
 * Binding for R.layout.settings_activity: the included top_head bar and the container the
 * hosted fragment goes in.
 */
public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout settings;

  /**
   * This is a binding object, not a View. Its root view sits inside this layout's tree, and its
   * own fields reach the bar's views.
   */
  @NonNull
  public final com.mg.yurao.databinding.TopHeadBinding topHead;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   * SettingsActivityBindingImpl passes 1, for the included bar.
   */
  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout settings
      , com.mg.yurao.databinding.TopHeadBinding topHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settings = settings;
    this.topHead = topHead;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that inflates with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is also
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  public static SettingsActivityBinding bind(@NonNull View view) {
    // The cast in the other overload fails if the view was inflated from a different layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of settings_activity.
    return (SettingsActivityBinding)ViewDataBinding.bind(component, view, R.layout.settings_activity);
  }
}
