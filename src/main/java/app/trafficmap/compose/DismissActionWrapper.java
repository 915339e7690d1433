/*
 * Wraps a dismiss callback so that calling this wrapper runs it once and returns Unit.
 */
package app.trafficmap.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissActionWrapper implements Function0 {
    public final Function0 $onDismiss;

    public DismissActionWrapper(Function0 onDismiss) {
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // The callback's own result is ignored, and Unit is returned instead.
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
