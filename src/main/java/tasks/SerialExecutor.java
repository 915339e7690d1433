/*
 * Runs enqueued runnables one after another on a delegate ExecutorService. lastTask starts as a
 * completed task and is swapped under lock on each enqueue, so concurrent callers still form a
 * single chain. execute bypasses that ordering.
 */
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

    public final Object lock;
    public Task<?> lastTask;
    public final ExecutorService executor;

    public SerialExecutor(ExecutorService delegate) {
        lock = new Object();
        lastTask = Tasks.forResult(null);
        executor = delegate;
    }

    // Chains the runnable after the previously enqueued work.
    public final Task<Void> enqueue(Runnable runnable) {
        synchronized (lock) {
            // The next runnable still runs after a failed one, because RunnableContinuation
            // ignores the prior task's result.
            lastTask = lastTask.continueWithTask(executor, new RunnableContinuation(runnable));
            return (Task<Void>) lastTask;
        }
    }

    @Override
    public final void execute(Runnable command) {
        executor.execute(command);
    }
}
