/*
 * Handles a failed native ad load on the share-video screen. It hides the passed-in container and
 * the activity's nativeAdLayout and shows the passed-in card view instead. BannerAdLoadedListener
 * takes the same views and gives container and card the opposite visibility on success.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.lorvatra.filemangerpro.ShareVideoActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public  class BannerAdListener extends AdListener {
    public final ShareVideoActivity activity;

    public final LinearLayout container;

    public final CardView cardView;

    public BannerAdListener(ShareVideoActivity activity, LinearLayout container, CardView cardView){
        this.activity = activity;
        this.container = container;
        this.cardView = cardView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        container.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
        activity.nativeAdLayout.setVisibility(View.GONE);
    }
}
