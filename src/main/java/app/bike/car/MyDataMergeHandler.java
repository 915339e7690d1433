/*
 * Casts its argument to MyDataMergeResult, ignores it and returns Unit; any other type throws
 * ClassCastException.
 */
package app.bike.car;

import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyDataMergeHandler implements Function1 {

    @Override
    public Object invoke(Object o) {
        MyDataMergeResult myDataMergeResult = (MyDataMergeResult) o;
        return Unit.INSTANCE;
    }
}
