/*
 * Holds typed references to the views of translation_result_dialog_view: a RelativeLayout root
 * containing a LinearLayout, a ProgressBar, an EditText for the source, a translated TextView, a
 * source/destination label and four ImageViews. The protected constructor stores its arguments in
 * parameter order, and that order is the only link between each field and a view. The static
 * inflate overloads call ViewDataBinding.inflateInternal, and the bind overloads call
 * ViewDataBinding.bind, both with this layout id. The forms without a component supply
 * DataBindingUtil's default.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TranslationResultDialogViewBinding extends ViewDataBinding {
  /**
   * Filled from progressbar (slot 9).
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The layout root (slot 0); its tag is cleared before the binding is stored on it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Filled from translation_alert_dialog_root_view (slot 1), which is a child of the root rather
   * than the root itself.
   */
  @NonNull
  public final LinearLayout alertDialogRootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView copyButton;

  /**
   * Declared as EditText and filled from translation_result_source_textview (slot 5).
   */
  @NonNull
  public final EditText sourceTextView;

  @NonNull
  public final ImageView translateButton;

  @NonNull
  public final TextView translateTextView;

  /**
   * Filled from translation_source_copy_btn (slot 2); copyButton instead comes from
   * translation_result_copy_btn (slot 8).
   */
  @NonNull
  public final ImageView sourceCopyButton;

  /**
   * Filled from translation_source_dest_text (slot 3).
   */
  @NonNull
  public final TextView sourceDestText;

  /**
   * There are four ImageView parameters in a row of similar names, so the subclass's casts must
   * follow this order exactly; a swap would compile and wire the wrong buttons.
   */
  protected TranslationResultDialogViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RelativeLayout rootLayout,
      LinearLayout alertDialogRootView, ImageView closeButton, ImageView copyButton,
      EditText sourceTextView, ImageView translateButton, TextView translateTextView,
      ImageView sourceCopyButton, TextView sourceDestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.alertDialogRootView = alertDialogRootView;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.sourceTextView = sourceTextView;
    this.translateButton = translateButton;
    this.translateTextView = translateTextView;
    this.sourceCopyButton = sourceCopyButton;
    this.sourceDestText = sourceDestText;
  }

  @NonNull
  public static TranslationResultDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TranslationResultDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslationResultDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, root only provides layout params.
    return ViewDataBinding.inflateInternal(inflater, com.mg.translation.R.layout.translation_result_dialog_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TranslationResultDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, com.mg.translation.R.layout.translation_result_dialog_view, null, false, component);
  }

  public static TranslationResultDialogViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslationResultDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from translation_result_dialog_view, the id bind looks up.
    return (TranslationResultDialogViewBinding)ViewDataBinding.bind(component, view, com.mg.translation.R.layout.translation_result_dialog_view);
  }
}
