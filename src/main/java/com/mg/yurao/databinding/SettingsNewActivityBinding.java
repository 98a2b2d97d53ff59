/*
 * Exposes the back button, tab bar and pager of settings_new_activity as final fields, and offers
 * static inflate and bind entry points that create or find the concrete binding through the data
 * binding library. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones. Those call inflateInternal, or ViewDataBinding.bind for a view already
 * inflated, always with the settings_new_activity layout id.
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
 * Binding for R.layout.settings_new_activity: the back button, the tab bar and the pager of
 * the four settings pages.
 */
public abstract class SettingsNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView backButton;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The subclass finds the three views in the inflated tree and passes them in, and this
   * constructor only stores them. The fields are final, so they refer to the same views for the
   * binding's whole life.
   */
  protected SettingsNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView backButton
      , com.google.android.material.tabs.TabLayout tabLayout
      , androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SettingsNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // window or a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_new_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_new_activity, null, false, component);
  }

  public static SettingsNewActivityBinding bind(@NonNull View view) {
    // Uses the default component. The other overload casts the result, which fails for a view from
    // another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of settings_new_activity.
    return (SettingsNewActivityBinding)ViewDataBinding.bind(component, view, R.layout.settings_new_activity);
  }
}
