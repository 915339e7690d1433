/*
 * Kotlin no-argument function that, when invoked, shows the automatic destination-change reroute
 * failure message on its target screen and returns Unit.
 */
package app.reroute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoChangeDestinationRerouteFailure implements Function0<Unit> {
    public final SpotActionScreen target;

    public AutoChangeDestinationRerouteFailure(SpotActionScreen target) {
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        target.showMessage(com.sysazo.local.bike.R.string.auto_change_destination_reroute_failure_message);
        return Unit.INSTANCE;
    }
}
