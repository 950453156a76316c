package app.ui.callbacks;

import android.view.View;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the placeholder instead of the ad container when the ad fails to load.
 */
public class DocumentsAdListener extends AdListener {

    public final DocumentsActivity activity;
    public DocumentsAdListener(DocumentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // After a failure the placeholder is visible and the container gone.
        activity.adPlaceholder.setVisibility(View.VISIBLE);
        activity.adContainer.setVisibility(View.GONE);
    }
}
