/*
 * Handles a failed native banner load in the image viewer. It hides the ad container, shows the
 * card view in its place and hides the activity's loading view, the reverse of what
 * NativeBannerAdLoader does on success.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.lorvatra.filemangerpro.ImageViewActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeBannerAdListener extends AdListener {

    public final ImageViewActivity activity;
    public final LinearLayout container;
    public final CardView cardView;

    public NativeBannerAdListener(ImageViewActivity activity, LinearLayout container, CardView cardView) {
        super();
        this.activity = activity;
        this.container = container;
        this.cardView = cardView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        container.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
        activity.adLoadingView.setVisibility(View.GONE);
    }
}
