/*
 * Under a lock on the worker's i field, runs one of two calls on its k field: h with a new
 * ListenableWorker.a_2.b_2 when j is set, otherwise j with the stored future.
 */
package work.constraints;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.i_2;

public final class WorkerResultRunner implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final i_2 future;

    public WorkerResultRunner(ConstraintTrackingWorker constraintTrackingWorker, i_2 future) {
        this.worker = constraintTrackingWorker;
        this.future = future;
    }

    @Override
    public void run() {
        ConstraintTrackingWorker worker = this.worker;
        synchronized (worker.i) {
            if (worker.j) {
                worker.k.h(new ListenableWorker.a_2.b_2());
            } else {
                worker.k.j(future);
            }
        }
    }
}
