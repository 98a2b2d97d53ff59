/*
 * Exposes the three image views of the float_capture layout as typed fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in the library's inflateInternal or bind call with R.layout.float_capture. Overloads given
 * no component use the default binding component. The concrete subclass fills the fields.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class FloatCaptureBinding extends ViewDataBinding {
  /**
   * Taken from slot 2 of the subclass's bindings array, which the id table fills from the view
   * with id iv_auto; captureImageView below comes from slot 1, id iv_capture.
   */
  @NonNull
  public final ImageView autoImageView;

  @NonNull
  public final ImageView captureImageView;

  /**
   * Taken from slot 3, the view with id prpgressbar, cast to ImageView.
   */
  @NonNull
  public final ImageView progressImageView;

  protected FloatCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoImageView, ImageView captureImageView, ImageView progressImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoImageView = autoImageView;
    this.captureImageView = captureImageView;
    this.progressImageView = progressImageView;
  }

  @NonNull
  public static FloatCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.float_capture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FloatCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.float_capture, null, false, component);
  }

  public static FloatCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatCaptureBinding)ViewDataBinding.bind(component, view, R.layout.float_capture);
  }
}
