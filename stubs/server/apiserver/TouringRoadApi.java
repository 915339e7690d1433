package apiserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the touring road search (infra/net/api/TouringRoadApi on the app's base URL): mocha/drive/scenic/list
 * lists the roads of data/touringroads.tsv in the prefectures asked for (prefectureCodes) or, for a position (lat, lon
 * in milliseconds), the roads nearest to it first, paged by offset and limit; mocha/drive/scenic answers one road by id;
 * noauth/touring-roads/list is the feature-road map's list of the same roads (kind, ends, length);
 * mocha/touring/course/shape answers one road's course as GeoJSON (a LineString from its start through its photo points
 * to its end, [lon, lat] in milliseconds), 404 for an id it doesn't know; webview/touring-roads is the roads' web page
 * (each road linked to its own page, webview/touring-roads/{id}).
 * Positions go out in milliseconds of a degree, as the app sends them.
 */
public final class TouringRoadApi implements ApiServer.Api {

    static final class Road {
        String id, name, catchCopy, comment, distance, featureType, address;
        List<String> prefectures;
        final List<Map<String, Object>> types = new ArrayList<>();
        Map<String, Object> from, to;
        final List<Map<String, Object>> images = new ArrayList<>();
        double lat, lon;
    }

    private final List<Road> roads = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        try {
            for (String[] f : server.data.rows("touringroads.tsv", 12)) {
                Road r = new Road();
                r.id = f[0];
                r.name = f[1];
                r.catchCopy = f[2];
                r.comment = f[3];
                r.distance = f[4];
                r.prefectures = Arrays.asList(f[5].split(","));
                for (String t : f[6].split("\\|")) {
                    String[] idName = t.split(":");
                    r.types.add(Map.of("id", idName[0], "name", idName[1]));
                }
                r.from = point(f[7]);
                r.to = point(f[8]);
                String[] start = f[7].split("@")[1].split(",");
                r.lat = Double.parseDouble(start[0]);
                r.lon = Double.parseDouble(start[1]);
                r.featureType = f[10];
                r.address = f[11];
                if (!f[9].isEmpty()) {
                    for (String image : f[9].split("\\|")) {
                        String[] fileAt = image.split("@");
                        r.images.add(Map.of("file", fileAt[0], "url", server.baseUrl + "storage/images/" + fileAt[0],
                                "coord", coord(fileAt[1])));
                    }
                }
                roads.add(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException("touringroads.tsv", e);
        }
        server.get(ApiServer.API + "mocha/drive/scenic/list", request -> Response.json(list(request)));
        server.get(ApiServer.API + "noauth/touring-roads/list", request -> Response.json(featureRoads()));
        server.get(ApiServer.API + "mocha/drive/scenic", request -> {
            List<Road> found = new ArrayList<>();
            for (Road r : roads) {
                if (r.id.equals(request.param("id"))) {
                    found.add(r);
                }
            }
            return Response.json(answer(found, 0, found.size(), found.size()));
        });
        server.get(ApiServer.API + "mocha/touring/course/shape", request -> {
            for (Road r : roads) {
                if (r.id.equals(request.param("id"))) {
                    return Response.json(shape(r));
                }
            }
            return Response.error(404, "no touring road " + request.param("id"));
        });
        String pages = ApiServer.API + "webview/touring-roads";
        server.get(pages + "*", request -> page(request.baseUrl + pages, request.path.substring(pages.length())));
    }

    /** The touring roads' web pages: the list ([rest] empty), each road linked to its own page ("/" + its id). */
    private Response page(String listUrl, String rest) {
        StringBuilder body = new StringBuilder("<ul>\n");
        for (Road r : roads) {
            if (rest.equals("/" + r.id)) {
                return MemberPageApi.page(r.name, "<p>" + SiteApi.escape(r.catchCopy) + "</p>\n<p>" + SiteApi.escape(r.comment)
                        + "</p>\n<p>" + SiteApi.escape(r.distance) + "</p>\n");
            }
            body.append("<li><a href=\"").append(listUrl).append('/').append(r.id).append("\">").append(SiteApi.escape(r.name))
                    .append("</a> ").append(SiteApi.escape(r.catchCopy)).append("</li>\n");
        }
        return rest.isEmpty() ? MemberPageApi.page("ツーリングロード", body.append("</ul>\n").toString())
                : Response.error(404, "no touring road page " + rest);
    }

    private Map<String, Object> list(Request request) {
        List<Road> matched = new ArrayList<>();
        String codes = request.param("prefectureCodes");
        if (codes != null) {
            List<String> asked = Arrays.asList(codes.split(","));
            for (Road r : roads) {
                if (r.prefectures.stream().anyMatch(asked::contains)) {
                    matched.add(r);
                }
            }
        } else if (request.param("lat") != null && request.param("lon") != null) {
            double lat = Integer.parseInt(request.param("lat")) / 3600000.0;
            double lon = Integer.parseInt(request.param("lon")) / 3600000.0;
            matched.addAll(roads);
            matched.sort(Comparator.comparingDouble(r -> DataSet.distance(lat, lon, r.lat, r.lon)));
        }
        int offset = request.param("offset") == null ? 0 : Integer.parseInt(request.param("offset"));
        int limit = request.param("limit") == null ? 100 : Integer.parseInt(request.param("limit"));
        int end = Math.min(matched.size(), offset + limit);
        return answer(offset < end ? matched.subList(offset, end) : List.of(), offset, limit, matched.size());
    }

    /** The feature-road map's list: every road with its kind, ends (degrees) and length in metres. */
    private Map<String, Object> featureRoads() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Road r : roads) {
            Map<String, Object> road = new LinkedHashMap<>();
            road.put("id", Integer.parseInt(r.id));
            road.put("type", r.featureType);
            road.put("name", r.name);
            road.put("start", Map.of("lat", r.lat, "lon", r.lon, "address", r.address));
            road.put("end", Map.of("lat", ((Number) ((Map<?, ?>) r.to.get("coord")).get("lat")).doubleValue() / 3600000.0,
                    "lon", ((Number) ((Map<?, ?>) r.to.get("coord")).get("lon")).doubleValue() / 3600000.0));
            road.put("distanceM", (int) Math.round(Double.parseDouble(r.distance.replace("km", "")) * 1000));
            list.add(road);
        }
        return Map.of("roads", list);
    }

    /** The road's course: start, its photo points, end, as one GeoJSON LineString feature. */
    private static Map<String, Object> shape(Road r) {
        List<Map<?, ?>> points = new ArrayList<>();
        points.add((Map<?, ?>) r.from.get("coord"));
        for (Map<String, Object> image : r.images) {
            points.add((Map<?, ?>) image.get("coord"));
        }
        points.add((Map<?, ?>) r.to.get("coord"));
        List<List<Object>> line = new ArrayList<>();
        for (Map<?, ?> p : points) {
            List<Object> position = List.of(p.get("lon"), p.get("lat"));
            if (!line.contains(position)) {
                line.add(position);
            }
        }
        Map<String, Object> feature = new LinkedHashMap<>();
        feature.put("type", "Feature");
        feature.put("properties", Map.of("id", r.id));
        feature.put("geometry", Map.of("type", "LineString", "coordinates", line));
        return Map.of("type", "FeatureCollection", "features", List.of(feature));
    }

    private static Map<String, Object> answer(List<Road> page, int offset, int limit, int total) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Road r : page) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", r.id);
            item.put("name", r.name);
            item.put("catchCopy", r.catchCopy);
            item.put("comment", r.comment);
            item.put("distance", r.distance);
            item.put("from", r.from);
            item.put("to", r.to);
            item.put("images", r.images);
            item.put("types", r.types);
            items.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", Map.of("total", total, "offset", offset, "limit", limit));
        answer.put("items", items);
        return answer;
    }

    private static Map<String, Object> point(String crossingAt) {
        String[] parts = crossingAt.split("@");
        return Map.of("crossing", parts[0], "coord", coord(parts[1]));
    }

    private static Map<String, Object> coord(String latLon) {
        String[] ll = latLon.split(",");
        return Map.of("lat", Math.round(Double.parseDouble(ll[0]) * 3600000),
                "lon", Math.round(Double.parseDouble(ll[1]) * 3600000));
    }
}
