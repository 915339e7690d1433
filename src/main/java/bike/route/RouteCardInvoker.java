/*
 * A Function0 that runs one of two actions, chosen by kind. Kind 0 treats target as a
 * RouteViewHolder, reports a route card click and returns Unit. Any other kind treats target as an
 * ArrivalTimeScope and returns collapseMenuItem's result. A target that does not match its kind
 * throws ClassCastException.
 */
package bike.route;

import com.sysazo.local.bike.presentation.ridersroute.compose.MyRouteCardKt;

import routecard.ArrivalTimeScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteCardInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public RouteCardInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RouteViewHolder routeViewHolder = (RouteViewHolder) this.target;
                routeViewHolder.getViewModel().onRouteCardClick();
                return Unit.INSTANCE;
            default:
                return MyRouteCardKt.collapseMenuItem((ArrivalTimeScope) this.target);
        }
    }
}
