/*
 * Exposes final references to the ten identified views of the language picker and inflates or
 * wraps that layout. The views are the source and target labels, a center control, a close
 * control, a search field, a NestedScrollView, two tip texts, a further text, and two RecyclerView
 * lists. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.bottom_layout, and each bind overload ends in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in wherever no component is passed. The
 * protected constructor stores the ten views exactly as passed, so the concrete binding must
 * supply them in declaration order.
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
 * Binding for R.layout.bottom_layout: the language picker with the two sides, swap, search,
 * the common list and the full list.
 */
public abstract class BottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView centerView;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView commonAllTips;

  /**
   * This list and recyclerView are separate widgets; each needs its own adapter and layout manager
   * before it shows any rows.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commonRecyclerView;

  @NonNull
  public final android.widget.TextView commonTips;

  /**
   * Text typed here is read through getText(), which returns an Editable rather than a String.
   */
  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView sourceText;

  @NonNull
  public final android.widget.TextView toText;

  /**
   * The ten views are stored with no lookup or null check. Several arguments share the TextView
   * type, so a swapped order still compiles but binds the wrong view.
   */
  protected BottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView centerView
      , android.widget.TextView closeButton
      , android.widget.TextView commonAllTips
      , androidx.recyclerview.widget.RecyclerView commonRecyclerView
      , android.widget.TextView commonTips
      , android.widget.EditText editText
      , androidx.core.widget.NestedScrollView nestedScrollView
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.TextView sourceText
      , android.widget.TextView toText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerView = centerView;
    this.closeButton = closeButton;
    this.commonAllTips = commonAllTips;
    this.commonRecyclerView = commonRecyclerView;
    this.commonTips = commonTips;
    this.editText = editText;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.sourceText = sourceText;
    this.toText = toText;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the container given as root resolves the root's layout_
    // attributes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, because the parent is null and attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_layout, null, false, component);
  }

  public static BottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of bottom_layout.
    return (BottomLayoutBinding)ViewDataBinding.bind(component, view, R.layout.bottom_layout);
  }
}
