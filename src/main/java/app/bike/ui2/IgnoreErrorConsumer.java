package app.bike.ui2;

import dx.e_2;

import kotlin.Unit;

/**
 * Consumer that drops any error it receives, without logging or rethrowing.
 */
public final class IgnoreErrorConsumer implements e_2 {
    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
