/*
 * Holds the three id-bearing views of R.layout.fragment_time and gives the static inflate and bind
 * entry points for it. A subclass passes the mapped views to the protected constructor, which
 * stores them in same-named final fields. The overloads without a component use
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
 * Binding for R.layout.fragment_time, the older home screen: the count, the watch-a-video button
 * and the start and stop button.
 */
public abstract class FragmentTimeBinding extends ViewDataBinding {
  /**
   * All three fields are TextViews, including the two named as buttons, so click handling goes on
   * the TextView itself.
   */
  @NonNull
  public final android.widget.TextView lookVideoBtn;

  @NonNull
  public final android.widget.TextView translateTimeTextview;

  @NonNull
  public final android.widget.TextView translationStartBtn;

  /**
   * Arguments come in name order, which differs from the slot order the subclass receives them in;
   * all three share a type, so a swap would go unnoticed.
   */
  protected FragmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView lookVideoBtn
      , android.widget.TextView translateTimeTextview
      , android.widget.TextView translationStartBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lookVideoBtn = lookVideoBtn;
    this.translateTimeTextview = translateTimeTextview;
    this.translationStartBtn = translationStartBtn;
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, attachToRoot false, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on as given and may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time, null, false, component);
  }

  public static FragmentTimeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_time.
    return (FragmentTimeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_time);
  }
}
