/*
 * Turns a Kotlin Function1 into an RxJava Consumer, so each value the stream emits is passed
 * straight to that function.
 */
package app.navi.guidance;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Function1 consumer;

    public ConsumerAdapter(Function1 consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object value) {
        // Case 0 and every other kind take the same path: the function is cast to ActionLambda, so
        // a function of another type throws ClassCastException here.
        switch (this.kind) {
            case 0:
                ((ActionLambda) this.consumer).invoke(value);
                return;
            default:
                ((ActionLambda) this.consumer).invoke(value);
                return;
        }
    }
}
