package com.mg.yurao.module.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry to this module's Glide requests: Glide.with, whose request managers are GlideRequests
 * (Glide makes them through com.bumptech.glide.GeneratedAppGlideModuleImpl).
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    /**
     * A request manager bound to the context's lifecycle: an activity's, or the application's for
     * any other context.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
