/*
 * Combines two tasks into one returned task, creating fresh shared state on each call. The
 * completion source is built on a new cancellation token. The single handler receives that source,
 * an AtomicBoolean that starts false, and the token source, so both continuations work against the
 * same flag and the same returned task.
 */
package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.sysazo.components.map3.options.access.loader.online.quadetix.QuadeTixCompletionHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import concurrency.DirectExecutor;

public final class TaskRace {

    public static final DirectExecutor directExecutor = new DirectExecutor();

    // Both tasks report to the same handler, which settles the returned task.
    public static <T> Task<T> race(Task<T> task1, Task<T> task2) {
        CancellationTokenSource cts = new CancellationTokenSource();
        TaskCompletionSource<T> completionSource = new TaskCompletionSource<>(cts.getToken());
        AtomicBoolean completed = new AtomicBoolean(false);
        QuadeTixCompletionHandler handler = new QuadeTixCompletionHandler(completionSource, completed, cts);
        // Both continuations are registered on the static directExecutor, which all calls share,
        // and they use the same handler instance.
        task1.continueWithTask(directExecutor, handler);
        task2.continueWithTask(directExecutor, handler);
        return completionSource.getTask();
    }
}
