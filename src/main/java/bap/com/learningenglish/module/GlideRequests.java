/*
 * Extends Glide's RequestManager so that every builder it returns is typed as GlideRequest and
 * every default option set is a GlideOptions, which lets callers chain those project types without
 * casting. The as method is the single point that creates GlideRequest objects. The other typed
 * overrides call the base class, which builds its requests through as, so their downcasts succeed.
 * Option handling flows through setRequestOptions, which converts foreign RequestOptions before
 * storing them.
 */
package bap.com.learningenglish.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public @NonNull
    GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // The base method returns this manager, so the cast only narrows the type for chaining and
        // cannot fail.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    @Override
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @CheckResult
    @Override
    public @NonNull
    <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every request builder this manager creates comes from here, which is what makes the
        // GlideRequest casts in the other methods hold.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already GlideOptions are stored as given. Anything else is merged into
        // a new GlideOptions first, so later code can treat the stored options as GlideOptions.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Bitmap> asBitmap() {
        // The base asBitmap calls as(Bitmap.class) and then applies bitmap decode options, so the
        // builder it returns is a GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload goes through asDrawable and then load on the builder, which gives a
        // GlideRequest of Drawable.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Drawable> load(@Nullable Integer integer) {
        return (GlideRequest<Drawable>) super.load(integer);
    }

    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<Drawable> load(@Nullable Object o) {
        return (GlideRequest<Drawable>) super.load(o);
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<File> downloadOnly() {
        // File downloads also come from as(File.class), so this cast and the ones in download and
        // asFile hold the same way.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<File> download(@Nullable Object o) {
        return (GlideRequest<File>) super.download(o);
    }

    @CheckResult
    @Override
    public @NonNull
    GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
}
