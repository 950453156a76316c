/*
 * Robolectric tests of the FTP server screen. setUp stores a free local port for the server
 * connection, fakes a connected Wi-Fi network with a fixed address, swaps the banner ad unit id
 * and opens the ExplorerProvider root that shows FtpServerFragment. The tests start the server
 * with the fragment's button and run the service by hand. They then check the status texts, the
 * shown address, login and download with a real FTP client, stopping, losing Wi-Fi, and a port
 * already in use. tearDown restores the ad id and destroys any running service, waiting until its
 * static server is cleared.
 */
package app.browser.ui;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.provider.ExplorerProvider;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.background.service.FtpServerService;
import app.ui.callbacks.AdUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FtpServerFragmentTest {
    Application app;
    FtpServerFragment fragment;
    ServiceController<FtpServerService> service;
    int port;
    final String bannerAdUnitId = AdUtils.bannerAdUnitId;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Binding port 0 lets the system choose a free port. The socket is closed straight away so
        // the server can bind that port later.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ContentValues values = new ContentValues();
        values.put("port", port);
        // Only the row of type server gets the port, so the service listens where the test client
        // connects.
        app.getContentResolver().update(ExplorerProvider.getConnectionsUri(), values, "type = ?", new String[]{"server"});
        setWifi(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The original value is saved in a field when the test is built, and tearDown puts it back
        // so later tests see it unchanged.
        AdUtils.bannerAdUnitId = "ca-app-pub-1/3";

        DocumentsActivity activity = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        // The first root of ExplorerProvider's authority is the one that shows FtpServerFragment,
        // and the cast below relies on that.
        activity.openRoot(activity.rootsCache.rootsByAuthority.map.get(ExplorerProvider.AUTHORITY).get(0), false);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (FtpServerFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @After
    public void tearDown() {
        AdUtils.bannerAdUnitId = bannerAdUnitId;
        if (service != null) {
            service.destroy();
            // The wait for the static server field to clear keeps a later test from finding a
            // server still set by this one.
            await(() -> FtpServerService.server == null);
        }
    }

    void setWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    static void await(BooleanSupplier done) {
        // Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each time so that
        // posted UI updates run. On timeout it returns without failing and leaves the next
        // assertion to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The user taps Start; the receiver starts the service, which the OS would then run. The
    // broadcast names the app, so that a phone delivers it to the manifest receiver.
    void clickStart() {
        fragment.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(app.getPackageName(), sent.get(sent.size() - 1).getPackage());
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric does not run started services, so the test builds the service from the
        // captured intent and delivers one start command with flags 0 and start id 1. The
        // controller is kept so tearDown can destroy it.
        service = Robolectric.buildService(FtpServerService.class, started).create().startCommand(0, 1);
    }

    String text(View view) {
        // A hidden view reads as empty text, so an assertion against "" checks that the address or
        // warning is not shown.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void startServesTheFolderWithTheShownCredentials() throws Exception {
        File folder = Environment.getExternalStorageDirectory();
        folder.mkdirs();
        Files.writeString(new File(folder, "hello.txt").toPath(), "hello pc");
        clickStart();
        // The wait covers both the server object and the shown address, since the address text may
        // appear after the server exists.
        await(() -> FtpServerService.server != null && text(fragment.addressView).length() > 0);
        assertEquals("FTP server is running", fragment.statusView.getText().toString());
        assertEquals("Stop", fragment.statusButton.getText().toString());
        assertEquals("ftp://192.168.1.5:" + port, text(fragment.addressView));

        FTPClient client = new FTPClient();
        client.connect("127.0.0.1", port);
        // A wrong password must be refused before the shown credentials are accepted.
        assertFalse(client.login(fragment.usernameView.getText().toString(), "wrong"));
        assertTrue(client.login(fragment.usernameView.getText().toString(), fragment.passwordView.getText().toString()));
        // In passive mode the client opens each data connection to the server instead of the
        // server connecting back.
        client.enterLocalPassiveMode();
        assertTrue(Arrays.asList(client.listNames()).contains("hello.txt"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(client.retrieveFile("hello.txt", out));
        assertEquals("hello pc", out.toString());
        client.disconnect();
    }

    @Test
    public void stopClosesThePort() throws Exception {
        clickStart();
        await(() -> FtpServerService.server != null);
        fragment.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap must ask for the service to stop. The test then destroys the service
        // itself and clears the field so tearDown skips it.
        assertNotNull(shadowOf(app).getNextStoppedService());
        service.destroy();
        service = null;
        // The button reads Start again only once the fragment has seen the server go.
        await(() -> "Start".equals(fragment.statusButton.getText().toString()));
        assertEquals("FTP server is not running", fragment.statusView.getText().toString());
        assertEquals("", text(fragment.addressView));
        // Connecting must fail once the server's listening socket has closed.
        assertThrows(IOException.class, () -> new Socket("127.0.0.1", port).close());
    }

    @Test
    public void withoutWifiStartOnlyWarns() {
        setWifi(false);
        fragment.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without Wi-Fi no service is started at all.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("Connect to a Wi-Fi network to start the FTP server", text(fragment.warningView));
        // The ad slot is still filled when the server cannot start.
        assertEquals("Sample ad", ((TextView) fragment.getView().findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void losingWifiStopsTheServerAndWarns() {
        clickStart();
        await(() -> FtpServerService.server != null);
        setWifi(false);
        // The connectivity broadcast is sent by hand, because changing the shadow's network info
        // alone announces nothing.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertEquals("FTP server is not running", fragment.statusView.getText().toString());
        assertEquals("Connect to a Wi-Fi network to start the FTP server", text(fragment.warningView));
    }

    @Test
    public void takenPortFailsToStart() throws Exception {
        // The test holds the port for the whole start attempt so the server's bind fails. The
        // socket is released only after the warning appears.
        try (ServerSocket taken = new ServerSocket(port)) {
            clickStart();
            await(() -> text(fragment.warningView).length() > 0);
        }
        assertEquals("Oops! Something went wrong", text(fragment.warningView));
        assertEquals("FTP server is not running", fragment.statusView.getText().toString());
        // A failed start leaves the static server null.
        assertNull(FtpServerService.server);
    }
}
