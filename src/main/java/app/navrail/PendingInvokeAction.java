/*
 * Defers a call: it stores a one-argument function with its NavigationTab and applies that
 * function to the tab each time invoke runs.
 */
package app.navrail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PendingInvokeAction implements Function0 {

    public final NavigationTab arg;
    public final  Function1 block;

    public PendingInvokeAction(Function1 block, NavigationTab arg) {
        this.block = block;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        block.invoke(arg);
        return Unit.INSTANCE;
    }
}
