/*
 * Gives typed access to the image_fragment layout and exposes nineteen of its views as public
 * final fields. These are nine ImageViews, four TextViews, two LinearLayouts, a RelativeLayout, a
 * CameraX PreviewView, a FocusImageView and an Overlay. A subclass maps the layout and hands every
 * view to the protected constructor, which only stores them; nothing here observes data or sets
 * view state. The static bind and inflate methods reach ViewDataBinding for
 * R.layout.image_fragment and cast the result. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.mg.yurao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.view.Overlay;
import com.mg.yurao.R;
import com.mg.yurao.module.camera.FocusImageView;

public abstract class ImageFragmentBinding extends ViewDataBinding {


    /**
     * The fields are final and set once in the constructor, so a binding always refers to the
     * views of the tree it was created for. A different tree needs a new bind or inflate.
     */
    @androidx.annotation.NonNull
    public final ImageView imageView;
    @androidx.annotation.NonNull
    public final LinearLayout topBar;
    @androidx.annotation.NonNull
    public final LinearLayout bottomBar;
    /**
     * FocusImageView comes from this app's camera module and Overlay from the translation view
     * package; this class only holds references to them.
     */
    @androidx.annotation.NonNull
    public final FocusImageView focusImage;
    @androidx.annotation.NonNull
    public final Overlay overlay;
    @androidx.annotation.NonNull
    public final ImageView flashButton;
    @androidx.annotation.NonNull
    public final ImageView switchButton;
    @androidx.annotation.NonNull
    public final TextView hintText;
    @androidx.annotation.NonNull
    public final ImageView closeButton;
    /**
     * This is the androidx.camera PreviewView, held here as a plain reference.
     */
    @androidx.annotation.NonNull
    public final PreviewView previewView;
    @androidx.annotation.NonNull
    public final ImageView galleryButton;
    @androidx.annotation.NonNull
    public final ImageView shutterButton;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final RelativeLayout controlLayout;
    @androidx.annotation.NonNull
    public final ImageView rotateButton;
    @androidx.annotation.NonNull
    public final ImageView zoomButton;
    @androidx.annotation.NonNull
    public final ImageView moreButton;
    @androidx.annotation.NonNull
    public final TextView leftText;
    @androidx.annotation.NonNull
    public final TextView rightText;

    /**
     * Each parameter is stored in the field with the same name. A subclass must pass views in
     * exactly this order: many neighbouring parameters share a type, such as flashButton and
     * switchButton, and a swap would still compile while pointing each name at the wrong view.
     */
    protected ImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout topBar, LinearLayout bottomBar, FocusImageView focusImage, Overlay overlay, ImageView flashButton, ImageView switchButton, TextView hintText, ImageView closeButton, PreviewView previewView, ImageView galleryButton, ImageView shutterButton, TextView titleText, RelativeLayout controlLayout, ImageView rotateButton, ImageView zoomButton, ImageView moreButton, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.focusImage = focusImage;
        this.overlay = overlay;
        this.flashButton = flashButton;
        this.switchButton = switchButton;
        this.hintText = hintText;
        this.closeButton = closeButton;
        this.previewView = previewView;
        this.galleryButton = galleryButton;
        this.shutterButton = shutterButton;
        this.titleText = titleText;
        this.controlLayout = controlLayout;
        this.rotateButton = rotateButton;
        this.zoomButton = zoomButton;
        this.moreButton = moreButton;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Binds an existing view tree using the default component.
     */
    public static ImageFragmentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ImageFragmentBinding)ViewDataBinding.bind(component, view, R.layout.image_fragment);
    }

    @androidx.annotation.NonNull
    public static ImageFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Routes through the component overload, which inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ImageFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to parent; when it is false,
        // parent only supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ImageFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // Every inflate path ends here or in the overload below. The cast relies on
        // inflateInternal returning a binding for image_fragment.
        return (ImageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_fragment, parent, attachToParent, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ImageFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ImageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_fragment, (ViewGroup)null, false, component);
    }
}
