/*
 * Exposes eight views of the translation_no_count_view layout as typed fields, and supplies static
 * factories to inflate that layout or bind a view built from it. Shorter overloads add the default
 * binding component and forward to the longer ones. Those call inflateInternal or
 * ViewDataBinding.bind with R.layout.translation_no_count_view. The concrete subclass reorders its
 * bindings slots into the constructor's parameter order.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class TranslationNoCountViewBinding extends ViewDataBinding {
  /**
   * Slot 7, id btnAction; cancelButton below is slot 6, id btnCancel.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Slot 1, id clRoot, a view inside containerLayout, which is the layout root at slot 0.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentTextView;

  /**
   * Slot 5, id remove_ad_textview; contentTextView above is slot 4 and titleTextView below is slot
   * 3.
   */
  @NonNull
  public final TextView removeAdTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Parameter order differs from slot order; the subclass passes slots 7, 6, 1, 2, 4, 5, 3, 0, so
   * both must change together.
   */
  protected TranslationNoCountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, Button cancelButton, RelativeLayout rootLayout, ImageView closeButton,
      TextView contentTextView, TextView removeAdTextView, TextView titleTextView,
      RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.contentTextView = contentTextView;
    this.removeAdTextView = removeAdTextView;
    this.titleTextView = titleTextView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static TranslationNoCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TranslationNoCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslationNoCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.translation_no_count_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TranslationNoCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result: a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.translation_no_count_view, null, false, component);
  }

  public static TranslationNoCountViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslationNoCountViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranslationNoCountViewBinding)ViewDataBinding.bind(component, view, R.layout.translation_no_count_view);
  }
}
