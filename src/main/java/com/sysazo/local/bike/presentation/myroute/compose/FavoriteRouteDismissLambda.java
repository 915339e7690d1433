/*
 * A Function0 whose behavior is fixed by the int given at construction. Variant 0 returns
 * FavoriteRouteScreenKt.noOpDialogDismiss(), and every other value returns Unit.INSTANCE without
 * calling anything.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteRouteDismissLambda implements Function0 {

    // Selects which of the shared lambda bodies this instance runs.
    public final int variant;

    public FavoriteRouteDismissLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FavoriteRouteScreenKt.noOpDialogDismiss();
            // Any value other than 0, such as 1 or -1, lands here, so an unexpected variant does
            // nothing instead of failing.
            default:
                return Unit.INSTANCE;
        }
    }
}
