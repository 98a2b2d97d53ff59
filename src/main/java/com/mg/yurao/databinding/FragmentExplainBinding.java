/*
 * Gives the static ways to get a FragmentExplainBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_explain, and both bind overloads end in
 * ViewDataBinding.bind with the same layout. The overloads without a component fill in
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
 * Binding for R.layout.fragment_explain, the help page. It binds no views.
 */
public abstract class FragmentExplainBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so subclasses pass only the component, the root and the observed
   * field count.
   */
  protected FragmentExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explain, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explain, null, false, component);
  }

  public static FragmentExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_explain.
    return (FragmentExplainBinding)ViewDataBinding.bind(component, view, R.layout.fragment_explain);
  }
}
