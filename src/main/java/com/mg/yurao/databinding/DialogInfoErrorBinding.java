/*
 * Gives typed access to the seven views of the dialog_info_error layout: two images, four texts
 * and a RelativeLayout root container. Its static factories either inflate the layout or bind to a
 * view already inflated from it. The overloads without a component argument supply
 * DataBindingUtil's default component. The component-taking overloads do the work through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_info_error.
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

public abstract class DialogInfoErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView extraText;

  /**
   * The arguments run iconView, titleText, rootLayout, contentText, actionText, closeIcon,
   * extraText. The four TextViews can be swapped without a type error, so a subclass must keep
   * this order.
   */
  protected DialogInfoErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, RelativeLayout rootLayout, TextView contentText,
      TextView actionText, ImageView closeIcon, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.actionText = actionText;
    this.closeIcon = closeIcon;
    this.extraText = extraText;
  }

  @NonNull
  public static DialogInfoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInfoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_info_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInfoErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root comes back without a parent, and attach false means the caller must add it
    // to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_info_error, null, false, component);
  }

  public static DialogInfoErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_info_error, whose id is passed so
    // the matching binding is returned.
    return (DialogInfoErrorBinding)ViewDataBinding.bind(component, view, R.layout.dialog_info_error);
  }
}
