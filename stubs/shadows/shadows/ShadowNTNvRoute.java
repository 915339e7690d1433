package shadows;

import com.sysazo.components.routesearch.route.NTNvRoute;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the route engine's native route (the engine's library is not rebuilt): a Robolectric shadow of
 * {@link NTNvRoute}'s sub-route reads, registered by the {@code shadows=} key of src/test/resources/robolectric.properties.
 * A route parsed by {@link ShadowNTNvRouteResult} answers, under its id, the sub-routes its packet's links make (one a
 * leg), and its summary; any other has none.
 */
@Implements(value = NTNvRoute.class, isInAndroidSdk = false)
public class ShadowNTNvRoute {

    @Implementation
    protected int ndkNvRouteGetSubRouteNum(long route) {
        List<Long> subRoutes = ShadowNTNvRouteResult.SUB_ROUTES.get(route);
        return subRoutes == null ? 0 : subRoutes.size();
    }

    @Implementation
    protected long ndkNvRouteGetSubRoute(long route, int index) {
        return ShadowNTNvRouteResult.SUB_ROUTES.get(route).get(index);
    }

    /** The summary of a route whose packet gives one: its handle the route's id negated (ShadowNTNvRouteSummary); else 0. */
    @Implementation
    protected long ndkNvRouteGetRouteSummary(long route) {
        return ShadowNTNvRouteResult.SUMMARIES.containsKey(route) ? -route : 0L;
    }
}
