/*
 * Exposes nine views of the translation_dialog_view layout as public fields, and supplies static
 * factories to inflate that layout or bind a view of it. Each short overload adds the default
 * binding component and delegates to an overload that calls inflateInternal or
 * ViewDataBinding.bind with R.layout.translation_dialog_view. The concrete subclass fills the
 * fields from slots in its bindings array.
 */
package com.mg.translation.databinding;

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

import com.mg.translation.R;

public abstract class TranslationDialogViewBinding extends ViewDataBinding {
  /**
   * Filled from slot 8, the view with id btnAction; btnCancel below comes from slot 6, id
   * btnCancel.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView imageView;

  /**
   * Slot 5, id space_center, held as a plain View; spaceView below is slot 7, id space_view.
   */
  @NonNull
  public final View spaceCenter;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView titleView;

  /**
   * The layout's root, slot 0, while alertRootView below is slot 1, the view with id
   * translation_alert_dialog_root_view.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout alertRootView;

  /**
   * Parameters arrive in field order, not slot order; the subclass passes slots 8, 6, 2, 3, 5, 7,
   * 4, 0, 1 to fit, so adding a view means changing both sides together.
   */
  protected TranslationDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView btnCancel, RelativeLayout contentView, ImageView imageView,
      View spaceCenter, View spaceView, TextView titleView, RelativeLayout containerLayout,
      RelativeLayout alertRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.contentView = contentView;
    this.imageView = imageView;
    this.spaceCenter = spaceCenter;
    this.spaceView = spaceView;
    this.titleView = titleView;
    this.containerLayout = containerLayout;
    this.alertRootView = alertRootView;
  }

  @NonNull
  public static TranslationDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TranslationDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslationDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.translation_dialog_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TranslationDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.translation_dialog_view, null, false, component);
  }

  public static TranslationDialogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslationDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranslationDialogViewBinding)ViewDataBinding.bind(component, view, R.layout.translation_dialog_view);
  }
}
