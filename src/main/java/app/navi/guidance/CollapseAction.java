/*
 * Kotlin no-argument function that sends SheetState.COLLAPSED to the given state-change callback;
 * the callback must be non-null, or invoke throws a NullPointerException.
 */
package app.navi.guidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollapseAction implements Function0 {
    public final Function1 onStateChanged;

    public CollapseAction(Function1 onStateChanged) {
        this.onStateChanged = onStateChanged;
    }

    @Override
    public final Object invoke() {
        onStateChanged.invoke(SheetState.COLLAPSED);
        return Unit.INSTANCE;
    }
}
