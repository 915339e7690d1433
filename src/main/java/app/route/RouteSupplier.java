/*
 * Zero-argument function whose result depends on the kind fixed at construction. Kind 0 calls
 * RidersRouteResultKt.createRouteResultMoshi, and any other kind calls
 * TunnelAvoidanceBannerView.defaultCloseAction.
 */
package app.route;

import com.sysazo.local.bike.data.my.RidersRouteResultKt;
import com.sysazo.local.bike.presentation.routesearch.result.compose.TunnelAvoidanceBannerView;

import kotlin.jvm.functions.Function0;

public final class RouteSupplier implements Function0 {
    public final int kind;

    public RouteSupplier(int kind) {
        this.kind = kind;
    }

    // Function0
    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke calls the chosen factory again.
        switch (this.kind) {
            case 0: return RidersRouteResultKt.createRouteResultMoshi();
            default: return TunnelAvoidanceBannerView.defaultCloseAction();
        }
    }
}
