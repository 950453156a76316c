/*
 * Reacts to a failed ad load by hiding the native banner container and the fragment's ad area, and
 * showing the small banner card in their place.
 */
package app.browser.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * On a failed load, switches from the native container to the small card, reversing
 * AdBannerLoadedListener's success path.
 */
public class AdBannerListener extends AdListener {
    /**
     * Its adLayout is hidden on failure, so this fragment must have built that view before an ad
     * can fail.
     */
    public final FtpServerFragment fragment;
    public final LinearLayout container;
    public final CardView smallCard;
    public AdBannerListener(FtpServerFragment fragment, LinearLayout nativeBannerContainer, CardView smallBannerCard) {
        this.fragment = fragment;
        this.container = nativeBannerContainer;
        this.smallCard = smallBannerCard;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The base listener is kept informed before the views change.
        super.onAdFailedToLoad(loadAdError);

        container.setVisibility(View.GONE);
        smallCard.setVisibility(View.VISIBLE);
        fragment.adLayout.setVisibility(View.GONE);
    }


}
