/*
 * Returns Unit and does nothing else, wherever a no-argument function is required.
 */
package app.navi.guidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A no-op callback.
public final class EmptyLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
