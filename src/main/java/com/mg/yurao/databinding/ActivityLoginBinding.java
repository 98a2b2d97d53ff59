/*
 * Keeps final references to the thirteen identified views of the sign-in layout and builds or
 * wraps that layout. The views include the toolbar, the icon, the sign-in labels and image, the
 * agreement checkbox with its terms and privacy texts, and a divider. All four inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.activity_login, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent() as the component. bind does the same through
 * ViewDataBinding.bind and then casts. The protected constructor fills the fields once, so the
 * concrete binding must find each view in the tree before calling super.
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
 * Binding for R.layout.activity_login (subclasses PrivacyWelcomeBinding and
 * WelcomePageBinding): the sign-in page with its two sign-in buttons and the agreement line.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView ivGoogle;

  /**
   * Typed as AppCompatCheckBox, so its checked state is read and set through the CompoundButton
   * methods isChecked and setChecked.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox privacyCheck;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvGoogle;

  @NonNull
  public final android.widget.TextView tvHuawei;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  /**
   * Typed as a LinearLayout, not a TextView, so setText is not available on this field.
   */
  @NonNull
  public final android.widget.LinearLayout tvPrivacyLayout;

  @NonNull
  public final android.widget.TextView tvTerms;

  @NonNull
  public final android.widget.TextView userTextview;

  @NonNull
  public final android.widget.TextView welcome;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final android.view.View whiteLine;

  /**
   * The thirteen views are assigned exactly as passed, with no check. A subclass that swaps two
   * arguments of the same type, such as tvTerms and tvPrivacy, compiles but binds the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , android.widget.ImageView icon
      , android.widget.ImageView ivGoogle
      , androidx.appcompat.widget.AppCompatCheckBox privacyCheck
      , androidx.appcompat.widget.Toolbar toolbar
      , android.widget.TextView tvGoogle
      , android.widget.TextView tvHuawei
      , android.widget.TextView tvPrivacy
      , android.widget.LinearLayout tvPrivacyLayout
      , android.widget.TextView tvTerms
      , android.widget.TextView userTextview
      , android.widget.TextView welcome
      , android.view.View whiteLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.ivGoogle = ivGoogle;
    this.privacyCheck = privacyCheck;
    this.toolbar = toolbar;
    this.tvGoogle = tvGoogle;
    this.tvHuawei = tvHuawei;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyLayout = tvPrivacyLayout;
    this.tvTerms = tvTerms;
    this.userTextview = userTextview;
    this.welcome = welcome;
    this.whiteLine = whiteLine;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. Passing the container as root lets the root element's
    // layout_ attributes be resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached, and its layout_
    // attributes are not applied until the caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_login.
    return (ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
