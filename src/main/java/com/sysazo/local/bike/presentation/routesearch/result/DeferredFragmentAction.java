/*
 * Zero-argument callback. For kind 0 it returns RouteResultFragment.runDeferredAction on the
 * stored fragment. For any other kind it treats the target as a Function0 and returns
 * TouringRoadCardKt.invokeOnClick of it.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.sysazo.local.bike.presentation.touringroad.compose.TouringRoadCardKt;

import kotlin.jvm.functions.Function0;

public final class DeferredFragmentAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredFragmentAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RouteResultFragment.runDeferredAction((RouteResultFragment) this.target);
            default:
                return TouringRoadCardKt.invokeOnClick((Function0) this.target);
        }
    }
}
