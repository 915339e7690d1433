/*
 * Receives a MyDataMergeResult from an RxJava stream and ignores it; any other object fails the
 * cast in accept.
 */
package app.auto.spots;

import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class MyDataMergeConsumer implements Consumer {
    @Override
    public final void accept(Object o) {
        MyDataMergeResult result = (MyDataMergeResult) o;
        Unit unit = Unit.INSTANCE;
    }
}
