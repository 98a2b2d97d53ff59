/*
 * Wraps the video_look_progress_view layout, whose only exposed view is a CheckBox. Inflate
 * overloads build the tree with its binding and bind overloads wrap an existing tree; the short
 * overloads pass DataBindingUtil's default component to the deprecated ones that take a component.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public abstract class VideoLookProgressViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  protected VideoLookProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  @NonNull
  public static VideoLookProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoLookProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned standalone without layout params from a
    // container.
    return (VideoLookProgressViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.video_look_progress_view, null, false, component);
  }

  @NonNull
  public static VideoLookProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoLookProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoLookProgressViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.video_look_progress_view, root, attachToRoot, component);
  }

  public static VideoLookProgressViewBinding bind(@NonNull View view) {
    // The view should be the root of a video_look_progress_view tree; its existing CheckBox is
    // reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLookProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoLookProgressViewBinding) ViewDataBinding.bind(component, view,
        R.layout.video_look_progress_view);
  }
}
