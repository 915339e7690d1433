/*
 * RxJava Consumer that accepts any value and does nothing with it.
 */
package app.mirifen;

public final class ErrorIgnoringConsumer implements io.reactivex.functions.Consumer {

    @Override
    public final void accept(final Object t) {
    }
}
