/*
 * Bridges a Play services Task to a cancellable coroutine continuation. When the task completes,
 * the continuation is resumed with the task's result, resumed with its exception as a failure, or
 * cancelled.
 */
package app.async;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;

import coroutines.CancellableContinuation;

public final class TaskContinuationListener<TResult> implements OnCompleteListener {

    public final CancellableContinuation continuation;

    public TaskContinuationListener(CancellableContinuation cancellableImpl) {
        this.continuation = cancellableImpl;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(@NotNull Task task) {
        Exception exception = task.getException();
        CancellableContinuation continuation = this.continuation;
        // An exception takes priority, so the cancelled check runs only when the task carries no
        // exception.
        if (exception == null) {
            if (task.isCanceled()) {
                // No cause is passed when the task itself was cancelled.
                continuation.cancel(null);
                return;
            }
            Result.Companion companion = Result.Companion;
            // getResult is read only here, after both the exception and the cancellation checks
            // have ruled out a failed or cancelled task.
            continuation.resumeWith(Result.constructor_impl(task.getResult()));
            return;
        }
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
    }
}
