/*
 * Wraps a no-argument function so that calling it runs the action and always yields Unit, whatever
 * the action returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionLambda implements Function0 {
    public final Function0 action;

    public UnitActionLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
