/*
 * Gives typed access to the agreement dialog's root layout, its text view and its two buttons, and
 * inflates or wraps R.layout.dialog_agreement. inflate overloads missing a component fill in
 * DataBindingUtil.getDefaultComponent() and finish in ViewDataBinding.inflateInternal. bind
 * finishes in ViewDataBinding.bind and casts the result. The constructor sets the four final
 * fields once, so the concrete binding must have found each view first.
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
 * Binding for R.layout.dialog_agreement: the privacy notice with its linked text and the
 * agree and disagree buttons.
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelBtn;

  /**
   * clRoot is the dialog's root ConstraintLayout in the concrete binding, which fills it from slot
   * 0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.TextView okBtn;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * The four views are stored as given. cancelBtn, okBtn and tvContent share one type, so swapping
   * them compiles but misroutes clicks and text.
   */
  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView cancelBtn
      , androidx.constraintlayout.widget.ConstraintLayout clRoot
      , android.widget.TextView okBtn
      , android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.clRoot = clRoot;
    this.okBtn = okBtn;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; a non-null root lets the root's layout_ attributes be
    // resolved against that container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, ready to be handed
    // to a dialog as its content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_agreement.
    return (DialogAgreementBinding)ViewDataBinding.bind(component, view, R.layout.dialog_agreement);
  }
}
