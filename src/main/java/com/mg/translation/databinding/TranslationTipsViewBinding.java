/*
 * Abstract binding for translation_tips_view, whose only view is its root TextView. A generated
 * subclass passes that root to the protected constructor, and callers get an instance through
 * inflate or bind. The short overloads fill in DataBindingUtil's default component.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

/**
 * Holds the single TextView of R.layout.translation_tips_view, which is also its root.
 */
public abstract class TranslationTipsViewBinding extends ViewDataBinding {
    /**
     * The same view as the binding's root, so this is the view a caller adds to a container.
     */
    @NonNull
    public final TextView tipsTextView;

    /**
     * Parameters follow the field names in alphabetical order. In the subclass tipsTextView is
     * bindings[0].
     */
    protected TranslationTipsViewBinding(Object bindingComponent, View view, int localFieldCount,
                                         TextView tipsTextView) {
        // Stores the root view and the number of observed local fields that the subclass reports.
        super(bindingComponent, view, localFieldCount);
        this.tipsTextView = tipsTextView;
    }

    /**
     * The view must be the root of translation_tips_view.
     * This overload uses the default binding component.
     */
    public static TranslationTipsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationTipsViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the data binding mapper returns this binding type for
        // translation_tips_view.
        return (TranslationTipsViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.translation_tips_view);
    }

    @NonNull
    public static TranslationTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TranslationTipsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the root its layout params, and attachToParent true adds the root to
        // parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslationTipsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (TranslationTipsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translation_tips_view, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TranslationTipsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so tipsTextView gets no layout params from a container until
        // the caller adds it to one.
        return (TranslationTipsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translation_tips_view, null, false, bindingComponent);
    }
}
