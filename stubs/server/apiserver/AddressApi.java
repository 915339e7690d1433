package apiserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's reverse geocoding (infra/net/api/AddressApi): GET api/mocha/address with "coord" (the app's lat,lon in
 * milliseconds of a degree): the address of the spot of the data set (spots.tsv) nearest to it, as one address item
 * at the position asked for; no coord answers 400.
 */
final class AddressApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.API + "mocha/address", request -> {
            double[] at = SpotApi.degrees(request.param("coord"));
            if (at == null) {
                return Response.error(400, "coord is required");
            }
            return Response.json(address(data, at));
        });
    }

    static Map<String, Object> address(DataSet data, double[] at) {
        DataSet.Spot nearest = data.searchSpots(null, null, at[0], at[1]).get(0);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", nearest.address);
        item.put("code", nearest.id);
        item.put("coord", Map.of("lat", SpotApi.millis(at[0]), "lon", SpotApi.millis(at[1])));
        item.put("address", List.of(Map.of("code", nearest.id, "name", nearest.address, "level", "0")));
        return Map.of("items", List.of(item));
    }
}
