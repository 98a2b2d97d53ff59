/*
 * Binds the crop_result_view layout, giving typed access to its RelativeLayout root and
 * translateTextView. Static bind and inflate overloads choose either the default data binding
 * component or a caller-supplied one and end in ViewDataBinding.bind or inflateInternal with
 * R.layout.crop_result_view; each result is cast to this type. The concrete subclass finds the
 * views and hands them to the protected constructor, root first.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class CropResultViewBinding extends ViewDataBinding {
    /**
     * The root itself is exposed, so callers can change the outer container without searching the
     * hierarchy.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView translateTextView;

    /**
     * Parameter order is root then text view; the subclass passes bindings[0] and bindings[1] in
     * that order.
     */
    protected CropResultViewBinding(Object bindingComponent, View view, int localFieldCount,
                                    RelativeLayout rootLayout,
                                    TextView translateTextView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.translateTextView = translateTextView;
    }

    /**
     * For a view inflated from crop_result_view elsewhere; uses the default component.
     */
    public static CropResultViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CropResultViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CropResultViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.crop_result_view);
    }

    @NonNull
    public static CropResultViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false, parent is used only for layout parameters and the root is
     * returned detached.
     */
    @NonNull
    public static CropResultViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CropResultViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent,
                                                @Nullable Object bindingComponent) {
        return (CropResultViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.crop_result_view, parent, attachToParent, bindingComponent);
    }

    /**
     * Passes a null parent and false, so the returned root is not attached anywhere.
     */
    @Deprecated
    @NonNull
    public static CropResultViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        return (CropResultViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.crop_result_view, null, false, bindingComponent);
    }
}
