/*
 * Exposes the eighteen views of text_fragment as final fields, and offers static inflate and bind
 * entry points that make or find the binding through the data binding library. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones. Those call
 * inflateInternal with the text_fragment layout id, or ViewDataBinding.bind for a view already
 * inflated from it. The constructor stores whatever views the subclass hands in, so getting their
 * order right is the subclass's job.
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
 * Binding for R.layout.text_fragment: the head bar, the language row, the input box with its
 * actions and the result box.
 */
public abstract class TextFragmentBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, not an ImageView, so ImageView setters such as setImageResource are
   * not available on it. The same holds for copyImageView, sourceClearImageView,
   * speedTypeImageView, textImageView, textMainCenterImageView and voiceTypeImageView.
   */
  @NonNull
  public final android.widget.TextView cameraImageView;

  @NonNull
  public final android.widget.TextView copyImageView;

  /**
   * The only ProgressBar in the binding. Its visibility is left to callers, since nothing here
   * sets it.
   */
  @NonNull
  public final android.widget.ProgressBar loadingProgressBar;

  @NonNull
  public final android.widget.TextView sourceClearImageView;

  @NonNull
  public final android.widget.TextView speedTypeImageView;

  @NonNull
  public final android.widget.TextView textImageView;

  @NonNull
  public final android.widget.TextView textMainCenterImageView;

  /**
   * One of two LinearLayout fields; textMainToView is the other, and both hold child views listed
   * separately here.
   */
  @NonNull
  public final android.widget.LinearLayout textMainSourceView;

  @NonNull
  public final android.widget.LinearLayout textMainToView;

  @NonNull
  public final android.widget.TextView textTranslationButton;

  @NonNull
  public final android.widget.TextView textTranslationSourceTextView;

  @NonNull
  public final android.widget.TextView textTranslationToTextView;

  @NonNull
  public final android.widget.RelativeLayout toolbarLayout;

  @NonNull
  public final android.widget.TextView translationResultCopyButton;

  /**
   * The only EditText, so it is the only field here that accepts typed input. The other text
   * fields are plain TextViews.
   */
  @NonNull
  public final android.widget.EditText translationResultSourceEditText;

  @NonNull
  public final android.widget.TextView translationResultTranslateTextView;

  /**
   * Among the fields whose names end in ImageView, this is the only one whose type is actually
   * ImageView.
   */
  @NonNull
  public final android.widget.ImageView translationTypeImageView;

  @NonNull
  public final android.widget.TextView voiceTypeImageView;

  /**
   * The parameters follow field-name order, not the order of the views in the layout. Many share
   * the TextView type, so a swapped argument still compiles and binds the wrong view to a field.
   */
  protected TextFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView cameraImageView
      , android.widget.TextView copyImageView
      , android.widget.ProgressBar loadingProgressBar
      , android.widget.TextView sourceClearImageView
      , android.widget.TextView speedTypeImageView
      , android.widget.TextView textImageView
      , android.widget.TextView textMainCenterImageView
      , android.widget.LinearLayout textMainSourceView
      , android.widget.LinearLayout textMainToView
      , android.widget.TextView textTranslationButton
      , android.widget.TextView textTranslationSourceTextView
      , android.widget.TextView textTranslationToTextView
      , android.widget.RelativeLayout toolbarLayout
      , android.widget.TextView translationResultCopyButton
      , android.widget.EditText translationResultSourceEditText
      , android.widget.TextView translationResultTranslateTextView
      , android.widget.ImageView translationTypeImageView
      , android.widget.TextView voiceTypeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraImageView = cameraImageView;
    this.copyImageView = copyImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.sourceClearImageView = sourceClearImageView;
    this.speedTypeImageView = speedTypeImageView;
    this.textImageView = textImageView;
    this.textMainCenterImageView = textMainCenterImageView;
    this.textMainSourceView = textMainSourceView;
    this.textMainToView = textMainToView;
    this.textTranslationButton = textTranslationButton;
    this.textTranslationSourceTextView = textTranslationSourceTextView;
    this.textTranslationToTextView = textTranslationToTextView;
    this.toolbarLayout = toolbarLayout;
    this.translationResultCopyButton = translationResultCopyButton;
    this.translationResultSourceEditText = translationResultSourceEditText;
    this.translationResultTranslateTextView = translationResultTranslateTextView;
    this.translationTypeImageView = translationTypeImageView;
    this.voiceTypeImageView = voiceTypeImageView;
  }

  @NonNull
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The default component comes from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_fragment, null, false, component);
  }

  public static TextFragmentBinding bind(@NonNull View view) {
    // Passes the default component on, so the result is the same binding type the other overload
    // returns.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast fails if the view was inflated from a layout other than text_fragment.
   */
  @Deprecated
  public static TextFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of text_fragment.
    return (TextFragmentBinding)ViewDataBinding.bind(component, view, R.layout.text_fragment);
  }
}
