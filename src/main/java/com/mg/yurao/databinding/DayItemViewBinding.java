/*
 * Gives typed access to the seven views of the day_item_view layout, and provides static factories
 * that inflate the layout or bind to an existing view of it. The overloads without a component
 * argument pass DataBindingUtil's default component on. The overloads that take one call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.day_item_view. The
 * protected constructor is how a subclass hands over the located views, which are kept in final
 * fields.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public abstract class DayItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayButton;

  @NonNull
  public final TextView dayContentText;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView dayTitleText;

  @NonNull
  public final ImageView dayTypeIcon;

  @NonNull
  public final TextView numText;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The argument order is dayButton, dayContentText, dayIcon, dayTitleText, dayTypeIcon, numText,
   * topLayout. Four of these are TextViews, so swapping any two of them compiles and runs but puts
   * views in the wrong fields.
   */
  protected DayItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayButton, TextView dayContentText, ImageView dayIcon, TextView dayTitleText,
      ImageView dayTypeIcon, TextView numText, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayButton = dayButton;
    this.dayContentText = dayContentText;
    this.dayIcon = dayIcon;
    this.dayTitleText = dayTitleText;
    this.dayTypeIcon = dayTypeIcon;
    this.numText = numText;
    this.topLayout = topLayout;
  }

  @NonNull
  public static DayItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DayItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.day_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DayItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach false, the inflated root is returned unattached, without
    // parent-derived layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.day_item_view, null, false, component);
  }

  public static DayItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to day_item_view, whose layout id is passed so that the
    // matching binding is produced.
    return (DayItemViewBinding)ViewDataBinding.bind(component, view, R.layout.day_item_view);
  }
}
