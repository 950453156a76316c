/*
 * Runs the launch screen: when the network is up it builds the APIInterface proxy from APIClient,
 * starts a remote config fetch that reports to RemoteConfigListener and asks for the app list
 * through MoreAppsCallback, then in every case starts the storage permission flow. Permission
 * results, returns from the settings screens and pause/resume all lead to openDocumentsDelayed,
 * which waits six seconds and then opens DocumentsActivity, on Android 11 and newer only once
 * all-files access is held. The boolean fields are state shared by these callbacks:
 * permissionGranted records granted storage access, paused is set in onPause, pendingNavigation
 * defers navigation while paused, resumeFromSettings marks a trip to app settings, and navigated
 * limits the granted toast to one per instance.
 */
package com.lorvatra.filemangerpro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvatra.filemangerpro.Data.APIClient;
import com.lorvatra.filemangerpro.Data.APIInterface;
import com.lorvatra.filemangerpro.Data.MoreAppList;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.ManageStorageClickListener;
import app.ui.callbacks.MoreAppsCallback;
import app.ui.callbacks.RemoteConfigListener;

import d.f.d.v.d_2;
import d.f.d.v.e_2;
import d.f.d.v.f_2;
import d.f.d.v.n;
import d.f.d.v.p.g_2;

import j.k;
import j.s;
import j.u;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static, so it outlives any one instance; onCreate swaps in a new empty list on every launch.
     */
    public static List<MoreAppList.DATum> appList = new ArrayList<>();
    public f_2 remoteConfig;
    public APIInterface apiInterface;
    public boolean initialized;
    public boolean resumeFromSettings=false;
    public boolean permissionGranted=false;
    /**
     * Counts rationale denials below Android 11; see onRequestPermissionsResult.
     */
    public int storageDeniedCount=0;
    public boolean paused=false;
    /**
     * Set in onPause once permission is granted; while true, a delayed navigation before Android
     * 11 does nothing and onResume posts a fresh one.
     */
    public boolean pendingNavigation=false;
    /**
     * Never reset, so the granted toast and navigation in onRequestPermissionsResult happen at
     * most once per instance.
     */
    public boolean navigated=false;
    /**
     * Static and not reset in onCreate, so it keeps counting across recreated instances; on
     * Android 11 and newer it decides whether a denied permission is requested again.
     */
    public static int permissionRequestCount=0;
    public AlertDialog alertDialog;
    /**
     * Built with the no-argument constructor, so posts run on the looper of the thread that
     * creates the activity; openDocumentsDelayed clears and reuses it.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppOpenManager.isShowingAd=true;
        AdUtils.isAdDisabled = false;
        appList = new ArrayList<>();

        // Without a network none of the proxy, remote config or app list work happens, but the
        // permission check below still runs.
        if (AdUtils.isNetworkAvailable(this)) {
            u retrofit = APIClient.More_getClient();
            // Rejects anything that is not a plain interface before a proxy is made.
            if (!APIInterface.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            if (APIInterface.class.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }
            if (retrofit.f) {
                k platform = k.a;
                for (Method method : APIInterface.class.getDeclaredMethods()) {
                    if (!platform.c(method)) {
                        retrofit.b(method);
                    }
                }
            }
            // Calls on apiInterface go through a dynamic proxy whose handler is built from
            // retrofit and APIInterface.class.
            apiInterface = (APIInterface) Proxy.newProxyInstance(APIInterface.class.getClassLoader(),
                    new Class[]{APIInterface.class}, new s(retrofit, APIInterface.class));

            d.f.d.c_2 firebaseApp = d.f.d.c_2.b();
            firebaseApp.a();
            f_2 config = firebaseApp.d_5.get(n.class).c();
            remoteConfig = config;

            d.f.d.v.k.b_2 settingsBuilder = new d.f.d.v.k.b_2();
            settingsBuilder.a = 0L;
            d.f.d.v.k firebaseRemoteConfigSettings = new d.f.d.v.k(settingsBuilder, null);
            d.f.b.c.b.k.f_2.b(config.b, new e_2(config, firebaseRemoteConfigSettings));

            f_2 activeConfig = remoteConfig;
            d.f.d.v.p.k fetchHandler = activeConfig.f;
            // The interval is read under the key minimum_fetch_interval_in_seconds, with
            // d.f.d.v.p.k.i as the default, and is passed into the fetch step.
            long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", d.f.d.v.p.k.i);
            // The final step of the chain hands the outcome to a RemoteConfigListener built with
            // this activity.
            fetchHandler.e.b().g(fetchHandler.c, new g_2(fetchHandler, minimumFetchInterval))
                    .m(d_2.a)
                    .n(activeConfig.b, new d.f.d.v.b_2(activeConfig))
                    .b(this, new RemoteConfigListener(this));


            // Requests the list for the fixed account name Sample Apps Studio; MoreAppsCallback
            // receives the outcome.
            apiInterface.doGetAppList("Sample Apps Studio").y(new MoreAppsCallback(this));
        }
        // Runs whether or not the network branch ran, and schedules navigation straight away when
        // access is already granted.
        checkAndRequestPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code used when reopening the all-files access settings below, so each
        // return without that access shows the tip again.
        if (requestCode == 103) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                new AlertDialog.Builder(this).setCancelable(false).setTitle("Tip")
                        .setMessage("We need permission to access all files on external storage")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                                );
                                startActivityForResult(intent, 103);
                            }
                        }).show();

            } else {
                // Reached when access is granted or on releases before Android 11, and opens
                // DocumentsActivity at once, without the six-second delay.
                startActivity(new Intent(SplashActivity.this, DocumentsActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored on the splash screen
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Only a granted state arms pendingNavigation, so the pendingNavigation branch of onResume
        // reposts navigation only after permission was obtained.
        if (permissionGranted) {
            pendingNavigation = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int sdkVerson = Build.VERSION.SDK_INT;
        // 1 is PER_REQUEST_CODE, the code every permission request in this class uses; an empty
        // grantResults, as Android delivers for an interrupted request, is ignored.
        if (1 == requestCode && grantResults.length > 0) {
            for (String permission : permissions) {
                // A true rationale flag means the user denied without choosing not to be asked
                // again; false covers both granted and permanently denied.
                boolean flag = ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, permission);
                if (flag) {
                    permissionRequestCount++;
                    // On Android 11 and newer this case skips the counting and reaches the
                    // settings dialog at the end of the loop body.
                    if (sdkVerson >= Build.VERSION_CODES.R) {
                        // Android 11 and newer fall through to the settings dialog below
                    } else {
                        // The count climbs 1, 2; at 2 write access is requested again and the
                        // count drops back to 1, so every second rationale denial asks again, and
                        // this branch never shows the settings dialog.
                        storageDeniedCount = storageDeniedCount + 1;
                        //再次询问权限被拒绝后，多询问一次
                        if (storageDeniedCount == 2 || storageDeniedCount == 3) {
                            if (storageDeniedCount == 3) {
                                return;
                            }

                            ActivityCompat.requestPermissions(this, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PER_REQUEST_CODE);
                            storageDeniedCount = 1;
                            resumeFromSettings = false;
                            continue;
                        }
                        continue;
                    }

                } else {
                    // Both permissions can be granted in one result; navigated lets only the first
                    // show the toast and schedule navigation, and isFinishing stops it once finish
                    // has been called.
                    if (ContextCompat.checkSelfPermission(SplashActivity.this, permission) == PackageManager.PERMISSION_GRANTED) {
                        if (!isFinishing()) {
                            permissionGranted = true;
                            if (!navigated) {
                                navigated = true;
                                Toast.makeText(SplashActivity.this, "Permission granted", Toast.LENGTH_SHORT).show();
                                SplashActivity.this.openDocumentsDelayed();
                            }
                        }
                        continue;
                    } else {
                        // On Android 11 and newer, while permissionRequestCount is still 0, write
                        // access is requested again; otherwise a grant recorded in grantResults (0
                        // is PERMISSION_GRANTED) is skipped and anything else shows a toast before
                        // the settings dialog. Below Android 11 a denial without rationale goes
                        // straight to that dialog.
                        if (sdkVerson >= Build.VERSION_CODES.R) {
                            if (permissionRequestCount < 1) {
                                ActivityCompat.requestPermissions(this, new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, PER_REQUEST_CODE);
                                continue;
                            }
                            // grantResults runs parallel to permissions, so the result is found at
                            // the permission's index.
                            if (0 == grantResults[Arrays.asList(permissions).indexOf(permission)]) {
                                continue;
                            }
                            Toast.makeText(this, "Read and write storage is not allowed！", Toast.LENGTH_SHORT).show();
                        }


                    }
                }
                // Several calls in one loop give a single dialog, because showPermissionDialog
                // builds nothing while its dialog is showing.
                showPermissionDialog(SplashActivity.this, null, "You must allow Video to access photos, media and files on your device from Settings", "Settings", "Cancel");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeFromSettings is set by the Settings button, so this branch runs on the return from
        // app settings.
        if (resumeFromSettings) {
            // checkAndRequestPermissions itself schedules navigation when it returns true; the
            // openDocumentsDelayed below replaces that posting and restarts the six-second wait.
            if (!checkAndRequestPermissions()) {
                checkAndRequestPermissions();
            } else {
                if (!paused) return;
                paused = false;
                openDocumentsDelayed();
            }
            resumeFromSettings = false;
        } else if (pendingNavigation) {
            // Clearing the flag first lets the runnable before Android 11 go through instead of
            // skipping.
            pendingNavigation = false;
            openDocumentsDelayed();
        }
    }

    public void showPermissionDialog(Context context, String title, String message, String
            positive, String negative) {


        // A new dialog is built only when alertDialog is null or no longer showing.
        if (alertDialog == null || !alertDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            builder.setMessage(message);

            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Marks the trip to settings so onResume rechecks the permissions on return,
                    // then opens this app's details page as a new task kept out of history and
                    // recents.
                    resumeFromSettings = true;
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancel opens a second prompt: Yes asks again (the settings dialog on Android
                    // 11 and newer, a runtime request for write access below), No finishes the
                    // activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setMessage("Give permission to access all video audio and image")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        showPermissionDialog(SplashActivity.this, null, "You must allow Video to access photos, media and files on your device from Settings", "Settings", "Cancel");
                                    } else {
                                        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PER_REQUEST_CODE);
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                    // Setting this after show still keeps back presses and outside taps from
                    // dismissing the prompt.
                    alert.setCancelable(false);
                }
            });
            alertDialog = builder.create();
            alertDialog.show();

            alertDialog.setCancelable(false);
        }
    }


    /**
     * Must stay equal to the 1 checked in onRequestPermissionsResult.
     */
    private static final int PER_REQUEST_CODE = 1;

    /**
     * On Android 6 and newer, if either storage permission is missing, both are requested and
     * false is returned, leaving the outcome to onRequestPermissionsResult; otherwise, including
     * every release below Android 6, it records the grant, schedules navigation and returns true.
     */
    public boolean checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PER_REQUEST_CODE);
                return false;
            }
        }
        permissionGranted = true;

        openDocumentsDelayed();
        return true;
    }

    public void openDocumentsDelayed() {
        // A navigation still waiting is replaced, so the documents screen opens once
        handler.removeCallbacksAndMessages(null);
        // Waits 6000 ms before deciding, and each call restarts that wait because earlier postings
        // were removed above.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int sdkVerson = Build.VERSION.SDK_INT;
                // On Android 11 and newer pendingNavigation is not consulted; the all-files access
                // check alone chooses between the tip dialog and DocumentsActivity.
                if (sdkVerson >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        new AlertDialog.Builder(SplashActivity.this).setCancelable(false).setTitle("Tip")
                                .setMessage("We need permission to access all files on external storage")
                                .setPositiveButton("OK", new ManageStorageClickListener(SplashActivity.this)).show();
                    } else {
                        startActivity(new Intent(SplashActivity.this, DocumentsActivity.class));
                        finish();
                    }
                } else {
                    // Skipped while onPause has set pendingNavigation; onResume clears it and
                    // posts again, so a pause during the wait delays opening until the screen is
                    // back.
                    if (!pendingNavigation) {
                        startActivity(new Intent(SplashActivity.this, DocumentsActivity.class));
                        finish();
                    }
                }


            }
        }, 6000);
    }

}
