package apiserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's fare table (infra/net/api/FareTableApi): GET api/mocha/route/fare-table answers {"items": [...]}, one item
 * a fare type of data/faretable.tsv (id, key, caption, discount, apply_days, apply_times).
 * <p>
 * The route stand-in (RouteSearchApi) takes its tolls from here ({@link #putTolls}): each leg of a route on an
 * expressway (both ends within 1 km of an expressway of data/roads.tsv, RouteSearchApi.expresswayOf) is charged
 * by its road's rule of data/tollroads.tsv, the terminal fare plus the fare per km of the leg's length, rounded to 10
 * yen; the legs of one road add up. The route's "Tolls" is their sum, and "TollsDetail" has one entry a road (Road,
 * Sum) with its ETC fares (EtcDetail: TollType, the fare type's id, and Sum, the road's fare at the type's percent of
 * data/faretable.tsv, rounded to the yen).
 */
final class FareTableApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        server.get(ApiServer.API + "mocha/route/fare-table", request -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String[] f : server.data.rows("faretable.tsv", 7)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", f[0]);
                item.put("key", f[1]);
                item.put("caption", f[2]);
                item.put("discount", f[3]);
                item.put("apply_days", list(f[4]));
                item.put("apply_times", list(f[5]));
                items.add(item);
            }
            return Response.json(Map.of("items", items));
        });
    }

    private static List<String> list(String commaSeparated) {
        return commaSeparated.isEmpty() ? List.of() : Arrays.asList(commaSeparated.split(","));
    }

    /** Puts the tolls of a route through the points ({lat, lon}) with its legs' roads (expressways) into its summary. */
    static void putTolls(Map<String, Object> route, List<int[]> points, List<DataSet.Road> roads, DataSet data) throws IOException {
        List<String[]> rules = data.rows("tollroads.tsv", 3);
        Map<String, Integer> fares = new LinkedHashMap<>();
        for (int i = 1; i < points.size(); i++) {
            DataSet.Road road = roads.get(i - 1);
            if (road == null) {
                continue;
            }
            double km = RouteSearchApi.length(points.subList(i - 1, i + 1), 0) / 1000;
            for (String[] rule : rules) {
                if (rule[0].equals(road.officialRoadName)) {
                    long fare = Math.round((Double.parseDouble(rule[1]) + Double.parseDouble(rule[2]) * km) / 10) * 10;
                    fares.merge(road.officialRoadName, (int) fare, Integer::sum);
                }
            }
        }
        List<String[]> types = data.rows("faretable.tsv", 7);
        List<Map<String, Object>> details = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, Integer> fare : fares.entrySet()) {
            List<Map<String, Object>> etc = new ArrayList<>();
            for (String[] type : types) {
                etc.add(Map.of("TollType", type[0], "Sum", (int) Math.round(fare.getValue() * Double.parseDouble(type[6]) / 100)));
            }
            details.add(Map.of("Road", fare.getKey(), "Sum", fare.getValue(), "EtcDetail", etc));
            total += fare.getValue();
        }
        route.put("Tolls", total);
        route.put("TollsDetail", details);
    }
}
