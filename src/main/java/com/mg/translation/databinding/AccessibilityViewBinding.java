/*
 * Exposes the two views of the accessibility_view layout as typed fields and offers static ways to
 * create or attach such a binding. Each bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.accessibility_view, and the result is cast back to
 * this type. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and then delegate, so the layout id appears only in the three methods that do the work. A
 * concrete subclass supplies the view references through the protected constructor.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;
import com.mg.translation.view.AutoScaleTextView;

public abstract class AccessibilityViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, so callers can hold this reference for the
     * binding's lifetime instead of calling findViewById.
     */
    @NonNull
    public final AutoScaleTextView autoScaleTextView;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected AccessibilityViewBinding(Object bindingComponent, View view, int localFieldCount,
                                       AutoScaleTextView autoScaleTextView,
                                       RelativeLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.autoScaleTextView = autoScaleTextView;
        this.rootLayout = rootLayout;
    }

    /**
     * Binds a view already inflated from accessibility_view, using the default binding component.
     */
    public static AccessibilityViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccessibilityViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AccessibilityViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.accessibility_view);
    }

    /**
     * Inflates with no parent: this routes through the two-argument overload below, which passes
     * null and false to inflateInternal.
     */
    @NonNull
    public static AccessibilityViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true the new root is added to parent; when false, parent only
     * provides layout parameters and may be null.
     */
    @NonNull
    public static AccessibilityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccessibilityViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent,
                                                   @Nullable Object bindingComponent) {
        return (AccessibilityViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.accessibility_view, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AccessibilityViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        return (AccessibilityViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.accessibility_view, null, false, bindingComponent);
    }
}
