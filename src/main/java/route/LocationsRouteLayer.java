/*
 * Route layer whose native route is built from a list of geolocations, added to it one at a time.
 */
package route;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationsRoute;
import com.sysazo.map.MapContext;

import java.util.List;

public final class LocationsRouteLayer extends BaseRouteLayer {

    /**
     * Always throws NullPointerException, so only the three-argument constructor yields a layer.
     */
    public LocationsRouteLayer() {
        super(null, null, null);
        throw null;
    }

    public LocationsRouteLayer(MapContext mapContext, List locationsList, List routeFunctionInfoList) {
        super(mapContext, new NTNvLocationsRoute(), routeFunctionInfoList);
        // A null list leaves the route with no locations.
        if (locationsList != null) {
            for (NTGeoLocation location : (List<NTGeoLocation>) locationsList) {
                ((NTNvLocationsRoute) this.route).addLocation(location);
                // Runs after every added location, so n locations cause n updates.
                update();
            }
        }
    }
}
