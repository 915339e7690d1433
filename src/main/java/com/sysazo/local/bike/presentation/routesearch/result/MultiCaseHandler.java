/*
 * One-argument callback with three branches chosen by kind. Kind 0 passes a MyRoute to
 * RouteResultFragment.onMyRouteReceived, and kind 1 passes a Throwable to
 * TouringRoadDetailViewModel.handleError. Any other kind writes part of an IntSize into a Compose
 * MutableIntState and returns Unit.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.sysazo.local.bike.data.my.MyRoute;
import com.sysazo.local.bike.presentation.touringroad.detail.TouringRoadDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiCaseHandler implements Function1 {
    public final int kind;
    public final Object target;

    public MultiCaseHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RouteResultFragment.onMyRouteReceived((RouteResultFragment) this.target, (MyRoute) obj);
            case 1:
                return TouringRoadDetailViewModel.handleError((TouringRoadDetailViewModel) this.target, (Throwable) obj);
            // Masking the long field a with 0xffffffffL keeps only its low 32 bits. For example, a
            // packed 0x00000064000000C8 stores 200 and the high half is dropped.
            default:
                // the lower 32 bits of the packed value
                ((androidx.compose.runtime.MutableIntState) this.target).e((int) (((androidx.compose.ui.unit.IntSize) obj).a & 0xffffffffL));
                return Unit.INSTANCE;
        }
    }
}
