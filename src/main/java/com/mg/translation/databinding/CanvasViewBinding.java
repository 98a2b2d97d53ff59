/*
 * Holds typed references to the overlayView and settingButton of the canvas_view layout and
 * provides the static factories that produce them. The bind and inflate overloads without a
 * component argument add DataBindingUtil.getDefaultComponent() and delegate; the overloads taking
 * one pass R.layout.canvas_view to ViewDataBinding and cast the result. The root view has no field
 * here; the concrete subclass keeps it privately.
 */
package com.mg.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;
import com.mg.translation.view.GameView;

public abstract class CanvasViewBinding extends ViewDataBinding {
    /**
     * Both fields are final and assigned only in the constructor, so a subclass must pass the
     * views in the order overlayView, settingButton.
     */
    @NonNull
    public final GameView overlayView;
    @NonNull
    public final ImageView settingButton;

    /**
     * Only the two child views are taken; root handling is left to the subclass.
     */
    protected CanvasViewBinding(Object bindingComponent, View view, int localFieldCount,
                                GameView overlayView,
                                ImageView settingButton) {
        super(bindingComponent, view, localFieldCount);
        this.overlayView = overlayView;
        this.settingButton = settingButton;
    }

    /**
     * Attaches to a view inflated from canvas_view, using the default component.
     */
    public static CanvasViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CanvasViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CanvasViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.canvas_view);
    }

    /**
     * Equivalent to a detached inflate: the two-argument overload below passes a null parent and
     * false to inflateInternal.
     */
    @NonNull
    public static CanvasViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CanvasViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the overload below, both naming R.layout.canvas_view.
     */
    @Deprecated
    @NonNull
    public static CanvasViewBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent,
                                            @Nullable Object bindingComponent) {
        return (CanvasViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.canvas_view, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CanvasViewBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object bindingComponent) {
        return (CanvasViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.canvas_view, null, false, bindingComponent);
    }
}
