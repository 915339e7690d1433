/*
 * Route segment that keeps its points in the locations field, as well as passing them to the
 * native segment. Each setter override calls super first and then refreshes locations, so the two
 * stay in step.
 */
package route.overlay;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonMultiLineFeature;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

import java.util.ArrayList;
import java.util.List;

public final class RouteLocationSegment extends NTNvLocationSegment {

    public List<NTGeoLocation> locations;

    public RouteLocationSegment(String label, NTGeoJsonMultiLineFeature geo) {
        // With a null feature, no list is set and only the tolerance and reduction zoom below are
        // applied.
        if (null != geo) {
            for (final List<NTGeoLocation> seg : geo.getMultiLineStringGeometry().getLocationsList()) {
                setLocationList(seg);
            }
        }
        setTolerance(1800);
        setReductZoomLevel(13f);
    }

    @Override public final void setLocationIntegerList(List<List<Integer>> locationList) {
        super.setLocationIntegerList(locationList);
        // The list is rebuilt on each call, so points from a previous call never remain.
        locations = new ArrayList<>();
        for (final List<Integer> point : locationList) {
            // Element 1 of each pair goes first and element 0 second, so [139, 35] becomes
            // NTGeoLocation(35, 139). Every point needs at least two non-null elements.
            locations.add(new NTGeoLocation(point.get(1).intValue(), point.get(0).intValue()));
        }
    }

    @Override public final void setLocationList(List<NTGeoLocation> locationList) {
        super.setLocationList(locationList);
        // The caller's list is stored by reference here, not rebuilt.
        locations = locationList;
    }

}
