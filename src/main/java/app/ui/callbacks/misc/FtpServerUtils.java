package app.ui.callbacks.misc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import app.background.service.FtpServerService;
import app.data.AppDataStore;

/**
 * What the FTP screen shows: whether this device's server runs, whether it can be reached over
 * Wi-Fi, and the address a computer connects to.
 */
public class FtpServerUtils {

    public static boolean isRunning(Context context) {
        return FtpServerService.server != null;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                && activeNetwork.isConnected();
    }

    /**
     * The server connection's port on this device's Wi-Fi address, e.g. "ftp://192.168.1.5:2211".
     */
    public static String getAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        return "ftp://" + ip + ":" + AppDataStore.getDefault(context).port;
    }
}
