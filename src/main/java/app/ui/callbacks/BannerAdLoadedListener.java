/*
 * Shows a loaded native ad in the share-video screen's container. It makes the container visible
 * and hides the card view and the activity's nativeAdLayout. It then inflates the
 * google_native_banner_start layout and binds its media view with centre-crop scaling and the ad's
 * media content. Finally it sets the headline, body and call-to-action texts and swaps the
 * inflated view in as the container's only child.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.ShareVideoActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class BannerAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final ShareVideoActivity activity;
    public final LinearLayout container;
    public final CardView cardView;

    public BannerAdLoadedListener(ShareVideoActivity activity, LinearLayout container, CardView cardView) {
        this.activity = activity;
        this.container = container;
        this.cardView = cardView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        container.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.GONE);
        activity.nativeAdLayout.setVisibility(View.GONE);

        View adView = activity.getLayoutInflater().inflate(R.layout.google_native_banner_start, null);
        NativeAdView nativeAdView = adView.findViewById(R.id.ad_view);

        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // Scaling and content are set on the media view once it is registered, so the ad's media
        // is cropped to fill the view.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaView.setMediaContent(nativeAd.getMediaContent());

        TextView notificationView = nativeAdView.findViewById(R.id.ad_notification_view);
        TextView body = nativeAdView.findViewById(R.id.ad_body);
        Button btn = nativeAdView.findViewById(R.id.ad_call_to_action);
        TextView headline = nativeAdView.findViewById(R.id.ad_headline);

        // Headline, body and button are registered as asset views and filled here.
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(btn);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Unlike the audio and documents listeners, this one sets every text without a null check
        // and hides no asset view.
        nativeAdView.setNativeAd(nativeAd);

        // Removing earlier children first means repeated loads leave exactly one ad view in the
        // container.
        container.removeAllViews();
        container.addView(adView);
    }
}
