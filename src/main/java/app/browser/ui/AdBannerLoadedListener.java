/*
 * Fills the FTP screen's native banner slot when an ad arrives. It first switches visibility so
 * the native container shows and the small card and adLayout are hidden. Then, if the fragment is
 * still attached, it inflates an ad layout, binds the media, headline, body and call-to-action
 * views to the loaded ad, and replaces the container's contents with it.
 * FtpServerFragment.onViewCreated builds it together with an AdBannerListener on the same
 * container and card.
 */
package app.browser.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lorvatra.filemangerpro.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdBannerLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Owning fragment; its adLayout and activity are read when the ad loads, so onViewCreated must
     * already have run.
     */
    public final FtpServerFragment fragment;
    public final LinearLayout container;
    public final CardView smallCard;
    public AdBannerLoadedListener(FtpServerFragment fragment, LinearLayout nativeBannerContainer, CardView smallBannerCard) {
        this.fragment = fragment;
        this.container = nativeBannerContainer;
        this.smallCard = smallBannerCard;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The visibility switch runs before the attachment check, so it applies even when the
        // early return below is taken.
        container.setVisibility(View.VISIBLE);
        smallCard.setVisibility(View.GONE);
        fragment.adLayout.setVisibility(View.GONE);

        if (fragment.getActivity() == null || !fragment.isAdded()) {
            // If fragment is not attached to activity anymore, do nothing
            return;
        }

        // Now we are sure fragment.getActivity() is not null
        View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.google_native_banner_start, null);
        // Each asset view is found inside the NativeAdView and registered with it, so the ad view
        // knows which child shows which asset.
        NativeAdView googleNativeAdView = v.findViewById(R.id.ad_view);
        MediaView mediaView = googleNativeAdView.findViewById(R.id.ad_media);

        googleNativeAdView.setMediaView(mediaView);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaView.setMediaContent(nativeAd.getMediaContent());

        TextView notificationView = googleNativeAdView.findViewById(R.id.ad_notification_view);
        TextView bodyView = googleNativeAdView.findViewById(R.id.ad_body);
        Button callToAction = googleNativeAdView.findViewById(R.id.ad_call_to_action);

        googleNativeAdView.setHeadlineView(googleNativeAdView.findViewById(R.id.ad_headline));
        googleNativeAdView.setBodyView(bodyView);
        googleNativeAdView.setCallToActionView(callToAction);

        ((TextView) googleNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) googleNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) googleNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // setNativeAd comes after every asset view is registered and filled, so the ad view
        // receives the complete set.
        googleNativeAdView.setNativeAd(nativeAd);

        // Clearing first keeps a single ad in the container if this listener fires again for a
        // later ad.
        container.removeAllViews();
        container.addView(v);
    }
}
