/*
 * Holds the single list view of the contrast screen and the static factories that inflate
 * R.layout.contrast_fragment or wrap its root. inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal, while bind
 * ends in ViewDataBinding.bind and casts the result to this type.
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
 * Binding for R.layout.contrast_fragment: the list of source and translated lines.
 */
public abstract class ContrastFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stores the list exactly as given; a concrete subclass is expected to pass the RecyclerView it
   * found in the tree.
   */
  protected ContrastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ContrastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContrastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; passing the container as root resolves the root element's
    // layout_ attributes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContrastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.contrast_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContrastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, so its layout_ attributes
    // wait until the caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.contrast_fragment, null, false, component);
  }

  public static ContrastFragmentBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of contrast_fragment, the same condition
    // stated for the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContrastFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of contrast_fragment.
    return (ContrastFragmentBinding)ViewDataBinding.bind(component, view, R.layout.contrast_fragment);
  }
}
