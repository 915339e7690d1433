/*
 * RxJava consumer that casts each emitted value to MyDataMergeResult and takes no further action;
 * a value of any other type throws ClassCastException.
 */
package app.fenmetia;

import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult;

import kotlin.Unit;

public final class MergeResultConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object obj) {
        MyDataMergeResult myDataMergeResult = (MyDataMergeResult) obj;
        Unit unit = Unit.INSTANCE;
    }
}
