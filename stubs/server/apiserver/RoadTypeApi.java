package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's road type at a point (infra/net/api/RoadTypeApi, for a spot picked on the map): GET api/mocha/road/type
 * with "coord" (the app's lat,lon in milliseconds of a degree): the road of data/roads.tsv nearest to the point within
 * 1 km of its shape, as one item with its road type (1, an expressway, for kind "expressway"; 0, no class known, for
 * the others) and whether it is a tunnel (kind "tunnel"); no item when no road is that near. No coord answers 400.
 */
final class RoadTypeApi implements ApiServer.Api {

    /** How far (metres) from a road's shape a point still lies on it, as for the route search's expressway legs. */
    static final double NEAR = 1000;

    @Override
    public void register(ApiServer server) {
        server.get(ApiServer.API + "mocha/road/type", request -> {
            double[] at = SpotApi.degrees(request.param("coord"));
            if (at == null) {
                return Response.error(400, "coord is required");
            }
            DataSet.Road nearest = null;
            double best = NEAR;
            for (DataSet.Road road : server.data.roads) {
                for (int i = 1; i < road.shape.size(); i++) {
                    double[] a = road.shape.get(i - 1), b = road.shape.get(i);
                    double meters = DataSet.nearestOnLine(a[0], a[1], b[0], b[1], at[0], at[1])[1];
                    if (meters <= best) {
                        best = meters;
                        nearest = road;
                    }
                }
            }
            List<Object> items = new ArrayList<>();
            if (nearest != null) {
                items.add(Map.of("road_type", "expressway".equals(nearest.kind) ? 1 : 0,
                        "is_tunnel", "tunnel".equals(nearest.kind)));
            }
            return Response.json(Map.of("items", items));
        });
    }
}
