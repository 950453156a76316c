/*
 * Puts a freshly loaded native ad into the audio player's placeholder. Any ad the activity already
 * holds is destroyed and replaced, the card view is hidden and the placeholder is shown. The
 * google_native layout is then inflated, its asset views are registered on the NativeAdView and
 * filled from the ad, and the result replaces the placeholder's children. An icon, body or call to
 * action that the ad lacks is hidden rather than filled.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvatra.filemangerpro.AudioPlayActivity;
import com.lorvatra.filemangerpro.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AudioAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AudioPlayActivity activity;

    public AudioAdLoadedListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The earlier ad is destroyed before the activity field is overwritten on the next line,
        // because the reference to it is lost after that.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        activity.cardView.setVisibility(View.GONE);
        activity.adPlaceholder.setVisibility(View.VISIBLE);

        View adView = activity.getLayoutInflater()
            .inflate(R.layout.google_native, null);

        NativeAdView nativeAdView = adView.findViewById(R.id.ad_view_big);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));

        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // The media view gets a fifth of screenHeight by integer division. For example, 2000 gives
        // 400 and 2003 also gives 400, because the remainder is dropped.
        layoutParams.height = activity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);

        nativeAdView.setMediaView(mediaView);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));

        // A missing icon is set to GONE and frees its space, while a missing body or button below
        // is set to INVISIBLE and keeps its space.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView())
                .setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Binding comes after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing the placeholder first leaves exactly one ad view in it after repeated loads.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
