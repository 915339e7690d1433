/*
 * Kotlin no-argument function that calls onStop on the given LifecycleListener when invoked and
 * returns Unit; when the listener is null, invoking does nothing.
 */
package app.navi.guidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {
    public final LifecycleListener target;

    public CloseAction(LifecycleListener target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        LifecycleListener target = this.target;
        if (target != null) {
            target.onStop();
        }
        return Unit.INSTANCE;
    }
}
