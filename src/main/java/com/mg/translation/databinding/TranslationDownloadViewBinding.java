/*
 * Makes four views of the translation_download_view layout available as typed fields, and offers
 * static factories that inflate that layout or bind an existing view of it. The short inflate
 * overloads forward the default binding component until inflateInternal is reached. bind forwards
 * to ViewDataBinding.bind, again with R.layout.translation_download_view. The subclass supplies
 * the views through the protected constructor.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class TranslationDownloadViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * The layout's root, slot 0 in the subclass's bindings array.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Comes from slot 1, which the id table fills from the view with id
   * translation_alert_dialog_root_view, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Slot 3, the view with id close_btn.
   */
  @NonNull
  public final ImageView closeView;

  /**
   * Parameter order is title, root, content, close. The subclass feeds slots 2, 0, 1, 3 to match.
   */
  protected TranslationDownloadViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, RelativeLayout rootLayout,
      LinearLayout contentLayout, ImageView closeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.closeView = closeView;
  }

  @NonNull
  public static TranslationDownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TranslationDownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslationDownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.translation_download_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TranslationDownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root because the parent is null and attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.translation_download_view, null, false, component);
  }

  public static TranslationDownloadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslationDownloadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranslationDownloadViewBinding)ViewDataBinding.bind(component, view, R.layout.translation_download_view);
  }
}
