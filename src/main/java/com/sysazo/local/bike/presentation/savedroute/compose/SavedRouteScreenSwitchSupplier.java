/*
 * A no-argument callback whose path is fixed once by the branch value given to the constructor.
 * Every invoke on one instance therefore takes the same case of the switch.
 */
package com.sysazo.local.bike.presentation.savedroute.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Branch 0 yields the page count; any other branch does nothing.
public final class SavedRouteScreenSwitchSupplier implements Function0 {
    public final int branch;

    public SavedRouteScreenSwitchSupplier(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return SavedRouteScreenKt.getPageCount();
            default:
                // Unit.INSTANCE is the value a Kotlin caller sees as a return with no result.
                return Unit.INSTANCE;
        }
    }
}
