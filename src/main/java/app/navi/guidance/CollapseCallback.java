/*
 * Kotlin no-argument function that asks the given callback to collapse the sheet by passing it
 * SheetState.COLLAPSED; a null callback makes invoke throw.
 */
package app.navi.guidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollapseCallback implements Function0 {
    public final Function1 onStateChanged;

    public CollapseCallback(Function1 onStateChanged) {
        this.onStateChanged = onStateChanged;
    }

    @Override
    public final Object invoke() {
        onStateChanged.invoke(SheetState.COLLAPSED);
        return Unit.INSTANCE;
    }
}
