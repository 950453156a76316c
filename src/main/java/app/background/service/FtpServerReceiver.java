/*
 * Starts or stops the FTP server service, depending on which of two actions the broadcast carries;
 * any other action is ignored.
 */
package app.background.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the FTP server service with the screen's arguments, or stops it.
 */
public class FtpServerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, FtpServerService.class);
        if ("com.lorvatra.filemangerpro.action.START_FTPSERVER".equals(intent.getAction())) {
            // The service gets every extra of the incoming broadcast, such as the connection it
            // should serve.
            service.putExtras(intent);
            context.startService(service);
        } else if ("com.lorvatra.filemangerpro.action.STOP_FTPSERVER".equals(intent.getAction())) {
            context.stopService(service);
        }
    }
}
