/*
 * Drives the FTP server screen. It shows the stored path, username and password for the root
 * passed in its arguments. It starts or stops the server by sending package-scoped broadcasts that
 * carry those arguments, and it updates its status from the started, stopped and failed-to-start
 * replies. While resumed it also watches connectivity, and losing Wi-Fi sends a stop request and
 * shows a warning. It requests a native banner ad whose listeners switch between the banner
 * container, the small card and adLayout. Views are looked up in onViewCreated, before
 * onActivityCreated and onResume write to them.
 */
package app.browser.ui;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.lorvatra.filemangerpro.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.InterstitialAdManager;
import app.ui.callbacks.misc.FtpServerUtils;
import app.filemanager.core.model.DocumentUtils;
import app.data.AppDataStore;

public class FtpServerFragment extends Fragment implements View.OnClickListener {

    /**
     * Read from the "root" argument in onActivityCreated and used to load the saved server
     * settings.
     */
    public DocumentUtils root;

    /**
     * The loaded-ad listener and the offline branch of onViewCreated each make one of these three
     * views visible and hide the other two.
     */
    public LinearLayout nativeBannerContainer;
    public CardView smallBannerCard;
    public NativeAdLayout adLayout;

    public TextView pathView;
    public TextView usernameView;
    public TextView passwordView;
    public TextView warningView;
    public TextView addressView;
    public TextView statusButton;
    public TextView statusView;
    public RelativeLayout actionButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment instance and its fields survive activity recreation; onViewCreated still
        // runs again for each new view.
        setRetainInstance(true);

