/*
 * Continuation that ignores the finished task and returns whatever its TaskCallable's call
 * produces, cast to Task.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import callables.TaskCallable;

public final class CallableContinuation implements Continuation {

    public final TaskCallable callable;

    public CallableContinuation(TaskCallable callable) {
        this.callable = callable;
    }

    @Override
    public final Object then(Task task) {
        return (Task) callable.call();
    }
}
