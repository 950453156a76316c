package app.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.NewSettingActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a freshly loaded native ad in the placeholder of the new settings screen, replacing any ad
 * already there.
 */
public final class NewSettingNativeAdListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final NewSettingActivity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd2) {
        NewSettingActivity newSettingActivity = this.activity;
        // The earlier ad is destroyed before its reference is replaced. Otherwise it could never
        // be released.
        NativeAd nativeAd = newSettingActivity.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        newSettingActivity.nativeAd = nativeAd2;
        // Hides the fallback card and shows the placeholder. The
        // failure listener does the opposite.
        newSettingActivity.adCardView.setVisibility(View.GONE);
        newSettingActivity.adPlaceholder.setVisibility(View.VISIBLE);
        View inflate = newSettingActivity.getLayoutInflater().inflate(R.layout.google_native, null);
        NativeAdView nativeAdView = inflate.findViewById(R.id.ad_view_big);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        MediaView mediaView2 = nativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView2.getLayoutParams();
        // Media height is a fifth of screenHeight; for example, 2400 px gives 480 px.
        layoutParams.height = newSettingActivity.screenHeight / 5;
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
            // A missing body or call to action becomes INVISIBLE so its space is kept. A
            // missing icon is GONE.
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
        // Binding happens only once every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd2);
        // Removing old children first keeps a single ad view in the placeholder.
        newSettingActivity.adPlaceholder.removeAllViews();
        newSettingActivity.adPlaceholder.addView(inflate);
    }

    public NewSettingNativeAdListener(NewSettingActivity newSettingActivity) {
        this.activity = newSettingActivity;
    }
}
