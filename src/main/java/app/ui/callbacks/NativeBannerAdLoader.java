/*
 * Fills the image viewer's ad slot once a native ad arrives. It swaps visibility so the ad
 * container shows and the card and loading views hide. It then inflates a native ad layout and
 * registers its media, headline, body and call-to-action views with the NativeAdView. Finally it
 * writes the ad's texts into those views and puts the result in the container.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lorvatra.filemangerpro.ImageViewActivity;
import com.lorvatra.filemangerpro.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeBannerAdLoader implements NativeAd.OnNativeAdLoadedListener {

    public final ImageViewActivity activity;
    public final LinearLayout container;
    public final CardView cardView;

    public NativeBannerAdLoader(ImageViewActivity activity, LinearLayout container, CardView cardView) {
        this.activity = activity;
        this.container = container;
        this.cardView = cardView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        container.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.GONE);
        activity.adLoadingView.setVisibility(View.GONE);

        // The layout is inflated with no parent because the view is added to the container by hand
        // below.
        View adView = activity.getLayoutInflater().inflate(R.layout.google_native_banner_start, null);
        NativeAdView googleAdView = adView.findViewById(R.id.ad_view);
        MediaView mediaView = googleAdView.findViewById(R.id.ad_media);
        googleAdView.setMediaView(mediaView);
        // CENTER_CROP fills the media area and trims whatever overflows instead of letterboxing.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaView.setMediaContent(nativeAd.getMediaContent());

        TextView notificationView = googleAdView.findViewById(R.id.ad_notification_view);
        TextView bodyView = googleAdView.findViewById(R.id.ad_body);
        Button callToActionView = googleAdView.findViewById(R.id.ad_call_to_action);
        TextView headlineView = googleAdView.findViewById(R.id.ad_headline);

        googleAdView.setHeadlineView(headlineView);
        googleAdView.setBodyView(bodyView);
        googleAdView.setCallToActionView(callToActionView);

        ((TextView) googleAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) googleAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) googleAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // This is called after the asset views are registered, so the ad view knows which views
        // carry the ad's assets.
        googleAdView.setNativeAd(nativeAd);

        // Clearing first keeps a later load from stacking a second ad beside the first.
        container.removeAllViews();
        container.addView(adView);
    }
}
