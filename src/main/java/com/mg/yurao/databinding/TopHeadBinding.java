/*
 * Exposes the Toolbar, LinearLayout and title TextView of top_head as final fields, and offers
 * static inflate and bind entry points for bindings of that layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind with the top_head layout id. SettingsActivityBinding and
 * WebActivityBinding hold a TopHeadBinding as a field for the bar they include.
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
 * Binding for R.layout.top_head (subclass ToolbarTitleBinding): a toolbar with a centred
 * title, included by settings_activity and web_activity.
 */
public abstract class TopHeadBinding extends ViewDataBinding {
  /**
   * This is the androidx.appcompat Toolbar, so it can be passed to an AppCompatActivity's
   * setSupportActionBar.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Setting text here changes only the view. Nothing in the binding tracks it.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * Stores the three views found by the subclass, unchanged, in final fields.
   */
  protected TopHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.Toolbar toolbar
      , android.widget.LinearLayout contentLayout
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.title = title;
  }

  @NonNull
  public static TopHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.top_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.top_head, null, false, component);
  }

  public static TopHeadBinding bind(@NonNull View view) {
    // Uses the default component. The other overload's cast fails for a view from another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of top_head.
    return (TopHeadBinding)ViewDataBinding.bind(component, view, R.layout.top_head);
  }
}
