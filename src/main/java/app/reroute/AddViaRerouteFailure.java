/*
 * Kotlin no-argument function that, when invoked, shows the add-via reroute failure message on its
 * target screen and returns Unit.
 */
package app.reroute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddViaRerouteFailure implements Function0<Unit> {
    public final SpotActionScreen target;

    public AddViaRerouteFailure(SpotActionScreen target) {
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        target.showMessage(com.sysazo.local.bike.R.string.auto_add_via_reroute_failure_message);
        return Unit.INSTANCE;
    }
}
