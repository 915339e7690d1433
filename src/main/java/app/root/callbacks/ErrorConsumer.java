/*
 * RxJava Consumer that casts each value to Throwable and hands it to StartupErrorRetryAction; a
 * non-Throwable value throws ClassCastException.
 */
package app.root.callbacks;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {

    public final StartupErrorRetryAction handler;

    public ErrorConsumer(StartupErrorRetryAction handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Object error) {
        handler.invoke((Throwable) error);
    }
}
