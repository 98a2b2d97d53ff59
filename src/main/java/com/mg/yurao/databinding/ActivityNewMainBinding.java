/*
 * Gives typed access to the views of the activity_new_main layout: a root ConstraintLayout, a
 * ViewPager2, a MagicIndicator and a LinearLayout. Static inflate overloads create the view tree
 * and its binding together, while bind overloads attach a binding to a tree that is already
 * inflated. Each short overload fills in DataBindingUtil's default component and defers to the
 * deprecated overload that takes one. A concrete subclass finds the views and hands them to the
 * protected constructor, which keeps them in final fields.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mg.yurao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityNewMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 containerPager;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout mainActivityTopView;

  protected ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ViewPager2 containerPager, MagicIndicator indicator,
      LinearLayout mainActivityTopView) {
    // ViewDataBinding keeps the component and root, and uses the local field count to size its
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.containerPager = containerPager;
    this.indicator = indicator;
    this.mainActivityTopView = mainActivityTopView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the root standalone, with no layout params
    // taken from a container.
    return (ActivityNewMainBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_new_main, null, false, component);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNewMainBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_new_main, root, attachToRoot, component);
  }

  public static ActivityNewMainBinding bind(@NonNull View view) {
    // The view should be the root of an activity_new_main tree; its existing views are reused
    // rather than inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_new_main);
  }
}
