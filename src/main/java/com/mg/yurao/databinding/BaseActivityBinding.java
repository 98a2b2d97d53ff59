/*
 * Gives typed access to the views of the base_activity layout. A subclass fills the two public
 * fields with the binding of the included header layout and the content FrameLayout. The static
 * bind and inflate methods build that subclass through ViewDataBinding for R.layout.base_activity
 * and cast the result. Each overload that takes no component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that does, so every entry point ends in
 * ViewDataBinding.bind or inflateInternal.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public abstract class BaseActivityBinding extends ViewDataBinding {


    /**
     * This holds the binding object of the included top_new_head_view layout, not a plain View, so
     * the header's views are reached through it.
     */
    @androidx.annotation.NonNull
    public  final TopHeadViewBinding headView;
    @androidx.annotation.NonNull
    public final FrameLayout contentLayout;

    /**
     * _localFieldCount is the number of observable local fields the base class tracks; the shown
     * subclass passes 1 because it observes headView.
     */
    protected BaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TopHeadViewBinding headView, FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.contentLayout = contentLayout;
    }

    /**
     * Builds the binding for an existing view tree, using the default component.
     */
    public static BaseActivityBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseActivityBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (BaseActivityBinding)ViewDataBinding.bind(component, view, R.layout.base_activity);
    }

    @androidx.annotation.NonNull
    public static BaseActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the inflated root is added to parent; when it is false, parent
     * only supplies layout parameters.
     */
    @androidx.annotation.NonNull
    public static BaseActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BaseActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (BaseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_activity, parent, attachToParent, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BaseActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same as the four-argument form, with no parent and the root left unattached.
        return (BaseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_activity, (ViewGroup)null, false, component);
    }
}
