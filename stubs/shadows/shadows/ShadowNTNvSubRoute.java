package shadows;

import com.sysazo.components.routesearch.route.NTNvSubRoute;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the route engine's native sub-route: a Robolectric shadow of {@link NTNvSubRoute}'s link reads,
 * registered by the {@code shadows=} key of src/test/resources/robolectric.properties. A sub-route of a route parsed by
 * {@link ShadowNTNvRouteResult} answers its leg's links; any other has none.
 */
@Implements(value = NTNvSubRoute.class, isInAndroidSdk = false)
public class ShadowNTNvSubRoute {

    @Implementation
    protected int ndkNvSubRouteGetLinkNum(long subRoute) {
        List<Long> links = ShadowNTNvRouteResult.SUB_ROUTE_LINKS.get(subRoute);
        return links == null ? 0 : links.size();
    }

    @Implementation
    protected long ndkNvSubRouteGetLink(long subRoute, int index) {
        return ShadowNTNvRouteResult.SUB_ROUTE_LINKS.get(subRoute).get(index);
    }
}
