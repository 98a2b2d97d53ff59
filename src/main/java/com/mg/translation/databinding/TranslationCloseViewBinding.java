/*
 * Binding type for translation_close_view that exposes no view fields; it only fixes the layout id
 * used by the static factories. bind attaches to a view already inflated from that layout and
 * inflate creates one, each through ViewDataBinding with either the default component or a given
 * one, and each casts the result to this type. Since no views are exposed, callers reach the
 * inflated views through getRoot().
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class TranslationCloseViewBinding extends ViewDataBinding {

    /**
     * Takes only the root view and field count; the subclass keeps the root itself.
     */
    protected TranslationCloseViewBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Default-component form of bind for an existing view.
     */
    public static TranslationCloseViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationCloseViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TranslationCloseViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.translation_close_view);
    }

    /**
     * No parent and no attachment, via the two-argument overload.
     */
    @NonNull
    public static TranslationCloseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * parent supplies layout parameters; with attachToParent true the root is also added to it.
     */
    @NonNull
    public static TranslationCloseViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslationCloseViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent,
                                                      @Nullable Object bindingComponent) {
        return (TranslationCloseViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translation_close_view, parent, attachToParent, bindingComponent);
    }

    /**
     * Detached path: passes null and false to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static TranslationCloseViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        return (TranslationCloseViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translation_close_view, null, false, bindingComponent);
    }
}
