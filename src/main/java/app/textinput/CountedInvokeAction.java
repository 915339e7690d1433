/*
 * Reads the DropDownItem's id, passes it to onCount and then runs onDone. Because of this order,
 * onDone starts only after onCount has returned.
 */
package app.textinput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final public class CountedInvokeAction implements Function0<Unit> {
    final Function1 onCount;
    final DropDownItem counter;
    final Function0 onDone;

    public CountedInvokeAction(Function1 onCount, DropDownItem counter, Function0 onDone) {
        this.onCount = onCount;
        this.counter = counter;
        this.onDone = onDone;
    }

    @Override
    public Unit invoke() {
        Integer id = counter.getId();
        onCount.invoke(id);
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
