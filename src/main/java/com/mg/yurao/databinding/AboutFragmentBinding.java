/*
 * Holds typed references to the four identified views of the about screen and offers static
 * factories that inflate that layout or wrap a root that is already inflated. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.about_fragment, and the overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent(). Each bind overload goes
 * through ViewDataBinding.bind and casts the result. The fields are final and set once by the
 * constructor, so a concrete subclass must find the views in the inflated tree before calling
 * super.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

/**
 * Binding for R.layout.about_fragment: the version text and the help, user agreement and
 * privacy policy rows.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout helpLayout;

  @NonNull
  public final android.widget.RelativeLayout privacyAgreementLayout;

  @NonNull
  public final android.widget.RelativeLayout userAgreementLayout;

  @NonNull
  public final android.widget.TextView versionTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The four views are
   * stored exactly as passed, with no lookup or null check, so they must come in this parameter
   * order.
   */
  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout helpLayout
      , android.widget.RelativeLayout privacyAgreementLayout
      , android.widget.RelativeLayout userAgreementLayout
      , android.widget.TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpLayout = helpLayout;
    this.privacyAgreementLayout = privacyAgreementLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.versionTextView = versionTextView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root element's layout_ attributes are not resolved
    // against any container and the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the real container as root lets the root's layout_ attributes be applied;
    // attachToRoot decides whether the view is also added to that container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.about_fragment, null, false, component);
  }

  public static AboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of about_fragment.
    return (AboutFragmentBinding)ViewDataBinding.bind(component, view, R.layout.about_fragment);
  }
}
