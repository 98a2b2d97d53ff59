/*
 * Holds typed references to a DragScaleView and a SelectBtnView from the select_location_view
 * layout, and provides static factories for it. Inflating goes through
 * ViewDataBinding.inflateInternal, and wrapping an existing view goes through
 * ViewDataBinding.bind, both with R.layout.select_location_view. The short overloads only add the
 * default binding component, and a concrete subclass assigns the two fields.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;
import com.mg.translation.view.DragScaleView;
import com.mg.translation.view.SelectBtnView;

public abstract class SelectLocationViewBinding extends ViewDataBinding {
  @NonNull
  public final DragScaleView dragScaleView;

  @NonNull
  public final SelectBtnView selectBtnView;

  /**
   * The local field count is forwarded unchanged to the base class, which sizes its
   * observable-field listener storage from it.
   */
  protected SelectLocationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragScaleView dragScaleView, SelectBtnView selectBtnView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragScaleView = dragScaleView;
    this.selectBtnView = selectBtnView;
  }

  @NonNull
  public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.select_location_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.select_location_view, null, false, component);
  }

  public static SelectLocationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectLocationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the library picks
    // the binding class from the layout id.
    return (SelectLocationViewBinding)ViewDataBinding.bind(component, view, R.layout.select_location_view);
  }
}
