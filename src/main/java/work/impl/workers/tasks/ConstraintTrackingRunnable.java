package work.impl.workers.tasks;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A {@link Runnable} that completes the future of the attached {@link ConstraintTrackingWorker}
 * with the given {@link ListenableFuture} unless its constraints are unmet.
 */
public class ConstraintTrackingRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public ConstraintTrackingRunnable(
            ConstraintTrackingWorker worker,
            ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // The flag is read and the future completed under the worker's lock, so both happen as one
        // step relative to any other code holding that lock.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
