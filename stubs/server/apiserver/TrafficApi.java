package apiserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the road traffic text server (infra/net/api/TrafficApi), from the "tarea" and "tevent" rows of
 * stubs/server/data/trafficmap.tsv:
 * GET api/mocha/traffic/area/tree?road-type=&level=: the areas of that road type as a tree, each area's children down
 * to the areas of the given level (whose own children are left out).
 * GET api/mocha/traffic/count/road?road-type=&min-jam=&area=: per road (by name), how many events of that road type
 * lie in the area (or an area under it); a congestion counts when it is at least min-jam metres long.
 * GET api/mocha/traffic/list?path-code=a.b: the events on those path codes of the traffic map.
 * GET api/mocha/traffic/list?offset=&road-type=&min-jam=&area=&sort=&info-type=&road-name=: those events of one road,
 * of one info type when given (congestion or regulation), sorted (congestion: longest first, kilo_post: in data
 * order), LIMIT at a time from offset, with count {total, offset, limit}.
 */
final class TrafficApi implements ApiServer.Api {

    static final int LIMIT = 20;

    static final class Area {
        String roadType, code, level, name, ruby, parent;
    }

    static final class Event {
        String roadType, area, roadName, ruby, from, to, direction, infoType, code, name, cause;
        int distance, time;
        List<String> pathCodes;
    }

    final List<Area> areas = new ArrayList<>();
    final List<Event> events = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        try {
            load(server.data);
        } catch (IOException e) {
            throw new IllegalStateException("trafficmap.tsv", e);
        }
        server.get(ApiServer.API + "mocha/traffic/area/tree", request -> Response.json(
                Map.of("items", tree(request.param("road-type"), null, request.param("level")))));
        server.get(ApiServer.API + "mocha/traffic/count/road", request -> Response.json(roads(request)));
        server.get(ApiServer.API + "mocha/traffic/list", request -> Response.json(list(request)));
    }

    void load(DataSet data) throws IOException {
        for (String line : Files.readAllLines(data.dir.resolve("trafficmap.tsv"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t", -1);
            if (f[0].equals("tarea")) {
                Area a = new Area();
                a.roadType = f[1];
                a.code = f[2];
                a.level = f[3];
                a.name = f[4];
                a.ruby = f[5];
                a.parent = f[6];
                areas.add(a);
            } else if (f[0].equals("tevent")) {
                Event e = new Event();
                e.roadType = f[1];
                e.area = f[2];
                e.roadName = f[3];
                e.ruby = f[4];
                e.from = f[5];
                e.to = f[6];
                e.direction = f[7];
                e.infoType = f[8];
                e.code = f[9];
                e.name = f[10];
                e.cause = f[11];
                e.distance = Integer.parseInt(f[12]);
                e.time = Integer.parseInt(f[13]);
                e.pathCodes = List.of(f[14].split(","));
                events.add(e);
            }
        }
    }

    /** The areas of a road type under parent (top areas for null), each with its children down to level. */
    List<Map<String, Object>> tree(String roadType, String parent, String level) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Area a : areas) {
            if (!a.roadType.equals(roadType) || !a.parent.equals(parent == null ? "" : parent)) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", a.code);
            m.put("level", a.level);
            m.put("name", a.name);
            m.put("ruby", a.ruby);
            m.put("children", a.level.equals(level) ? List.of() : tree(roadType, a.code, level));
            out.add(m);
        }
        return out;
    }

    /** True when the area code is the area or lies under it. */
    boolean within(String code, String area) {
        for (String c = code; c != null && !c.isEmpty(); ) {
            if (c.equals(area)) {
                return true;
            }
            String up = null;
            for (Area a : areas) {
                if (a.code.equals(c)) {
                    up = a.parent;
                }
            }
            c = up;
        }
        return false;
    }

    List<Event> events(Request request) {
        String roadType = request.param("road-type");
        String area = request.param("area");
        int minJam = Integer.parseInt(request.param("min-jam"));
        List<Event> out = new ArrayList<>();
        for (Event e : events) {
            if (e.roadType.equals(roadType) && within(e.area, area)
                    && (!e.infoType.equals("congestion") || e.distance >= minJam)) {
                out.add(e);
            }
        }
        return out;
    }

    Map<String, Object> roads(Request request) {
        Map<String, Map<String, Object>> byName = new TreeMap<>();
        for (Event e : events(request)) {
            Map<String, Object> road = byName.computeIfAbsent(e.roadName, n -> new LinkedHashMap<>(
                    Map.of("name", n, "ruby", e.ruby, "count", 0)));
            road.put("count", (Integer) road.get("count") + 1);
        }
        List<Map<String, Object>> items = new ArrayList<>(byName.values());
        return Map.of("items", items, "count", Map.of("total", items.size(), "offset", 0, "limit", items.size()));
    }

    Map<String, Object> list(Request request) {
        String roadName = request.param("road-name");
        String infoType = request.param("info-type");
        List<Event> matching = new ArrayList<>();
        String pathCode = request.param("path-code");
        if (pathCode != null) {
            // The traffic map's path codes (a tapped line or service area): every event on one of them.
            List<String> codes = List.of(pathCode.split("\\."));
            for (Event e : events) {
                if (!java.util.Collections.disjoint(e.pathCodes, codes)) {
                    matching.add(e);
                }
            }
        } else {
            for (Event e : events(request)) {
                if (e.roadName.equals(roadName) && (infoType == null || e.infoType.equals(infoType))) {
                    matching.add(e);
                }
            }
        }
        if ("congestion".equals(request.param("sort"))) {
            matching.sort(Comparator.comparingInt((Event e) -> e.distance).reversed());
        }
        int offset = request.param("offset") == null ? 0 : Integer.parseInt(request.param("offset"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Event e : matching.subList(Math.min(offset, matching.size()), Math.min(offset + LIMIT, matching.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("roadName", e.roadName);
            m.put("from", Map.of("name", e.from));
            m.put("to", Map.of("name", e.to));
            m.put(e.infoType, Map.of("code", e.code, "name", e.name));
            if (!e.cause.isEmpty()) {
                m.put("cause", Map.of("code", "1", "name", e.cause));
            }
            m.put("direction", e.direction);
            m.put("time", e.time);
            m.put("distance", e.distance);
            m.put("path_codes", e.pathCodes);
            items.add(m);
        }
        return Map.of("items", items, "count", Map.of("total", matching.size(), "offset", offset, "limit", LIMIT));
    }
}
