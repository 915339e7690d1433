/*
 * Function0 that runs one of two actions chosen by caseId: case 0 passes the wrapped action to
 * FavoriteRouteCardKt.invokeCardClick and returns its result, while any other value invokes the
 * action itself and returns Unit.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteRouteCardAction implements Function0 {
    public final Function0 action;
    /**
     * Set once in the constructor; only 0 selects invokeCardClick, and every other value selects
     * the direct call.
     */
    public final int caseId;

    public FavoriteRouteCardAction(int caseId, Function0 function0) {
        this.caseId = caseId;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return FavoriteRouteCardKt.invokeCardClick(this.action);
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
