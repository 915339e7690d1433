/*
 * Adapts two no-argument callbacks to a Kotlin Function0 by kind. Kind 0 calls onDeferredComplete
 * on a RouteSearchTopViewModel target. Any other kind invokes the target as a Function0,
 * discarding its result and returning Unit.
 */
package com.sysazo.local.bike.presentation.routesearch.top;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteSearchTopDeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public RouteSearchTopDeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RouteSearchTopViewModel.onDeferredComplete((RouteSearchTopViewModel) target);
                return Unit.INSTANCE;
            default:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
