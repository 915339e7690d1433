/*
 * Casts each received value to MyDataMergeResult and drops it; a value of any other type throws
 * ClassCastException at the cast.
 */
package app.bike.car;

import io.reactivex.functions.Consumer;

import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult;

import kotlin.Unit;

public final class MyDataMergeSuccessConsumer implements Consumer {

    @Override
    public void accept(Object obj) {
        MyDataMergeResult myDataMergeResult = (MyDataMergeResult) obj;
        Unit unit = Unit.INSTANCE;
    }
}
