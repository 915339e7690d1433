/*
 * Ignores the completed Void result and returns an already finished task holding true.
 */
package app.tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TrueResultContinuation implements SuccessContinuation<Void, Boolean> {

    public static TrueResultContinuation instance;

    public TrueResultContinuation() {
    }

    @Override
    public Task<Boolean> then(Void aVoid){
        return Tasks.forResult(true);
    }
}
