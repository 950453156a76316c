package com.lorvatra.filemangerpro;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.NativeBannerAdListener;
import app.ui.callbacks.NativeBannerAdLoader;
import support.core.common.CompatUtils;

/**
 * Shows one image, taken from the intent's data URI or the "finlpath" extra, above a native banner
 * ad or its fallback card.
 */
public class ImageViewActivity extends AppCompatActivity {
    public ImageView imageView;
    /** The ad slot shown while the banner loads; both ad listeners hide it. */
    public View adLoadingView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_view);
        imageView = findViewById(R.id.iv_image);
        LinearLayout nativeBanner = findViewById(R.id.native_banner);
        CardView bannerSmall = findViewById(R.id.banner_small);
        adLoadingView = findViewById(R.id.fb_native_banner);

        // As on the video screen, the banner is requested only with a network; else the card shows.
        if (AdUtils.isNetworkAvailable(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, AdUtils.nativeAdUnitId);
            builder.forNativeAd(new NativeBannerAdLoader(this, nativeBanner, bannerSmall));
            builder.withAdListener(new NativeBannerAdListener(this, nativeBanner, bannerSmall)).build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            nativeBanner.setVisibility(View.GONE);
            adLoadingView.setVisibility(View.GONE);
            bannerSmall.setVisibility(View.VISIBLE);
        }

        Uri data = getIntent().getData();
        String filePath = data != null ? CompatUtils.getRealPath(this, data) : getIntent().getStringExtra("finlpath");
        Glide.with(this).asBitmap().load(filePath).into(imageView);
    }
}
