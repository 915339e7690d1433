package apiserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the published riders' routes (infra/net/api/MyRouteApi on the app's base URL): riders/routes/query
 * lists the routes of data/ridersroutes.tsv that match the word (title, description, start or goal) and the filter
 * (largest displacement, distance range in km, time range in hours), paged by offset and limit; riders/myroutes/share/get
 * answers one route with its points (the route detail the app turns into a route search). riders/favoriteroutes/get
 * lists the routes the logged-in account has as favourites (the file's favoredBy login ids), paged by offset and limit,
 * each with its route_path, the address of its points on this server (riders/routes/detail); a request without a
 * login answers 401.
 */
public final class RidersRouteApi implements ApiServer.Api {

    static final class Route {
        String id, title, description, nickname, updateTime;
        int displacementCc, timeMinutes, favoriteCount;
        List<String> favoredBy;
        double distanceKm;
        final List<String> pointNames = new ArrayList<>();
        final List<double[]> points = new ArrayList<>();
    }

    private final List<Route> routes = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        try {
            for (String line : Files.readAllLines(server.data.dir.resolve("ridersroutes.tsv"), StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t", -1);
                Route r = new Route();
                r.id = f[0];
                r.title = f[1];
                r.description = f[2];
                r.nickname = f[3];
                r.displacementCc = Integer.parseInt(f[4]);
                r.distanceKm = Double.parseDouble(f[5]);
                r.timeMinutes = Integer.parseInt(f[6]);
                r.favoriteCount = Integer.parseInt(f[7]);
                r.updateTime = f[8];
                r.favoredBy = List.of(f.length > 10 ? f[10].split(",") : new String[0]);
                for (String p : f[9].split(";")) {
                    String[] nameAt = p.split("@");
                    String[] ll = nameAt[1].split(",");
                    r.pointNames.add(nameAt[0]);
                    r.points.add(new double[] {Double.parseDouble(ll[0]), Double.parseDouble(ll[1])});
                }
                routes.add(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException("ridersroutes.tsv", e);
        }
        server.get(ApiServer.API + "riders/routes/query", request -> Response.json(query(request)));
        server.get(ApiServer.API + "riders/myroutes/share/get", request -> {
            Route r = find(request.param("id"));
            return r == null ? Response.error(404, "route not found") : Response.json(share(r));
        });
        DataSet data = server.data;
        server.get(ApiServer.API + "riders/favoriteroutes/get", request -> favorites(data, request));
        server.get(ApiServer.STORAGE + "riders/routes/detail", request -> {
            Route r = find(request.param("id"));
            return r == null ? Response.error(404, "route not found") : Response.json(detail(r));
        });
    }

    /** The route of that id; null for none. */
    private Route find(String id) {
        for (Route r : routes) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    private Response favorites(DataSet data, Request request) {
        DataSet.Account account = data.device(request).account;
        if (account == null) {
            return Response.error(401, "login required");
        }
        List<Route> favored = new ArrayList<>();
        for (Route r : routes) {
            if (r.favoredBy.contains(account.loginId)) {
                favored.add(r);
            }
        }
        int offset = SpotApi.number(request.param("offset"), 0);
        int limit = SpotApi.number(request.param("limit"), 100);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = offset; i < favored.size() && i < offset + limit; i++) {
            Route r = favored.get(i);
            Map<String, Object> item = route(r);
            item.put("route_key", routes.indexOf(r) + 1);
            item.put("route_path", request.baseUrl + ApiServer.STORAGE + "riders/routes/detail?id=" + r.id);
            page.add(item);
        }
        return Response.json(Map.of("favorite_routes", page));
    }

    private Map<String, Object> query(Request request) {
        String word = request.param("word");
        Integer displacement = number(request.param("displacement"));
        Integer minDistance = number(request.param("min-distance"));
        Integer maxDistance = number(request.param("max-distance"));
        Integer minTime = number(request.param("min-time"));
        Integer maxTime = number(request.param("max-time"));
        List<Route> matched = new ArrayList<>();
        for (Route r : routes) {
            if (word != null && !word.isEmpty() && !(r.title + r.description + r.pointNames.get(0)
                    + r.pointNames.get(r.pointNames.size() - 1)).toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (displacement != null && r.displacementCc > displacement) {
                continue;
            }
            if (minDistance != null && r.distanceKm < minDistance || maxDistance != null && r.distanceKm > maxDistance) {
                continue;
            }
            if (minTime != null && r.timeMinutes < minTime * 60 || maxTime != null && r.timeMinutes > maxTime * 60) {
                continue;
            }
            matched.add(r);
        }
        int offset = SpotApi.number(request.param("offset"), 0);
        int limit = SpotApi.number(request.param("limit"), 20);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = offset; i < matched.size() && i < offset + limit; i++) {
            page.add(item(matched.get(i)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("routes", page);
        answer.put("total", matched.size());
        answer.put("limit", limit);
        answer.put("offset", offset);
        return answer;
    }

    private static Map<String, Object> item(Route r) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("public_route_id", r.id);
        item.put("title", r.title);
        item.put("description", r.description);
        item.put("distance", r.distanceKm);
        item.put("time", Map.of("text", r.timeMinutes / 60 + "時間" + r.timeMinutes % 60 + "分", "value", r.timeMinutes));
        item.put("start_name", r.pointNames.get(0));
        item.put("goal_name", r.pointNames.get(r.pointNames.size() - 1));
        item.put("nickname", r.nickname);
        item.put("displacement", Map.of("display_text", r.displacementCc + "cc"));
        item.put("favorite_count", r.favoriteCount);
        item.put("is_favorite", false);
        item.put("update_time", r.updateTime);
        return item;
    }

    private static Map<String, Object> share(Route r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("route", route(r));
        answer.put("is_owner", false);
        answer.put("route_detail", detail(r));
        return answer;
    }

    /** The route's facts, as a shared or favourite route. */
    private static Map<String, Object> route(Route r) {
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("public_route_id", r.id);
        route.put("title", r.title);
        route.put("description", r.description);
        route.put("org_name", r.pointNames.get(0));
        route.put("org_latlng", r.points.get(0)[0] + "," + r.points.get(0)[1]);
        int last = r.points.size() - 1;
        route.put("dest_name", r.pointNames.get(last));
        route.put("dest_latlng", r.points.get(last)[0] + "," + r.points.get(last)[1]);
        route.put("author", r.nickname);
        route.put("is_public", true);
        route.put("displacement", r.displacementCc);
        route.put("favorite_count", r.favoriteCount);
        route.put("update_time", r.updateTime);
        return route;
    }

    /** The route's points, as the app's route detail. */
    private static Map<String, Object> detail(Route r) {
        List<Map<String, Object>> points = new ArrayList<>();
        for (int i = 0; i < r.points.size(); i++) {
            points.add(Map.of("name", r.pointNames.get(i),
                    "coordinate", Map.of("lat", r.points.get(i)[0], "lon", r.points.get(i)[1])));
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("unit", "degree");
        detail.put("datum", "wgs84");
        detail.put("points", points);
        return detail;
    }

    private static Integer number(String text) {
        return text == null || text.isEmpty() ? null : Integer.valueOf(text);
    }
}
