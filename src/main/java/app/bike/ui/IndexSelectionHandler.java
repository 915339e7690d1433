/*
 * Turns an index selection into a deferred step. For each index it receives, it builds an
 * ActionThenIndex that runs preAction and then reports the index to onIndexSelected. It hands that
 * object to onSelect, which decides when the object runs.
 */
package app.bike.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexSelectionHandler implements Function1 {
    public final Function1 onSelect;
    public final Function0 preAction;
    public final Function1 onIndexSelected;

    public IndexSelectionHandler(Function0 preAction, Function1 onSelect, Function1 onIndexSelected) {
        this.onSelect = onSelect;
        this.preAction = preAction;
        this.onIndexSelected = onIndexSelected;
    }

    @Override
    public final Object invoke(Object obj) {
        this.onSelect.invoke(new ActionThenIndex(((Number) obj).intValue(), this.onIndexSelected, this.preAction));
        return Unit.INSTANCE;
    }
}
