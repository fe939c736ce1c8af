package bap.com.learningenglish.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide. Glide builds its request managers through the factory of
 * GeneratedAppGlideModuleImpl, so every one it returns is a GlideRequests.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
