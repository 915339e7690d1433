package app.auto.spots;

import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult;

import dx.e_2;

import kotlin.Unit;

/**
 * Takes a MyDataMergeResult and drops it. A value of any other type throws ClassCastException at
 * the cast.
 */
public final class MyDataMergeConsumer implements e_2 {
    @Override
    public final void accept(Object o) {
        MyDataMergeResult result = (MyDataMergeResult) o;
        Unit unit = Unit.INSTANCE;
    }
}
