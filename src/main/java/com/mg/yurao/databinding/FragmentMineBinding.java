/*
 * Holds the thirty views of R.layout.fragment_mine that a subclass maps and passes in, and gives
 * the static inflate and bind entry points for that layout. The protected constructor copies each
 * argument into the final field of the same name. It checks nothing, so although every field is
 * @NonNull the subclass must supply every view. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, with
 * DataBindingUtil.getDefaultComponent() filling in the component where none is given.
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
 * Binding for R.layout.fragment_mine (subclass MineFragmentBinding). The parameters follow
 * the ids in alphabetical order, as MineFragmentBinding passes them.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Eight fields are RelativeLayouts: headerLayout, profileLayout, orderLayout, addressLayout,
   * settingsLayout, aboutLayout, feedbackLayout and shareLayout; a subclass must cast each of
   * those slots to RelativeLayout.
   */
  @NonNull
  public final android.widget.RelativeLayout headerLayout;

  @NonNull
  public final android.widget.TextView nameTextView;

  @NonNull
  public final android.widget.RelativeLayout profileLayout;

  /**
   * menuLayout and vipLayout are the only LinearLayout fields.
   */
  @NonNull
  public final android.widget.LinearLayout menuLayout;

  /**
   * Thirteen fields are ImageViews: the ten Icon fields from mineAboutIcon to mineVipIcon, plus
   * updateEndImageview, footerLayout and messageIcon.
   */
  @NonNull
  public final android.widget.ImageView mineAboutIcon;

  @NonNull
  public final android.widget.ImageView mineCountIcon;

  @NonNull
  public final android.widget.RelativeLayout orderLayout;

  @NonNull
  public final android.widget.ImageView mineFeedbackIcon;

  @NonNull
  public final android.widget.ImageView pendingShipIcon;

  @NonNull
  public final android.widget.ImageView mineScoreIcon;

  @NonNull
  public final android.widget.ImageView mineSettingIcon;

  @NonNull
  public final android.widget.ImageView mineShareIcon;

  @NonNull
  public final android.widget.ImageView historyIcon;

  @NonNull
  public final android.widget.ImageView mineUpdateIcon;

  @NonNull
  public final android.widget.ImageView mineVipIcon;

  /**
   * balanceTextView, couponCountTextView, nameTextView, versionTextView, logoutTextView,
   * footerTextView and redImageview are the seven TextViews.
   */
  @NonNull
  public final android.widget.TextView balanceTextView;

  @NonNull
  public final android.widget.RelativeLayout addressLayout;

  @NonNull
  public final android.widget.TextView couponCountTextView;

  /**
   * Typed as TextView despite its name, so it takes text calls such as setText, not
   * setImageResource.
   */
  @NonNull
  public final android.widget.TextView redImageview;

  @NonNull
  public final android.widget.RelativeLayout settingsLayout;

  @NonNull
  public final android.widget.RelativeLayout aboutLayout;

  @NonNull
  public final android.widget.RelativeLayout feedbackLayout;

  @NonNull
  public final android.widget.TextView versionTextView;

  @NonNull
  public final android.widget.TextView logoutTextView;

  @NonNull
  public final android.widget.ImageView updateEndImageview;

  @NonNull
  public final android.widget.RelativeLayout shareLayout;

  /**
   * An ImageView despite its name; it is a single view with no children.
   */
  @NonNull
  public final android.widget.ImageView footerLayout;

  @NonNull
  public final android.widget.ImageView messageIcon;

  @NonNull
  public final android.widget.LinearLayout vipLayout;

  @NonNull
  public final android.widget.TextView footerTextView;

  /**
   * Each argument goes to the field of the same name, in the order shown here. Neighbouring
   * arguments often share a type, so a subclass that swaps two of them compiles and runs but binds
   * the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout headerLayout
      , android.widget.TextView nameTextView
      , android.widget.RelativeLayout profileLayout
      , android.widget.LinearLayout menuLayout
      , android.widget.ImageView mineAboutIcon
      , android.widget.ImageView mineCountIcon
      , android.widget.RelativeLayout orderLayout
      , android.widget.ImageView mineFeedbackIcon
      , android.widget.ImageView pendingShipIcon
      , android.widget.ImageView mineScoreIcon
      , android.widget.ImageView mineSettingIcon
      , android.widget.ImageView mineShareIcon
      , android.widget.ImageView historyIcon
      , android.widget.ImageView mineUpdateIcon
      , android.widget.ImageView mineVipIcon
      , android.widget.TextView balanceTextView
      , android.widget.RelativeLayout addressLayout
      , android.widget.TextView couponCountTextView
      , android.widget.TextView redImageview
      , android.widget.RelativeLayout settingsLayout
      , android.widget.RelativeLayout aboutLayout
      , android.widget.RelativeLayout feedbackLayout
      , android.widget.TextView versionTextView
      , android.widget.TextView logoutTextView
      , android.widget.ImageView updateEndImageview
      , android.widget.RelativeLayout shareLayout
      , android.widget.ImageView footerLayout
      , android.widget.ImageView messageIcon
      , android.widget.LinearLayout vipLayout
      , android.widget.TextView footerTextView) {
    // Passes the observed field count through unchanged; the views are stored only after the base
    // is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.nameTextView = nameTextView;
    this.profileLayout = profileLayout;
    this.menuLayout = menuLayout;
    this.mineAboutIcon = mineAboutIcon;
    this.mineCountIcon = mineCountIcon;
    this.orderLayout = orderLayout;
    this.mineFeedbackIcon = mineFeedbackIcon;
    this.pendingShipIcon = pendingShipIcon;
    this.mineScoreIcon = mineScoreIcon;
    this.mineSettingIcon = mineSettingIcon;
    this.mineShareIcon = mineShareIcon;
    this.historyIcon = historyIcon;
    this.mineUpdateIcon = mineUpdateIcon;
    this.mineVipIcon = mineVipIcon;
    this.balanceTextView = balanceTextView;
    this.addressLayout = addressLayout;
    this.couponCountTextView = couponCountTextView;
    this.redImageview = redImageview;
    this.settingsLayout = settingsLayout;
    this.aboutLayout = aboutLayout;
    this.feedbackLayout = feedbackLayout;
    this.versionTextView = versionTextView;
    this.logoutTextView = logoutTextView;
    this.updateEndImageview = updateEndImageview;
    this.shareLayout = shareLayout;
    this.footerLayout = footerLayout;
    this.messageIcon = messageIcon;
    this.vipLayout = vipLayout;
    this.footerTextView = footerTextView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout params unless attachToRoot is true, when the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding typed as FragmentMineBinding; the concrete subclass comes from the
    // library's layout mapping for R.layout.fragment_mine.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Delegates to the overload below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_mine.
    return (FragmentMineBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mine);
  }
}
