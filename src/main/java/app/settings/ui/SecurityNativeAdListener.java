/*
 * Binds each newly loaded native ad into the security settings screen's ad slot. Any ad the
 * activity already held is destroyed first, and the new one is stored in its place. The fallback
 * card is hidden, and a fresh ad layout is inflated and bound to the ad's icon, headline, body,
 * media and call-to-action assets. That layout then replaces the placeholder's contents. The
 * failure listener shows the card and hides the placeholder again, so whichever callback ran last
 * decides what is visible.
 */
package app.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SecuritySettingActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class SecurityNativeAdListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    /**
     * The screen whose nativeAd, adCardView, adPlaceholder and screenHeight fields are used here.
     */
    public final SecuritySettingActivity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd2) {
        SecuritySettingActivity securitySettingActivity = this.activity;
        NativeAd nativeAd = securitySettingActivity.nativeAd;
        if (nativeAd != null) {
            // Destroyed before the reference is replaced, since once the field is overwritten
            // nothing here can reach the old ad.
            nativeAd.destroy();
        }
        securitySettingActivity.nativeAd = nativeAd2;
        // Hides the fallback card and shows the placeholder. The
        // failure listener reverses this.
        securitySettingActivity.adCardView.setVisibility(View.GONE);
        securitySettingActivity.adPlaceholder.setVisibility(View.VISIBLE);
        // Inflated without a parent; it gets attached only when the placeholder adds it at the
        // end.
        View inflate = securitySettingActivity.getLayoutInflater().inflate(R.layout.google_native, null);
        NativeAdView nativeAdView = inflate.findViewById(R.id.ad_view_big);
        // Each asset view is registered on the NativeAdView so the ad SDK knows where each asset
        // is displayed.
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        MediaView mediaView2 = nativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView2.getLayoutParams();
        // Media height is screenHeight / 5; for example, 1920 px gives 384 px.
        layoutParams.height = securitySettingActivity.screenHeight / 5;
        // Full width, with the height derived from the screen height above.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView2.setLayoutParams(layoutParams);
        nativeAdView.setMediaView(mediaView2);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        // Without an icon, the icon view is removed from the layout rather than left as an empty
        // gap.
        if (nativeAd2.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd2.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd2.getHeadline());
        if (nativeAd2.getBody() == null) {
            // A missing body or call to action is made INVISIBLE so the layout does not shift.
            // A missing icon is made GONE.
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
        // Set only after all asset views are registered and filled, so the ad is tied to the
        // completed layout.
        nativeAdView.setNativeAd(nativeAd2);
        // The old contents are removed first, so repeated loads leave exactly one ad view in the
        // placeholder.
        securitySettingActivity.adPlaceholder.removeAllViews();
        securitySettingActivity.adPlaceholder.addView(inflate);
    }

    public SecurityNativeAdListener(SecuritySettingActivity securitySettingActivity) {
        this.activity = securitySettingActivity;
    }
}
