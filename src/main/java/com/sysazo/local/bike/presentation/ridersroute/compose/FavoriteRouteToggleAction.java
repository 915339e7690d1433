/*
 * Function0 whose untyped target is read according to caseId: case 0 treats it as a Function0 for
 * FavoriteRouteCardKt.invokeImageButtonClick, and any other case treats it as an ArrivalTimeScope
 * holding a Boolean.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose;

import state.ArrivalTimeScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteRouteToggleAction implements Function0 {
    public final Object target;
    public final int caseId;

    public FavoriteRouteToggleAction(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return FavoriteRouteCardKt.invokeImageButtonClick((Function0) this.target);
            default:
                // Here the target must be an ArrivalTimeScope, or the cast throws
                // ClassCastException.
                ArrivalTimeScope arrivalTimeScope = (ArrivalTimeScope) this.target;
                // Flips the stored Boolean, so true becomes false; a null value would throw
                // NullPointerException when unboxed.
                arrivalTimeScope.setValue(!((Boolean) arrivalTimeScope.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
