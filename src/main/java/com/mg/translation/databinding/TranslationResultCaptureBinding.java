/*
 * Holds typed references to the views of translation_result_capture: a FrameLayout root, an
 * Overlay view, three ImageViews and a tips TextView. The protected constructor stores the views
 * in parameter order, and a subclass must pass them in that order. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind, both with this
 * layout id. The forms without a component use DataBindingUtil's default.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.view.Overlay;

public abstract class TranslationResultCaptureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copySourceButton;

  @NonNull
  public final ImageView copyTranslateButton;

  /**
   * Typed as the project's Overlay view, so a matching cast happens when the subclass fills it.
   */
  @NonNull
  public final Overlay overlay;

  /**
   * The layout root (slot 0); its tag is cleared before the binding is stored on it.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView settingButton;

  /**
   * Filled from tips_view (slot 5).
   */
  @NonNull
  public final TextView tipsView;

  /**
   * The argument order must match the subclass's casts; copySourceButton and copyTranslateButton
   * share the ImageView type, so swapping them would still compile.
   */
  protected TranslationResultCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copySourceButton, ImageView copyTranslateButton, Overlay overlay,
      FrameLayout rootLayout, ImageView settingButton, TextView tipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copySourceButton = copySourceButton;
    this.copyTranslateButton = copyTranslateButton;
    this.overlay = overlay;
    this.rootLayout = rootLayout;
    this.settingButton = settingButton;
    this.tipsView = tipsView;
  }

  @NonNull
  public static TranslationResultCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TranslationResultCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslationResultCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, root only provides layout params.
    return ViewDataBinding.inflateInternal(inflater, com.mg.translation.R.layout.translation_result_capture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TranslationResultCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container.
    return ViewDataBinding.inflateInternal(inflater, com.mg.translation.R.layout.translation_result_capture, null, false, component);
  }

  public static TranslationResultCaptureBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslationResultCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from translation_result_capture, the layout id looked up by
    // bind.
    return (TranslationResultCaptureBinding)ViewDataBinding.bind(component, view, com.mg.translation.R.layout.translation_result_capture);
  }
}
