/*
 * Gives typed access to the vip_center_activity layout, exposing its FrameLayout container. bind
 * wraps an existing view tree and inflate creates a new one; both reach ViewDataBinding for
 * R.layout.vip_center_activity and cast the result. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public abstract class VipCenterActivityBinding extends ViewDataBinding {


    @androidx.annotation.NonNull
    public final FrameLayout container;

    /**
     * The shown subclass passes its root as container and 0 for _localFieldCount, because it
     * observes nothing.
     */
    protected VipCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Builds the binding for an already inflated view, using the default component.
     */
    public static VipCenterActivityBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipCenterActivityBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (VipCenterActivityBinding)ViewDataBinding.bind(component, view, R.layout.vip_center_activity);
    }

    @androidx.annotation.NonNull
    public static VipCenterActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with no parent and attachToParent false, so the caller must
        // attach the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static VipCenterActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent; when it is false, parent only
        // supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static VipCenterActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // The cast relies on inflateInternal returning a binding for vip_center_activity.
        return (VipCenterActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_center_activity, parent, attachToParent, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static VipCenterActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (VipCenterActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_center_activity, (ViewGroup)null, false, component);
    }
}
