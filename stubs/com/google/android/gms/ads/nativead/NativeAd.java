// Stand-in for the Mobile Ads NativeAd: a plain ad for its unit id, with an icon and a main image
// in solid colours.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    final String adUnitId;
    Image icon = new Image(new ColorDrawable(Color.rgb(0x1E, 0x88, 0xE5)));
    MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.rgb(0xFF, 0xB3, 0x00)));

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "Ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    /** Null once the ad is destroyed. */
    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** Lets go of the ad's images. */
    public void destroy() {
        icon = null;
        mediaContent = null;
    }

    public static class Image {
        final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
