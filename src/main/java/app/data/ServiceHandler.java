package app.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.background.service.WorkerService;

/**
 * Runs a WorkerService's work on its worker thread. arg1 1 starts the work; arg1 2, sent when the
 * service is destroyed, stops it and ends the thread.
 */
public class ServiceHandler extends Handler {

    public final WorkerService service;

    public ServiceHandler(Looper looper, WorkerService service) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // performWork switches the work on or off, so each message acts only from the other state:
        // a repeated start keeps the running work.
        if (msg.arg1 == 1 && !service.isRunning()) {
            service.performWork();
        } else if (msg.arg1 == 2) {
            if (service.isRunning()) {
                service.performWork();
            }
            getLooper().quit();
        }
    }
}
