/*
 * Casts each received error to Throwable and does nothing more, so errors end here.
 */
package app.bike.car;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class MyDataMergeErrorConsumer implements Consumer {

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
