package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.mg.yurao.module.glide.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide's annotation processor writes it (Glide looks this class up by
 * name when it starts): it makes every request manager a GlideRequests, which GlideHelper.with
 * hands out. The app registers no components and no library modules of its own.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
