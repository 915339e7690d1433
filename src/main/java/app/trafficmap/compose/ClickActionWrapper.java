/*
 * Wraps a no-argument callback so that calling this wrapper runs it and returns Unit.
 */
package app.trafficmap.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionWrapper implements Function0 {
    public final Function0 $onClick;

    public ClickActionWrapper(Function0 onClick) {
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Whatever the wrapped callback returns is discarded in favour of Unit.
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
