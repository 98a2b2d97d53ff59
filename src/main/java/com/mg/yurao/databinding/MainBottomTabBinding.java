/*
 * Holds the two views of R.layout.layout_main_bottom_tab and gives the static inflate and bind
 * entry points for that layout. A subclass maps ivIcon and tvTitle and hands them to the protected
 * constructor, which stores them in final fields. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.layout_main_bottom_tab: the icon and the title of one tab of the main
 * screen's indicator bar.
 */
public abstract class MainBottomTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * ivIcon and tvTitle differ in type, so passing them swapped fails to compile.
   */
  protected MainBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivIcon
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it reaches inflateInternal unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_bottom_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_bottom_tab, null, false, component);
  }

  public static MainBottomTabBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBottomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_main_bottom_tab.
    return (MainBottomTabBinding)ViewDataBinding.bind(component, view, R.layout.layout_main_bottom_tab);
  }
}
