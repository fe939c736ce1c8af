package com.facebook.ads;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for Facebook Audience Network's NativeAd (not the real SDK): a plain placeholder ad
 * with fixed texts and a solid colour as its icon.
 */
public class NativeAd {

    /**
     * The ad's icon: only a colour, drawn by downloadAndDisplayImage without any network.
     */
    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }

    public String getAdTitle() {
        return "Sponsored";
    }

    public String getAdBody() {
        return "Ad placeholder";
    }

    public String getAdSocialContext() {
        return "Ad";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return new Image(Color.GRAY);
    }

    public void registerViewForInteraction(View view) {
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(null);
        imageView.setBackgroundColor(image.color);
    }
}
