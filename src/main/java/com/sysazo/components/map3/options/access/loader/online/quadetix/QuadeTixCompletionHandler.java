/*
 * A single callback class used in two roles, which decide how the three captured objects are read.
 * As a zip part listener, it passes them as a list, an NTOnlineQuadeTixLoader and a HashMap,
 * together with the part name and bytes, to NTOnlineQuadeTixLoader.onZipPartCompleted. As a task
 * continuation, it reads them as a TaskCompletionSource, an AtomicBoolean and a
 * CancellationTokenSource, and forwards the finished task's outcome to the completion source. The
 * caller must construct it with objects matching the role it uses, or the casts fail with
 * ClassCastException.
 */
package com.sysazo.components.map3.options.access.loader.online.quadetix;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import maps.util.ZipUtils;

/**
 * Callback used either as a zip part listener or as a task continuation;
 * the meaning of the captured values depends on the role it is used in.
 */
public final class QuadeTixCompletionHandler implements ZipUtils.PartListener, Continuation {

    public final Object first;

    public final Object second;

    public final Object third;

    public QuadeTixCompletionHandler(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean onPartCompletion(String str, byte[] bArr) {
        return NTOnlineQuadeTixLoader.onZipPartCompleted((List) this.first, (NTOnlineQuadeTixLoader) this.second, (HashMap) this.third, str, bArr);
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.first;
        AtomicBoolean cancelFlag = (AtomicBoolean) this.second;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.third;
        // The trySet methods do nothing if the completion source is already completed, so an
        // earlier result is never overwritten.
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException());
        } else if (cancelFlag.getAndSet(true)) {
            cancellationTokenSource.cancel();
        }
        // Always returns a completed task with a null result; the outcome is delivered through the
        // completion source, not through this return value.
        return Tasks.forResult(null);
    }
}
