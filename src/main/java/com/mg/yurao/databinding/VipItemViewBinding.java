/*
 * Gives typed access to the vip_item_view layout. It exposes the FrameLayout root, a LinearLayout,
 * an ImageView and three TextViews as public final fields. The subclass maps the layout and passes
 * each view to the protected constructor, which stores them as they are. bind wraps an existing
 * tree and inflate builds a new one, both through ViewDataBinding for R.layout.vip_item_view.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public abstract class VipItemViewBinding extends ViewDataBinding {


    /**
     * This is the root of the item layout; the subclass clears its tag after mapping.
     */
    @androidx.annotation.NonNull
    public final FrameLayout rootLayout;
    @androidx.annotation.NonNull
    public final LinearLayout itemView;
    /**
     * priceLabel, priceName and tipsName share the TextView type. Only the subclass's argument
     * order decides which view each of these names holds.
     */
    @androidx.annotation.NonNull
    public final TextView priceLabel;
    @androidx.annotation.NonNull
    public final ImageView tehuiFlag;
    @androidx.annotation.NonNull
    public final TextView priceName;
    @androidx.annotation.NonNull
    public final TextView tipsName;

    /**
     * Each argument goes to the field with the same name. The shown subclass passes 0 for
     * _localFieldCount, since it observes nothing.
     */
    protected VipItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, LinearLayout itemView, TextView priceLabel, ImageView tehuiFlag, TextView priceName, TextView tipsName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemView = itemView;
        this.priceLabel = priceLabel;
        this.tehuiFlag = tehuiFlag;
        this.priceName = priceName;
        this.tipsName = tipsName;
    }

    /**
     * Binds an existing vip_item_view tree using the default component.
     */
    public static VipItemViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipItemViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (VipItemViewBinding)ViewDataBinding.bind(component, view, R.layout.vip_item_view);
    }

    @androidx.annotation.NonNull
    public static VipItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static VipItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent; when it is false, parent only
        // supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static VipItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // The cast relies on inflateInternal returning a binding for vip_item_view.
        return (VipItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_item_view, parent, attachToParent, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static VipItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (VipItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_item_view, (ViewGroup)null, false, component);
    }
}
