package bap.com.learningenglish.module;

import com.bumptech.glide.request.RequestOptions;

/**
 * The option type GlideRequests stores. RequestOptions.apply copies onto this same object and
 * returns it, so the copy GlideRequests makes stays a GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
