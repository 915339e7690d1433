package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the member's saved routes, My Routes (infra/net/api/MyRouteApi and MyRouteS3Api): riders/myroutes/get
 * lists the logged-in account's routes (data/myroutes.tsv, then what this server stored), paged by offset and limit,
 * each with its route_path, the address of its detail (the points) on this server; riders/myroutes/register stores the
 * route the app sends (JSON body: title, description, is_public, route_point, basis and base_time) under a new id,
 * riders/myroutes/update changes the title, description and visibility (and the points and the time condition, when
 * sent) of the route of that id, and
 * riders/myroutes/delete removes it. An unknown id answers 404, a request without a login 401.
 */
final class MyRouteApi implements ApiServer.Api {

    /** One saved route. */
    static final class Route {
        long key;
        String id, title, description, registerTime;
        boolean isPublic;
        Double distanceKm;
        Integer timeMinutes;
        String datum = "wgs84";
        /** The time condition the route was saved with (its detail's parameters), when it has one. */
        String basis, baseTime;
        final List<String> pointNames = new ArrayList<>();
        final List<double[]> points = new ArrayList<>();
    }

    /** Routes by login id, in the order stored. */
    private final Map<String, List<Route>> routes = new LinkedHashMap<>();
    private long nextKey = 1;

    @Override
    public void register(ApiServer server) {
        try {
            for (String[] f : server.data.rows("myroutes.tsv", 10)) {
                Route r = new Route();
                r.key = nextKey++;
                r.id = f[1];
                r.title = f[2];
                r.description = f[3];
                r.isPublic = Boolean.parseBoolean(f[4]);
                r.registerTime = f[5];
                r.distanceKm = Double.parseDouble(f[6]);
                r.timeMinutes = Integer.parseInt(f[7]);
                for (String p : f[8].split(";")) {
                    String[] nameAt = p.split("@");
                    String[] ll = nameAt[1].split(",");
                    r.pointNames.add(nameAt[0]);
                    r.points.add(new double[] {Double.parseDouble(ll[0]), Double.parseDouble(ll[1])});
                }
                if (!f[9].isEmpty()) {
                    r.basis = f[9].split("@")[0];
                    r.baseTime = f[9].split("@")[1];
                }
                routes.computeIfAbsent(f[0], k -> new ArrayList<>()).add(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException("myroutes.tsv", e);
        }
        DataSet data = server.data;
        server.get(ApiServer.API + "riders/myroutes/get", request -> list(data, request));
        server.get(ApiServer.STORAGE + "riders/myroutes/detail", request -> detail(request));
        server.post(ApiServer.API + "riders/myroutes/register", request -> register(data, request));
        server.post(ApiServer.API + "riders/myroutes/update", request -> update(data, request));
        server.get(ApiServer.API + "riders/myroutes/delete", request -> delete(data, request));
    }

    private synchronized Response list(DataSet data, Request request) {
        DataSet.Account account = data.device(request).account;
        if (account == null) {
            return Response.error(401, "login required");
        }
        List<Route> mine = routes.getOrDefault(account.loginId, new ArrayList<>());
        int offset = request.param("offset") == null ? 0 : Integer.parseInt(request.param("offset"));
        int limit = request.param("limit") == null ? 100 : Integer.parseInt(request.param("limit"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = offset; i < mine.size() && i < offset + limit; i++) {
            page.add(item(request, mine.get(i)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("routes", page);
        return Response.json(answer);
    }

    private static Map<String, Object> item(Request request, Route r) {
        Map<String, Object> item = new LinkedHashMap<>();
        int last = r.points.size() - 1;
        item.put("route_key", r.key);
        item.put("title", r.title);
        item.put("description", r.description);
        item.put("org_name", r.pointNames.get(0));
        item.put("org_latlng", r.points.get(0)[0] + "," + r.points.get(0)[1]);
        item.put("dest_name", r.pointNames.get(last));
        item.put("dest_latlng", r.points.get(last)[0] + "," + r.points.get(last)[1]);
        item.put("route_path", request.baseUrl + ApiServer.STORAGE + "riders/myroutes/detail?id=" + r.id);
        item.put("public_route_id", r.id);
        item.put("is_public", r.isPublic);
        item.put("register_time", r.registerTime);
        item.put("distance", r.distanceKm);
        item.put("time_required", r.timeMinutes);
        return item;
    }

    /** The route's points, as the app's route detail (the S3 file of a saved route). */
    private synchronized Response detail(Request request) {
        Route r = find(request.param("id"));
        if (r == null) {
            return Response.error(404, "route not found");
        }
        List<Map<String, Object>> points = new ArrayList<>();
        for (int i = 0; i < r.points.size(); i++) {
            points.add(Map.of("name", r.pointNames.get(i),
                    "coordinate", Map.of("lat", r.points.get(i)[0], "lon", r.points.get(i)[1])));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("unit", "degree");
        answer.put("datum", r.datum);
        answer.put("points", points);
        if (r.basis != null) {
            answer.put("parameters", Map.of("basis", r.basis, "base_time", r.baseTime));
        }
        return Response.json(answer);
    }

    private synchronized Response register(DataSet data, Request request) {
        DataSet.Account account = data.device(request).account;
        if (account == null) {
            return Response.error(401, "login required");
        }
        JsonObject body = request.json().getAsJsonObject();
        Route r = new Route();
        r.key = nextKey++;
        r.id = "MR" + String.format("%03d", r.key);
        while (find(r.id) != null) {
            r.id = "MR" + String.format("%03d", r.key = nextKey++);
        }
        r.registerTime = java.time.OffsetDateTime.now().toString();
        apply(r, body);
        if (r.points.size() < 2 || r.title == null || r.title.isBlank()) {
            return Response.error(400, "a title and two points are required");
        }
        routes.computeIfAbsent(account.loginId, k -> new ArrayList<>()).add(r);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", "success");
        answer.put("public_route_id", r.id);
        return Response.json(answer);
    }

    private synchronized Response update(DataSet data, Request request) {
        DataSet.Account account = data.device(request).account;
        if (account == null) {
            return Response.error(401, "login required");
        }
        JsonObject body = request.json().getAsJsonObject();
        Route r = mine(account, text(body, "public_route_id"));
        if (r == null) {
            return Response.error(404, "route not found");
        }
        apply(r, body);
        return Response.json(Map.of("result", "success", "public_route_id", r.id));
    }

    private synchronized Response delete(DataSet data, Request request) {
        DataSet.Account account = data.device(request).account;
        if (account == null) {
            return Response.error(401, "login required");
        }
        Route r = mine(account, request.param("id"));
        if (r == null) {
            return Response.error(404, "route not found");
        }
        routes.get(account.loginId).remove(r);
        return Response.json(Map.of("result", "success", "public_route_id", r.id));
    }

    /** Takes what the body sends: title, description, visibility, and the points and the time condition when it has them. */
    private static void apply(Route r, JsonObject body) {
        if (body.has("title")) {
            r.title = text(body, "title");
        }
        if (body.has("description") || body.has("title")) {
            r.description = text(body, "description");
        }
        if (body.has("is_public")) {
            r.isPublic = body.get("is_public").getAsBoolean();
        }
        if (body.has("route_point") && body.get("route_point").isJsonArray()) {
            r.pointNames.clear();
            r.points.clear();
            for (JsonElement e : body.getAsJsonArray("route_point")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject c = p.getAsJsonObject("coordinate");
                r.pointNames.add(text(p, "name"));
                r.points.add(new double[] {c.get("lat").getAsDouble(), c.get("lon").getAsDouble()});
            }
            r.datum = body.has("datum") ? text(body, "datum") : "wgs84";
        }
        if (body.has("basis")) {
            r.basis = text(body, "basis");
            r.baseTime = text(body, "base_time");
        }
    }

    private Route mine(DataSet.Account account, String id) {
        for (Route r : routes.getOrDefault(account.loginId, new ArrayList<>())) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    private Route find(String id) {
        for (List<Route> list : routes.values()) {
            for (Route r : list) {
                if (r.id.equals(id)) {
                    return r;
                }
            }
        }
        return null;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
