/*
 * When an ad fails to load, this shows the audio screen's cardView and hides its ad placeholder,
 * the opposite of what AudioAdLoadedListener does on success.
 */
package app.ui.callbacks;

import android.view.View;

import com.lorvatra.filemangerpro.AudioPlayActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AudioAdListener extends AdListener {

    public final AudioPlayActivity activity;

    public AudioAdListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        activity.cardView.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
