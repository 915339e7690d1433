/*
 * RxJava Consumer that passes each item to IgnoreErrorAction.invoke, which casts it to Throwable
 * and returns Unit, so the error is dropped.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class ErrorConsumer2 implements io.reactivex.functions.Consumer {
    public final IgnoreErrorAction action;

    public ErrorConsumer2(IgnoreErrorAction action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        RootActivity.Companion unused = RootActivity.Companion;
        action.invoke(obj);
    }
}
