/*
 * Continuation that ignores the previous task's outcome, runs its runnable and returns an
 * already-completed null task. If the runnable throws, the continuation's task fails.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RunnableContinuation implements Continuation {

    public final Runnable runnable;

    public RunnableContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final Object then(Task task) {
        runnable.run();
        return Tasks.forResult(null);
    }
}
