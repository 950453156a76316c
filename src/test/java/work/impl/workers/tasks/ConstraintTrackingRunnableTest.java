/*
 * Checks how ConstraintTrackingRunnable settles a ConstraintTrackingWorker's mFuture. With
 * mAreConstraintsUnmet set, mFuture ends as RETRY although the inner future is never set. With
 * constraints met, mFuture stays pending after run() and takes on the inner future's result once
 * that is set.
 */
package work.impl.workers.tasks;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.SettableFuture;
import org.junit.Test;

import static org.junit.Assert.*;

public class ConstraintTrackingRunnableTest {

    @Test
    public void unmetConstraintsAskForRetry() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.mAreConstraintsUnmet = true;
        SettableFuture<ConstraintTrackingWorker.Result> inner = SettableFuture.create();
        new ConstraintTrackingRunnable(worker, inner).run();
        assertEquals(ConstraintTrackingWorker.Result.RETRY, worker.mFuture.get());
    }

    @Test
    public void metConstraintsFollowTheInnerFuture() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<ConstraintTrackingWorker.Result> inner = SettableFuture.create();
        new ConstraintTrackingRunnable(worker, inner).run();
        // Nothing is set yet; the result comes only when inner completes.
        assertFalse(worker.mFuture.isDone());
        inner.set(ConstraintTrackingWorker.Result.SUCCESS);
        assertEquals(ConstraintTrackingWorker.Result.SUCCESS, worker.mFuture.get());
    }
}
