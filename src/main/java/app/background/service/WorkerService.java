/*
 * Runs a started service's work on its own background-priority HandlerThread instead of the main
 * thread. onCreate starts that thread and asks the subclass for a ServiceHandler bound to its
 * looper. Each start command picks a data store from the intent's "root" extra and posts a message
 * with arg1 = 1. onDestroy posts arg1 = 2 through the same handler. Subclasses supply the handler,
 * data loading, the work itself and the running check, and share the public fields with the
 * handler they create.
 */
package app.background.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import app.data.AppDataStore;
import app.data.ServiceHandler;
import app.filemanager.core.model.DocumentUtils;

public abstract class WorkerService extends Service {

	public Looper serviceLooper;
	public ServiceHandler serviceHandler;
	/**
	 * Replaced on every start command, so it always reflects the most recent intent.
	 */
	public AppDataStore store;
	/**
	 * Holds the "root" parcelable from the latest start intent, or null when that extra was
	 * absent.
	 */
	public DocumentUtils rootArgs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// Create and start thread for handling messages
		HandlerThread mHandlerThread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
		mHandlerThread.start();

		// Get the HandlerThread's Looper and use it to create ServiceHandler
		serviceLooper = mHandlerThread.getLooper();
		// The handler is built on the background looper, so the messages it receives are handled
		// off the main thread.
		serviceHandler = createHandler(serviceLooper,this);
	}

	public abstract ServiceHandler createHandler(Looper looper,WorkerService service);

	public abstract Object loadData();

	public abstract boolean isRunning();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent gets no work message. The service still asks the system to redeliver
		// intents.
		if(intent==null)
			return Service.START_REDELIVER_INTENT;
		Bundle extras = intent.getExtras();
		rootArgs = extras.getParcelable("root");
		if (rootArgs != null) {
	        store = AppDataStore.fromRoot(getApplicationContext(),rootArgs);
		}else{
			store = AppDataStore.getDefault(getApplicationContext());
		}

		// arg1 == 1 tells the handler to start the work
		Message msg = serviceHandler.obtainMessage();
		msg.arg1=1;
		serviceHandler.sendMessage(msg);

		// START_STICKY lets the system restart the service with a null intent, which the check
		// above turns away without posting work.
		return Service.START_STICKY;
	}

	public abstract void performWork();

	@Override
	public void onDestroy() {
		// arg1 == 2 tells the handler the service is going away
		Message m = serviceHandler.obtainMessage();
		m.arg1 = 2;
		serviceHandler.sendMessage(m);
	}
}
