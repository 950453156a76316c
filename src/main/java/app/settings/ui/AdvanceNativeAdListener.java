/*
 * Fills the settings activity's ad slot each time a native ad loads. The activity's previous ad is
 * destroyed and replaced by the new one, and the fallback card is hidden. A fresh layout is
 * inflated, its icon, headline, body, media and call-to-action views are bound to the ad's assets,
 * and it replaces the slot's contents. The failure listener flips the two visibilities back, so
 * the card or the placeholder shows, whichever callback ran last.
 */
package app.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.AdvanceSettingActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdvanceNativeAdListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    /**
     * This activity owns the nativeAd, adCardView, adPlaceholder and screenHeight fields that this
     * listener reads and writes.
     */
    public final AdvanceSettingActivity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd2) {
        AdvanceSettingActivity advanceSettingActivity = this.activity;
        NativeAd nativeAd = advanceSettingActivity.nativeAd;
        if (nativeAd != null) {
            // The old ad is destroyed before the field is overwritten; otherwise its reference
            // would be dropped without destroy ever being called on it.
            nativeAd.destroy();
        }
        advanceSettingActivity.nativeAd = nativeAd2;
        // Hides the fallback card and shows the placeholder. The
        // failure listener does the reverse.
        advanceSettingActivity.adCardView.setVisibility(View.GONE);
        advanceSettingActivity.adPlaceholder.setVisibility(View.VISIBLE);
        // Inflated with no parent; its final placement comes when it is added to the placeholder
        // at the end.
        View inflate = advanceSettingActivity.getLayoutInflater().inflate(R.layout.google_native, null);
        NativeAdView nativeAdView = inflate.findViewById(R.id.ad_view_big);
        // Registering each asset view with the NativeAdView tells the ad SDK which view shows
        // which asset.
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        MediaView mediaView2 = nativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView2.getLayoutParams();
        // Media height is a fifth of the screen height; for example, 2000 px gives 400 px.
        layoutParams.height = advanceSettingActivity.screenHeight / 5;
        // The media view spans the full width, while its height is tied to the screen.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView2.setLayoutParams(layoutParams);
        nativeAdView.setMediaView(mediaView2);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        // An ad without an icon collapses the icon view entirely.
        if (nativeAd2.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd2.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd2.getHeadline());
        if (nativeAd2.getBody() == null) {
            // A missing body or call to action is made INVISIBLE, so the layout keeps its
            // space. A missing icon is GONE instead.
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
        // Bound last, after every asset view has been registered and filled, so the ad attaches to
        // the finished layout.
        nativeAdView.setNativeAd(nativeAd2);
        // Clearing first means a reload replaces the earlier ad view instead of stacking a second
        // one beside it.
        advanceSettingActivity.adPlaceholder.removeAllViews();
        advanceSettingActivity.adPlaceholder.addView(inflate);
    }

    public AdvanceNativeAdListener(AdvanceSettingActivity advanceSettingActivity) {
        this.activity = advanceSettingActivity;
    }
}
