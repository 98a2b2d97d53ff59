/*
 * Exposes fourteen views of the fragment_vip layout as public final fields, among them a buy
 * TextView, an avatar ImageView, a RecyclerView, a ProgressBar and a ScrollView. Callers get an
 * instance either from an inflate overload, which builds the tree and binding together, or from a
 * bind overload, which wraps a tree already inflated. Overloads without a component fill in
 * DataBindingUtil's default and delegate, and the deprecated component overloads do the actual
 * work through ViewDataBinding. A concrete subclass locates the views and passes them, in field
 * order, to the protected constructor.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.yurao.R;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final RelativeLayout centerInfoLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout mainTopLayout;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView timeTipsView;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final RelativeLayout topHeadLayout;

  @NonNull
  public final ImageView vipFlagEndView;

  @NonNull
  public final ImageView vipOpenFlagView;

  @NonNull
  public final LinearLayout vipOpenLayout;

  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyButton, RelativeLayout centerInfoLayout, ImageView avatarView,
      LinearLayout mainTopLayout, TextView nicknameView, ProgressBar progressBar,
      RecyclerView recyclerView, ScrollView rootScrollView, TextView timeTipsView,
      ImageView topBackButton, RelativeLayout topHeadLayout, ImageView vipFlagEndView,
      ImageView vipOpenFlagView, LinearLayout vipOpenLayout) {
    // ViewDataBinding keeps the component and root and sizes its observed-field table from the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.centerInfoLayout = centerInfoLayout;
    this.avatarView = avatarView;
    this.mainTopLayout = mainTopLayout;
    this.nicknameView = nicknameView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootScrollView = rootScrollView;
    this.timeTipsView = timeTipsView;
    this.topBackButton = topBackButton;
    this.topHeadLayout = topHeadLayout;
    this.vipFlagEndView = vipFlagEndView;
    this.vipOpenFlagView = vipOpenFlagView;
    this.vipOpenLayout = vipOpenLayout;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned standalone without layout params from a
    // container.
    return (FragmentVipBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_vip, null, false, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVipBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_vip, root, attachToRoot, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_vip tree; the binding reuses its views instead of
    // inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVipBinding) ViewDataBinding.bind(component, view, R.layout.fragment_vip);
  }
}
