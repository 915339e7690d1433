package route;


import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvGeoJsonRoute;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator;
import com.sysazo.map.MapContext;

import java.util.List;

public final class GeoJsonRouteLayer extends BaseRouteLayer {
    public final int sourceDatum;
    public final int targetDatum;
    public byte[] geoJsonData;

    public GeoJsonRouteLayer(MapContext mapContext, byte[] data, List routeFunctionList) {
        super(mapContext, new NTNvGeoJsonRoute(), routeFunctionList);
        geoJsonData = data;
        sourceDatum = 1;
        targetDatum = 1;
        ((NTNvGeoJsonRoute) this.route).loadGeoJson(data, 0, 0, 0, false);
    }

    /**
     * Draws the route with one painter from each creator, in order (e.g. the highlighted or the
     * plain look), in place of the painters it had, and asks for a redraw.
     */
    public final void setStrokeCreators(List<? extends NTNvRoutePaintCreator> creators) {
        route.clearPainter();
        for (NTNvRoutePaintCreator creator : creators) {
            route.addPainter(creator.onCreatePainter());
        }
        refresh();
    }

    /**
     * The route's drawing priority: routes are drawn lowest first (RoutePriorityComparator), so a
     * higher one lies above.
     */
    public final void setPriority(int priority) {
        route.setPriority(priority);
        refresh();
    }

    @Override
    public final void setListener(RouteLayerListener listener) {
        this.listener = listener;
        // The data is kept only until the first listener arrives. Later calls only swap the
        // listener.
        if (geoJsonData == null) {
            return;
        }
        int targetDatum = this.targetDatum;
        // When the listener's datum matches the target datum, the constructor's load stands and no
        // reload happens.
        if ((targetDatum - 1) == NTNvDatumUtil.getNvDatumType(listener.getDatumSettings2().datum)) {
            geoJsonData = null;
        } else {
            NTNvGeoJsonRoute r = (NTNvGeoJsonRoute) this.route;
            byte[] data = geoJsonData;
            int sourceType = sourceDatum - 1;
            int targetType = targetDatum - 1;
            int nvDatumType = NTNvDatumUtil.getNvDatumType(listener.getDatumSettings2().datum);
            // Otherwise the data is reloaded with the source and target types and the listener's
            // datum type. The data is then dropped.
            r.loadGeoJson(data, sourceType, targetType, nvDatumType, false);
            geoJsonData = null;
        }
    }
}
