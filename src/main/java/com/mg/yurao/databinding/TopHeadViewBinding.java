/*
 * Holds typed references to the back button, title, help view and root of the top_new_head_view
 * layout, and offers static factories that inflate that layout or bind an existing tree. Each
 * factory resolves through ViewDataBinding with the layout id and casts the result to this type,
 * so the binding registered for the layout must extend it. BackTitleHelpBinding is one such
 * subclass and fills these fields from its mapped view array. The non-deprecated overloads forward
 * with the default component.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class TopHeadViewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView backButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final android.widget.TextView helpView;
    /**
     * BackTitleHelpBinding passes slot 0, the layout root, here and clears its tag after
     * construction.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Fields are assigned after super returns, in parameter order. Swapping titleView and helpView
     * would still compile because both are TextViews.
     */
    protected TopHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.TextView titleView
        , android.widget.TextView helpView
        , android.widget.RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.helpView = helpView;
        this.rootLayout = rootLayout;
    }

    @androidx.annotation.NonNull
    public static TopHeadViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attach, so layout_* attributes on the header's root are
        // ignored.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static TopHeadViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the header is added to root; the returned binding is still the
        // header's own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static TopHeadViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding registered for top_new_head_view does not
        // extend this class.
        return (TopHeadViewBinding) ViewDataBinding.inflateInternal(inflater, com.mg.yurao.R.layout.top_new_head_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static TopHeadViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (TopHeadViewBinding) ViewDataBinding.inflateInternal(inflater, com.mg.yurao.R.layout.top_new_head_view, null, false, bindingComponent);
    }
    /**
     * view must be the root of an inflated top_new_head_view tree; the default component is used.
     */
    public static TopHeadViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopHeadViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (TopHeadViewBinding)ViewDataBinding.bind(bindingComponent, view, com.mg.yurao.R.layout.top_new_head_view);
    }
}
