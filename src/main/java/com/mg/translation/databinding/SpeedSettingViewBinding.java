/*
 * Holds typed references to the views of speed_setting_view: a ConstraintLayout root with a title,
 * close and top images, a hide-source checkbox and label, two seek bars with caption and value
 * texts, and two RecyclerViews. The protected constructor only stores what it is given, so which
 * view lands in which field depends on the argument order a subclass uses. Every static inflate
 * and bind overload passes that one layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the short forms fill in DataBindingUtil's default component.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SpeedSettingViewBinding extends ViewDataBinding {
  /**
   * Filled from the view with id apha_textsize (slot 12), not from the alpha caption, which is
   * alphaTextView.
   */
  @NonNull
  public final TextView alphaTextSize;

  @NonNull
  public final ImageView closeButton;

  /**
   * Filled from the view with id recyclerview (slot 14), which sits next to
   * text_background_textview in the id table.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView settingTitle;

  /**
   * Filled from size_textsize (slot 9); the caption above the size seek bar is textSizeTextView
   * instead.
   */
  @NonNull
  public final TextView sizeTextSize;

  /**
   * Typed only as View, so callers get nothing beyond View methods on it.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatCheckBox hideSourceSwitch;

  @NonNull
  public final TextView hideSourceText;

  /**
   * Filled from speed_top_view (slot 1).
   */
  @NonNull
  public final ImageView topView;

  @NonNull
  public final TextView alphaTextView;

  @NonNull
  public final TextView backgroundTextView;

  @NonNull
  public final TextView textSizeTextView;

  /**
   * Filled from textapha_seekbar (slot 11).
   */
  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final TextView textColorTextView;

  @NonNull
  public final RecyclerView textColorRecyclerView;

  /**
   * Filled from textsize_seekbar (slot 8).
   */
  @NonNull
  public final SeekBar textSizeSeekBar;

  /**
   * The layout root (slot 0); the subclass clears its tag before storing the binding on it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The subclass passes every view positionally, so this parameter order must match its casts;
   * swapping two TextView arguments would still compile but would bind the wrong views.
   */
  protected SpeedSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alphaTextSize, ImageView closeButton, RecyclerView recyclerView,
      TextView settingTitle, TextView sizeTextSize, View spaceView,
      AppCompatCheckBox hideSourceSwitch, TextView hideSourceText, ImageView topView,
      TextView alphaTextView, TextView backgroundTextView, TextView textSizeTextView,
      SeekBar alphaSeekBar, TextView textColorTextView, RecyclerView textColorRecyclerView,
      SeekBar textSizeSeekBar, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaTextSize = alphaTextSize;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.settingTitle = settingTitle;
    this.sizeTextSize = sizeTextSize;
    this.spaceView = spaceView;
    this.hideSourceSwitch = hideSourceSwitch;
    this.hideSourceText = hideSourceText;
    this.topView = topView;
    this.alphaTextView = alphaTextView;
    this.backgroundTextView = backgroundTextView;
    this.textSizeTextView = textSizeTextView;
    this.alphaSeekBar = alphaSeekBar;
    this.textColorTextView = textColorTextView;
    this.textColorRecyclerView = textColorRecyclerView;
    this.textSizeSeekBar = textSizeSeekBar;
    this.rootView = rootView;
  }

  @NonNull
  public static SpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root with attachToRoot false only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, com.mg.translation.R.layout.speed_setting_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return ViewDataBinding.inflateInternal(inflater, com.mg.translation.R.layout.speed_setting_view, null, false, component);
  }

  public static SpeedSettingViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from speed_setting_view, the id passed to bind.
    return (SpeedSettingViewBinding)ViewDataBinding.bind(component, view, com.mg.translation.R.layout.speed_setting_view);
  }
}
