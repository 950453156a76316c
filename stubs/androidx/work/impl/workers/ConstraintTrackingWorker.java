// Stand-in for androidx.work's ConstraintTrackingWorker: the lock, the constraints flag and the result future.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker {

    /** How a worker's run ended. */
    public enum Result { SUCCESS, RETRY }

    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public SettableFuture<Result> mFuture = SettableFuture.create();

    /** Ends the work with a request to run it again later. */
    public void setFutureRetry() {
        mFuture.set(Result.RETRY);
    }
}
