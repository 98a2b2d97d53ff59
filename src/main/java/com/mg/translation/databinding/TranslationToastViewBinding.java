/*
 * Abstract binding for the toast layout. It keeps the root TextView in a final field. Its static
 * bind and inflate overloads all end in ViewDataBinding.bind or ViewDataBinding.inflateInternal
 * with R.layout.translation_toast_view, and the result is cast to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Holds the single TextView of R.layout.translation_toast_view, which is also its root.
 */
public abstract class TranslationToastViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView toastTextView;

    /**
     * Parameters follow the field names in alphabetical order. In the subclass toastTextView
     * is bindings[0].
     */
    protected TranslationToastViewBinding(Object bindingComponent, View view, int localFieldCount,
                                          TextView toastTextView) {
        super(bindingComponent, view, localFieldCount);
        // Assigned once here; the field is final, so the bound root view cannot change for the
        // life of the binding.
        this.toastTextView = toastTextView;
    }

    /**
     * The view must be the root of translation_toast_view.
     * This overload uses the default binding component.
     */
    public static TranslationToastViewBinding bind(@NonNull View view) {
        // The two-argument overload it delegates to is deprecated, so callers normally use this
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslationToastViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding built for R.layout.translation_toast_view being a
        // TranslationToastViewBinding.
        return (TranslationToastViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.translation_toast_view);
    }

    @NonNull
    public static TranslationToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TranslationToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, and the inflated root is added to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslationToastViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (TranslationToastViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translation_toast_view, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TranslationToastViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root comes back unattached, and
        // LayoutInflater does not apply the layout params declared on the layout's root.
        return (TranslationToastViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.translation_toast_view, null, false, bindingComponent);
    }
}
