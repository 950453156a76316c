package app.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.GeneralSettingActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a freshly loaded native ad in the general settings placeholder, replacing any ad already
 * there.
 */
public final class GeneralNativeAdListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final GeneralSettingActivity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd2) {
        GeneralSettingActivity generalSettingActivity = this.activity;
        // The previous ad is destroyed before the field is overwritten. After that, nothing would
        // hold it to release it.
        NativeAd nativeAd = generalSettingActivity.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        generalSettingActivity.nativeAd = nativeAd2;
        // Hides the fallback card and shows the placeholder. The
        // failure listener does the reverse.
        generalSettingActivity.adCardView.setVisibility(View.GONE);
        generalSettingActivity.adPlaceholder.setVisibility(View.VISIBLE);
        View inflate = generalSettingActivity.getLayoutInflater().inflate(R.layout.google_native, null);
        NativeAdView nativeAdView = inflate.findViewById(R.id.ad_view_big);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        MediaView mediaView2 = nativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView2.getLayoutParams();
        // Media height is screenHeight / 5; for example, 1600 px gives 320 px.
        layoutParams.height = generalSettingActivity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView2.setLayoutParams(layoutParams);
        nativeAdView.setMediaView(mediaView2);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        if (nativeAd2.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd2.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd2.getHeadline());
        if (nativeAd2.getBody() == null) {
            // A missing body or call to action is made INVISIBLE to keep the layout's spacing.
            // A missing icon collapses with GONE.
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd2.getBody());
        }
        if (nativeAd2.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd2.getCallToAction());
        }
        // The ad is bound only after all asset views are registered and populated.
        nativeAdView.setNativeAd(nativeAd2);
        // Old content is removed first so exactly one ad view sits in the placeholder.
        generalSettingActivity.adPlaceholder.removeAllViews();
        generalSettingActivity.adPlaceholder.addView(inflate);
    }

    public GeneralNativeAdListener(GeneralSettingActivity generalSettingActivity) {
        this.activity = generalSettingActivity;
    }
}
