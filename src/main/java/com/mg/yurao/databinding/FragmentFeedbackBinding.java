/*
 * Holds the nine views of the feedback layout that have ids, and offers the static inflate and
 * bind entry points for R.layout.fragment_feedback. A subclass maps the views and passes them to
 * the protected constructor, which stores each in the final field of the same name. The inflate
 * and bind overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_feedback: five feedback type buttons, the description, the
 * image grid, the contact box and the send button.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button commitButton;

  @NonNull
  public final android.widget.EditText contactEditText;

  @NonNull
  public final android.widget.EditText descEditText;

  /**
   * Declared in name order, which puts personalButton10 ahead of personalButton6 through
   * personalButton9.
   */
  @NonNull
  public final android.widget.Button personalButton10;

  @NonNull
  public final android.widget.Button personalButton6;

  @NonNull
  public final android.widget.Button personalButton7;

  @NonNull
  public final android.widget.Button personalButton8;

  @NonNull
  public final android.widget.Button personalButton9;

  /**
   * This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Six arguments are Buttons and two are EditTexts, so passing them out of order still compiles
   * and runs but puts views in the wrong fields.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button commitButton
      , android.widget.EditText contactEditText
      , android.widget.EditText descEditText
      , android.widget.Button personalButton10
      , android.widget.Button personalButton6
      , android.widget.Button personalButton7
      , android.widget.Button personalButton8
      , android.widget.Button personalButton9
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.contactEditText = contactEditText;
    this.descEditText = descEditText;
    this.personalButton10 = personalButton10;
    this.personalButton6 = personalButton6;
    this.personalButton7 = personalButton7;
    this.personalButton8 = personalButton8;
    this.personalButton9 = personalButton9;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to inflateInternal unchanged; null is allowed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // Uses the default component; the overload below does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_feedback.
    return (FragmentFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.fragment_feedback);
  }
}
