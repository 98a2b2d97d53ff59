/*
 * Gives typed access to the six views of the contrast_item_view layout, and provides static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.contrast_item_view. A subclass supplies the view references through the protected
 * constructor, which stores them in final fields so callers reach the views directly.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public abstract class ContrastItemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView destText;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive in the order bottomSpace, arrowRight, icon, rootLayout, destText, titleText.
   * A subclass that swaps two arguments of the same type, such as destText and titleText, fills
   * the wrong fields with no error.
   */
  protected ContrastItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSpace, ImageView arrowRight, ImageView icon,
      ConstraintLayout rootLayout, TextView destText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.arrowRight = arrowRight;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.destText = destText;
    this.titleText = titleText;
  }

  @NonNull
  public static ContrastItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContrastItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContrastItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.contrast_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContrastItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag make the returned root a detached view, with no layout
    // params taken from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.contrast_item_view, null, false, component);
  }

  public static ContrastItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContrastItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for contrast_item_view, since
    // that layout id is what it is given here.
    return (ContrastItemViewBinding)ViewDataBinding.bind(component, view, R.layout.contrast_item_view);
  }
}
