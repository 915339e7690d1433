package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's spot search (infra/net/api/SpotApi): GET api/mocha/spot/list, the spots of the data set whose name,
 * address or category name hold every word of "word", within "category" (a code prefix), and, when "coord" (the
 * app's lat,lon in milliseconds of a degree) is sent, within "radius" meters of it with their distance; nearest
 * first when "consider-distance-score" is true, else in the data set's order; then "offset" and "limit". The phone
 * number search sends "phone" instead of "word": the spots whose number (spots.tsv), read as digits, is the one sent.
 * GET api/mocha/poi/type/estimate: which result page a word is for: "node" when a station's name (stations.tsv) holds
 * it, else "address" when no spot's name but some spot's address holds it, else "spot".
 * "address" (an address code of addresses.tsv) keeps the spots under that address.
 * GET api/mocha/spot/count/address: per address one level under "address", the number of spots of "word" and
 * "category" under it (addresses without any are left out).
 * GET api/mocha/spot: the spot detail, the data set's spots whose ids are "code" (dot-separated; items empty when
 * there is none), the shops inside spots (tenants.tsv) whose codes are sent, at their spot's place, and the service
 * areas' spots of the traffic map data (TrafficMapApi.sapaSpot). A spot with shops inside lists them in its
 * "partnerships" ("tenant": each shop as a child, with its ruby, genre and floor).
 * GET api/mocha/spot/list/route: the spots of "word" and "category" along the route "id" (a route search's id,
 * RouteSearchApi.routeId: the straight lines through its points) ahead of the rider: from the start of the route's
 * leg "from-subroute" (each leg is one straight link of two coordinates, so "from-coord" 1 or more starts at its end;
 * -1, a position not matched to the route, starts at the route's start), the spots within "width" meters of the lines and at most "distance" meters along them, with that distance
 * and the side of the line they lie on ("side": "left" or "right" of the way the route goes), nearest first, at most
 * "limit"; an id that is no route answers 404.
 * GET api/url/shorturl/create: a short URL for sharing a spot, named by a hash of the provider, spot id, lat, lon and
 * name sent, under this server's "s/" (no spot position: refused).
 */
final class SpotApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.API + "mocha/spot/list", request -> Response.json(list(data, request)));
        server.get(ApiServer.API + "mocha/spot/list/route", request -> alongRoute(data, request));
        server.get(ApiServer.API + "mocha/poi/type/estimate", request -> Response.json(estimate(data, request)));
        server.get(ApiServer.API + "mocha/spot", request -> Response.json(detail(data, request)));
        server.get(ApiServer.API + "mocha/spot/count/address", request -> Response.json(countAddress(data, request)));
        server.get(ApiServer.API + "url/shorturl/create", request -> Response.json(shortUrl(server, request)));
    }

    static Map<String, Object> list(DataSet data, Request request) {
        double[] at = degrees(request.param("coord"));
        boolean nearest = !"false".equals(request.param("consider-distance-score"));
        List<DataSet.Spot> found = data.searchSpots(request.param("word"), request.param("category"),
                at != null && nearest ? at[0] : null, at != null && nearest ? at[1] : null);
        String address = request.param("address");
        if (address != null && !address.isEmpty()) {
            found = AddressApi.spotsUnder(data, address, found);
        }
        String phone = request.param("phone");
        if (phone != null) {
            found.removeIf(s -> s.phone.isEmpty() || !s.phone.replaceAll("[^0-9]", "").equals(phone.replaceAll("[^0-9]", "")));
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
            Map<String, Object> item = spot(data, s);
            item.put("distance", distance);
            items.add(item);
        }
        int offset = number(request.param("offset"), 0);
        int limit = number(request.param("limit"), items.size());
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("total", items.size());
        count.put("offset", offset);
        count.put("limit", limit);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", count);
        answer.put("items", items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())));
        return answer;
    }

    static Response alongRoute(DataSet data, Request request) {
        List<int[]> points = RouteSearchApi.routePoints(request.param("id"));
        if (points == null) {
            return Response.error(404, "no such route");
        }
        // A position before the route (-1: not matched to it) searches from the route's start.
        int from = Math.max(0, Math.min(number(request.param("from-subroute"), 0) + (number(request.param("from-coord"), 0) > 0 ? 1 : 0),
                points.size() - 1));
        int width = number(request.param("width"), 75);
        int ahead = number(request.param("distance"), 60000);
        List<Object[]> near = new ArrayList<>();
        for (DataSet.Spot s : data.searchSpots(request.param("word"), request.param("category"), null, null)) {
            double along = 0;
            Double best = null;
            String side = null;
            for (int i = from + 1; i < points.size(); i++) {
                double aLat = points.get(i - 1)[0] / 3600000.0, aLon = points.get(i - 1)[1] / 3600000.0;
                double bLat = points.get(i)[0] / 3600000.0, bLon = points.get(i)[1] / 3600000.0;
                double length = DataSet.distance(aLat, aLon, bLat, bLon);
                double[] nearest = DataSet.nearestOnLine(aLat, aLon, bLat, bLon, s.lat, s.lon);
                if (nearest[1] <= width && along + nearest[0] * length <= ahead && (best == null || along + nearest[0] * length < best)) {
                    best = along + nearest[0] * length;
                    side = nearest[2] > 0 ? "left" : "right";
                }
                along += length;
            }
            if (best != null) {
                near.add(new Object[]{s, (int) Math.round(best), side});
            }
        }
        near.sort((a, b) -> Integer.compare((Integer) a[1], (Integer) b[1]));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object[] found : near.subList(0, Math.min(near.size(), number(request.param("limit"), near.size())))) {
            Map<String, Object> item = spot(data, (DataSet.Spot) found[0]);
            item.put("distance", found[1]);
            item.put("side", found[2]);
            items.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", Map.of("total", near.size(), "offset", 0, "limit", items.size()));
        answer.put("items", items);
        return Response.json(answer);
    }

    /** The addresses one level under "address" with the number of spots of "word" and "category" under each (none: left out). */
    static Map<String, Object> countAddress(DataSet data, Request request) {
        List<DataSet.Spot> found = data.searchSpots(request.param("word"), request.param("category"), null, null);
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] row : data.addresses) {
            if (row[4].equals(request.param("address"))) {
                int count = AddressApi.spotsUnder(data, row[0], found).size();
                if (count > 0) {
                    items.add(Map.of("address", AddressApi.part(row), "count", count));
                }
            }
        }
        return Map.of("items", items);
    }

    static Map<String, Object> detail(DataSet data, Request request) {
        String code = request.param("code");
        List<String> codes = code == null ? List.of() : List.of(code.split("\\."));
        List<Map<String, Object>> items = new ArrayList<>();
        for (DataSet.Spot s : data.spots) {
            if (codes.contains(s.id)) {
                items.add(spot(data, s));
            }
        }
        for (String[] t : data.tenants) {
            DataSet.Spot parent = codes.contains(t[1]) ? spot(data, t[0]) : null;
            if (parent != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", t[1]);
                item.put("name", t[2]);
                item.put("address_name", parent.address);
                item.put("coord", Map.of("lat", millis(parent.lat), "lon", millis(parent.lon)));
                item.put("categories", List.of(category(data, t[4])));
                items.add(item);
            }
        }
        for (String one : codes) {
            Map<String, Object> sapa = TrafficMapApi.sapaSpot(data, one);
            if (sapa != null) {
                items.add(sapa);
            }
        }
        return Map.of("items", items);
    }

    static Map<String, Object> shortUrl(ApiServer server, Request request) {
        String lat = request.param("lat");
        String lon = request.param("lon");
        if (lat == null || lon == null) {
            throw new IllegalArgumentException("lat and lon are required");
        }
        String key = request.param("provId") + "/" + request.param("spotId") + "/" + lat + "/" + lon + "/" + request.param("name");
        String url = server.baseUrl + "s/" + Integer.toString(key.hashCode() & 0x7fffffff, 36);
        return Map.of("items", Map.of("status", "OK", "shortUrl", url));
    }

    static Map<String, Object> estimate(DataSet data, Request request) {
        String word = request.param("word");
        if (word == null || word.isBlank()) {
            throw new IllegalArgumentException("word is required");
        }
        String w = word.trim();
        String type = "spot";
        if (data.stations.stream().anyMatch(s -> s.name.contains(w))) {
            type = "node";
        } else if (data.spots.stream().noneMatch(s -> s.name.contains(w))
                && data.spots.stream().anyMatch(s -> s.address.contains(w))) {
            type = "address";
        }
        return Map.of("items", List.of(Map.of("name", type)));
    }

    /** One spot as the app's data.Spot reads it: coordinates in milliseconds of a degree. */
    static Map<String, Object> spot(DataSet data, DataSet.Spot s) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("code", s.id);
        item.put("name", s.name);
        item.put("address_name", s.address);
        item.put("phone", s.phone.isEmpty() ? null : s.phone);
        item.put("display_phone", s.phone.isEmpty() ? null : s.phone);
        item.put("coord", Map.of("lat", millis(s.lat), "lon", millis(s.lon)));
        item.put("categories", List.of(category(data, s.category)));
        List<Map<String, Object>> tenants = new ArrayList<>();
        for (String[] t : data.tenants) {
            if (t[0].equals(s.id)) {
                DataSet.Category genre = data.categories.get(t[4]);
                tenants.add(Map.of("code", t[1], "name", t[2], "ruby", t[3], "relation", "child",
                        "coord", Map.of("lat", millis(s.lat), "lon", millis(s.lon)),
                        "detail", Map.of("genre", genre == null ? "" : genre.name, "floor_name", t[5])));
            }
        }
        if (!tenants.isEmpty()) {
            item.put("partnerships", Map.of("tenant", tenants));
        }
        return item;
    }

    private static DataSet.Spot spot(DataSet data, String id) {
        for (DataSet.Spot s : data.spots) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    static Map<String, Object> category(DataSet data, String code) {
        DataSet.Category c = data.categories.get(code);
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("code", code);
        category.put("level", String.valueOf(code.length() / 2));
        category.put("name", c == null ? null : c.name);
        return category;
    }

    static int millis(double degrees) {
        return (int) Math.round(degrees * 3600 * 1000);
    }

    /** The app's "lat,lon" in milliseconds of a degree as degrees, or null when absent. */
    static double[] degrees(String coord) {
        if (coord == null || coord.isEmpty()) {
            return null;
        }
        String[] ll = coord.split(",");
        return new double[]{Integer.parseInt(ll[0].trim()) / 3600000.0, Integer.parseInt(ll[1].trim()) / 3600000.0};
    }

    static int number(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }
}
