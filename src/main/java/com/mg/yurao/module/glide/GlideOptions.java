package com.mg.yurao.module.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests keeps as its default: Glide's RequestOptions under the type
 * this module's requests use.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
