package apiserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's gas station search (infra/net/api/SpotApi.searchGasStationList): GET api/mocha/gasstation/list, the gas
 * stations of the data set (category 0801, or the "category" code sent), under "address" (an address code of
 * addresses.tsv) when one is sent, and, when "coord" (the app's lat,lon in milliseconds of a degree) is sent, within
 * "radius" meters of it, nearest first with their distance; then "limit". Each station carries its latest reported
 * fuel prices (data/gasprices.tsv) as its detail's fuel_price.
 */
final class GasStationApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        List<String[]> reports;
        try {
            reports = data.rows("gasprices.tsv", 10);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.get(ApiServer.API + "mocha/gasstation/list", request -> Response.json(list(data, reports, request)));
    }

    static Map<String, Object> list(DataSet data, List<String[]> reports, Request request) {
        double[] at = SpotApi.degrees(request.param("coord"));
        String category = request.param("category");
        List<DataSet.Spot> found = data.searchSpots(null, category == null || category.isEmpty() ? "0801" : category,
                at == null ? null : at[0], at == null ? null : at[1]);
        String address = request.param("address");
        if (address != null && !address.isEmpty()) {
            found = AddressApi.spotsUnder(data, address, found);
        }
        // The latest report (by date) of each station.
        Map<String, String[]> latest = new HashMap<>();
        for (String[] r : reports) {
            String[] seen = latest.get(r[0]);
            if (seen == null || seen[1].compareTo(r[1]) <= 0) {
                latest.put(r[0], r);
            }
        }
        String radius = request.param("radius");
        List<Map<String, Object>> items = new ArrayList<>();
        for (DataSet.Spot s : found) {
            Integer distance = null;
            if (at != null) {
                distance = (int) Math.round(DataSet.distance(at[0], at[1], s.lat, s.lon));
                if (radius != null && !radius.isEmpty() && distance > Integer.parseInt(radius)) {
                    continue;
                }
            }
            Map<String, Object> item = SpotApi.spot(data, s);
            item.put("distance", distance);
            String[] r = latest.get(s.id);
            if (r != null) {
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("regular", Integer.parseInt(r[2]));
                price.put("high_octane", Integer.parseInt(r[3]));
                price.put("diesel", Integer.parseInt(r[4]));
                price.put("kerocine", Integer.parseInt(r[5]));
                price.put("member_regular", Integer.parseInt(r[6]));
                price.put("member_high_octane", Integer.parseInt(r[7]));
                price.put("member_diesel", Integer.parseInt(r[8]));
                price.put("member_kerocine", Integer.parseInt(r[9]));
                item.put("details", List.of(Map.of("fuel_price", price)));
            }
            items.add(item);
        }
        int limit = SpotApi.number(request.param("limit"), items.size());
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("total", items.size());
        count.put("offset", 0);
        count.put("limit", limit);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", count);
        answer.put("items", items.subList(0, Math.min(limit, items.size())));
        return answer;
    }
}
