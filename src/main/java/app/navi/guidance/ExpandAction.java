/*
 * Kotlin no-argument function that expands the sheet and then fires an optional click listener.
 */
package app.navi.guidance;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandAction implements Function0 {
    public final Function1 onStateChanged;
    public final View.OnClickListener onClick;

    public ExpandAction(Function1 onStateChanged, View.OnClickListener onClick) {
        this.onStateChanged = onStateChanged;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        SheetState state = SheetState.EXPANDED;
        // The EXPANDED state is sent first, so the click listener runs after the state callback; a
        // null onStateChanged throws here, before the listener is reached.
        onStateChanged.invoke(state);
        View.OnClickListener onClick = this.onClick;
        if (onClick != null) {
            // The listener always receives a null View; a null listener is skipped.
            onClick.onClick(null);
        }
        return Unit.INSTANCE;
    }
}
