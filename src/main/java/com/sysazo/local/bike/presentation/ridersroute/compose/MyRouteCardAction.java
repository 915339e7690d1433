/*
 * Function0 whose untyped target is read according to caseId: case 0 passes it as an
 * ArrivalTimeScope to MyRouteCardKt.expandMenu, and any other value invokes it as a Function0.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose;

import state.ArrivalTimeScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyRouteCardAction implements Function0 {
    public final Object target;
    public final int caseId;

    public MyRouteCardAction(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return MyRouteCardKt.expandMenu((ArrivalTimeScope) this.target);
            // Here the target must be a Function0; its return value is dropped and Unit is
            // returned.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