        final Bundle args = getArguments();
        // The arguments must be present and hold a "root" parcelable; without a bundle this line
        // throws.
        root = args.getParcelable("root");
        final AppDataStore appDataStore = AppDataStore.fromRoot(getActivity(), root);
        pathView.setText(appDataStore.path);
        usernameView.setText(appDataStore.username);
        passwordView.setText(appDataStore.password);
    }

    @Override
    public void onClick(View v) {
        // The action button toggles the server. A running server gets a stop request. Otherwise a
        // start request is sent only on Wi-Fi; without Wi-Fi the warning is shown and nothing is
        // sent.
        if (v.getId() == R.id.action) {
            if (FtpServerUtils.isRunning(getActivity())) {
                final Intent intent = new Intent("com.lorvatra.filemangerpro.action.STOP_FTPSERVER");
                // setPackage limits delivery to this app's receivers, and the fragment's arguments
                // travel along so the receiving side gets the same "root" extra.
                intent.setPackage(getActivity().getPackageName());
                intent.putExtras(getArguments());
                // The UI is not changed here; it updates when the matching reply reaches
                // ftpStateReceiver.
                getActivity().sendBroadcast(intent);
            } else if (FtpServerUtils.isWifiConnected(getActivity())) {
                final Intent intent = new Intent("com.lorvatra.filemangerpro.action.START_FTPSERVER");
                intent.setPackage(getActivity().getPackageName());
                intent.putExtras(getArguments());
                getActivity().sendBroadcast(intent);
            } else {
                setTextOrHide(warningView, getString(R.string.ftp_no_wifi));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // State is re-read on every resume because both receivers are unregistered in onPause, so
        // replies sent while paused are missed.
        setServerRunning(FtpServerUtils.isRunning(getActivity()));

        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each registration here is paired with an unregister in onPause, which throws if the
        // receiver was never registered.
        getActivity().registerReceiver(networkReceiver, networkFilter);

        IntentFilter ftpFilter = new IntentFilter();
        ftpFilter.addAction("com.lorvatra.filemangerpro.action.FTPSERVER_STARTED");
        ftpFilter.addAction("com.lorvatra.filemangerpro.action.FTPSERVER_STOPPED");
        ftpFilter.addAction("com.lorvatra.filemangerpro.action.FTPSERVER_FAILEDTOSTART");
        getActivity().registerReceiver(ftpStateReceiver, ftpFilter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nativeBannerContainer = view.findViewById(R.id.native_banner);
        smallBannerCard = view.findViewById(R.id.banner_small);
        adLayout = view.findViewById(R.id.fb_native_banner);

//--------------------------------load ads (native banner)--------------------------

        if (AdUtils.isNetworkAvailable(getActivity())) {
            // AdBannerLoadedListener fills the container when an ad loads, and AdBannerListener
            // receives the loader's ad events for the same views.
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), AdUtils.bannerAdUnitId);
            builder.forNativeAd(new AdBannerLoadedListener(this, nativeBannerContainer, smallBannerCard));
            builder.withAdListener(new AdBannerListener(this, nativeBannerContainer, smallBannerCard));

            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Offline, no request is made; only the small card is shown.
            nativeBannerContainer.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
            smallBannerCard.setVisibility(View.VISIBLE);
        }


        // These lookups must be done before onActivityCreated and onResume write into the views.
        statusView = view.findViewById(R.id.status);
        usernameView = view.findViewById(R.id.username);
        passwordView = view.findViewById(R.id.password);
        pathView = view.findViewById(R.id.path);
        addressView = view.findViewById(R.id.address);
        warningView = view.findViewById(R.id.warning);

        statusButton = view.findViewById(R.id.texttt);
        actionButton = view.findViewById(R.id.action);
        actionButton.setOnClickListener(this);
    }

    /**
     * When running, it shows the device address and the stop label. When stopped, it hides both
     * the address and the warning and shows the start label. Example: after a stopped broadcast,
     * the address line disappears.
     */
    public final void setServerRunning(boolean running) {
        if (running) {
            setTextOrHide(addressView, FtpServerUtils.getAddress(getActivity()));
            statusView.setText(getString(R.string.ftp_status_running));
            statusButton.setText(R.string.stop_ftp);
        } else {
            setTextOrHide(addressView, "");
            setTextOrHide(warningView, "");
            statusView.setText(getString(R.string.ftp_status_not_running));
            statusButton.setText(R.string.start_ftp);
        }
    }

    /**
     * Empty or null text hides the view, so callers clear a message by passing ""; any non-empty
     * text makes the view visible again.
     */
    public final void setTextOrHide(TextView tv, String text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }


    /**
     * Runs for each connectivity change while the fragment is resumed.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Only Wi-Fi counts. On mobile data or with no network, the server gets a stop request
            // and the UI switches to stopped without waiting for the reply. Then the no-Wi-Fi
            // warning is shown.
            if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                setTextOrHide(warningView, "");
            } else {
                Intent stopIntent = new Intent("com.lorvatra.filemangerpro.action.STOP_FTPSERVER");
                stopIntent.setPackage(getActivity().getPackageName());
                stopIntent.putExtras(getArguments());
                getActivity().sendBroadcast(stopIntent);
                setServerRunning(false);
                setTextOrHide(addressView, "");
                setTextOrHide(warningView, getString(R.string.ftp_no_wifi));
            }
        }
    };

    public BroadcastReceiver ftpStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == "com.lorvatra.filemangerpro.action.FTPSERVER_STARTED") {
                setServerRunning(true);
            } else if (action == "com.lorvatra.filemangerpro.action.FTPSERVER_FAILEDTOSTART") {
                // Reset comes first because setServerRunning(false) clears the warning; in the
                // other order the message would be blanked.
                setServerRunning(false);
                setTextOrHide(warningView, "Oops! Something went wrong");
            } else if (action == "com.lorvatra.filemangerpro.action.FTPSERVER_STOPPED") {
                setServerRunning(false);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for an interstitial when the fragment is created; with setRetainInstance this runs
        // once per fragment instance, not on each rotation.
        InterstitialAdManager.showInterstitial(getActivity(), true);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, since the framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_server, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes both registrations made in onResume.
        getActivity().unregisterReceiver(networkReceiver);
        getActivity().unregisterReceiver(ftpStateReceiver);
    }

}
