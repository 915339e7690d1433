package app.bike.car;

import callbacks.ValueConsumer;

import kotlin.Unit;

public final class MyDataMergeErrorConsumer implements ValueConsumer {

    @Override
    public void accept(Object obj) {
        // The error is cast and then dropped, so a failure has no effect here.
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
