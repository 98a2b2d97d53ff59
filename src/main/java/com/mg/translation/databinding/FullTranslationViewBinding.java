/*
 * Gives typed access to the single FrameLayout of the full_translation_view layout, and supplies
 * static factories that inflate that layout or attach to an existing view of it. Overloads without
 * a component pass the library's default component. All of them end in inflateInternal or
 * ViewDataBinding.bind with R.layout.full_translation_view, and the concrete subclass assigns the
 * field.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class FullTranslationViewBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from slot 0 of the subclass's bindings array; no other view is
   * mapped.
   */
  @NonNull
  public final FrameLayout frameLayout;

  protected FullTranslationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static FullTranslationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FullTranslationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root leaves the view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullTranslationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.full_translation_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FullTranslationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.full_translation_view, null, false, component);
  }

  public static FullTranslationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullTranslationViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FullTranslationViewBinding)ViewDataBinding.bind(component, view, R.layout.full_translation_view);
  }
}
