/*
 * Gives typed access to the root LinearLayout of speed_style_item_view and offers static ways to
 * get a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.speed_style_item_view, and the forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() on. bind attaches a binding to a view that is already
 * inflated, and subclasses supply the concrete instance through the protected constructor.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public abstract class SpeedStyleItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the view argument is kept in the
     * final rootLayout so callers reach the root without a findViewById lookup.
     */
    protected SpeedStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static SpeedStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpeedStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpeedStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.speed_style_item_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SpeedStyleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns a detached tree that the caller
        // must add to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.speed_style_item_view, null, false, component);
    }

    public static SpeedStyleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeedStyleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from speed_style_item_view; a view from another
        // layout would not yield this type.
        return (SpeedStyleItemBinding)bind(component, view, R.layout.speed_style_item_view);
    }

}
