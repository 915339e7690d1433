package apiserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the traffic map's server (infra/net/api/TrafficMapApi), from stubs/server/data/trafficmap.tsv:
 * GET api/mocha/traffic/deformation/image?serial= : the map data as a zip (VERSION, color.json, config.json and one
 * draw.json per area: a circle per service area, placed on the area's 2048 x 2048 image from its position, and a line
 * between neighbouring service areas of a road); every area but the whole one (tagged zenkoku) moves to the whole area.
 * GET api/mocha/traffic/deformation/area?lat=&lon= (milliseconds of a degree): the area whose box holds the point.
 * GET api/mocha/traffic/deformation/states?area=&time-range=&base-time=: one state per time offset (minutes; 0 and less
 * are the real state, later ones predicted), each listing the "jam" rows of the area's path codes by status.
 * GET api/mocha/drive/sapa?id=a.b&add=: the service areas asked for, with their facilities; with "sapa_status" and
 * "large_car_sapa_status" in add (dot-separated), their parking and large-car parking status where the data has one.
 * A service area's spot detail (name, road, direction, opening hours) is answered by SpotApi through
 * {@link #sapaSpot}: the spot code is 02007- and the service area's id in 11 digits.
 * GET api/traffic/regulation/accident?area=: the accidents of the area, each road traffic event of TrafficApi's data
 * ("tevent" rows) caused by an accident (事故) on a path code whose service area lies in the area: its path codes, the
 * first of them being where it starts.
 */
final class TrafficMapApi implements ApiServer.Api {

    static final int IMAGE_SIZE = 2048;

    static final class Area {
        String id, code, tag, name;
        double south, west, north, east;

        boolean holds(double lat, double lon) {
            return lat >= south && lat <= north && lon >= west && lon <= east;
        }
    }

    static final class Sapa {
        String id, areaTag, pathCode, name, road, facilities, direction, ruby, parking, largeParking, hours;
        double lat, lon;
    }

    static final class Jam {
        String pathCode, code, name, cause;
    }

    String serial = "";
    final List<Area> areas = new ArrayList<>();
    final List<Sapa> sapas = new ArrayList<>();
    final List<Jam> jams = new ArrayList<>();
    /** TrafficApi's road traffic events, read once with the rest of the data (the accidents' source). */
    private final TrafficApi traffic = new TrafficApi();

    @Override
    public void register(ApiServer server) {
        try {
            load(server.data);
            traffic.load(server.data);
        } catch (IOException e) {
            throw new IllegalStateException("trafficmap.tsv", e);
        }
        server.get(ApiServer.API + "mocha/traffic/deformation/image", request -> new Response(200, "application/zip", zip()));
        server.get(ApiServer.API + "mocha/traffic/deformation/area", request -> area(request));
        server.get(ApiServer.API + "mocha/traffic/deformation/states", request -> Response.json(states(request)));
        server.get(ApiServer.API + "mocha/drive/sapa", request -> Response.json(sapaInfo(request.param("id"), request.param("add"))));
        server.get(ApiServer.API + "traffic/regulation/accident", request -> Response.json(Map.of("items",
                accidents(request.param("area")))));
    }

    void load(DataSet data) throws IOException {
        for (String line : Files.readAllLines(data.dir.resolve("trafficmap.tsv"), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            switch (f[0]) {
                case "serial":
                    serial = f[1];
                    break;
                case "area": {
                    Area a = new Area();
                    a.id = f[1];
                    a.code = f[2];
                    a.tag = f[3];
                    a.name = f[4];
                    a.south = Double.parseDouble(f[5]);
                    a.west = Double.parseDouble(f[6]);
                    a.north = Double.parseDouble(f[7]);
                    a.east = Double.parseDouble(f[8]);
                    areas.add(a);
                    break;
                }
                case "sapa": {
                    Sapa s = new Sapa();
                    s.id = f[1];
                    s.areaTag = f[2];
                    s.pathCode = f[3];
                    s.name = f[4];
                    s.road = f[5];
                    s.lat = Double.parseDouble(f[6]);
                    s.lon = Double.parseDouble(f[7]);
                    s.facilities = f[8];
                    s.direction = f[9];
                    s.ruby = f[10];
                    s.parking = f[11];
                    s.largeParking = f[12];
                    s.hours = f[13];
                    sapas.add(s);
                    break;
                }
                case "jam": {
                    Jam j = new Jam();
                    j.pathCode = f[1];
                    j.code = f[2];
                    j.name = f[3];
                    j.cause = f.length > 4 ? f[4] : "";
                    jams.add(j);
                    break;
                }
                default:
                    break;
            }
        }
    }

    Area areaOf(String tagOrCode) {
        for (Area a : areas) {
            if (a.tag.equals(tagOrCode) || a.code.equals(tagOrCode)) {
                return a;
            }
        }
        return null;
    }

    Sapa sapaAt(String pathCode) {
        for (Sapa s : sapas) {
            if (s.pathCode.equals(pathCode)) {
                return s;
            }
        }
        return null;
    }

    static int x(Area a, double lon) {
        return (int) Math.round((lon - a.west) / (a.east - a.west) * IMAGE_SIZE);
    }

    static int y(Area a, double lat) {
        return (int) Math.round((a.north - lat) / (a.north - a.south) * IMAGE_SIZE);
    }

    private byte[] zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "VERSION", serial + "\n");
            List<Object> colors = new ArrayList<>();
            colors.add(Map.of("state_code", "1", "rgb", "#3CB371"));
            colors.add(Map.of("state_code", "2", "rgb", "#FFA500"));
            colors.add(Map.of("state_code", "3", "rgb", "#FF0000"));
            put(zip, "color.json", Response.GSON.toJson(Map.of("color", colors)));
            List<Object> config = new ArrayList<>();
            for (Area a : areas) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("area_id", a.id);
                c.put("area_name", a.name);
                c.put("area_tag", a.tag);
                c.put("area_code", a.code);
                c.put("row", "8");
                c.put("col", "8");
                c.put("scale_max", "0");
                c.put("scale_min", "0");
                c.put("base_x", "0");
                c.put("base_y", "0");
                c.put("data_path", a.tag);
                c.put("image_path", a.tag);
                c.put("image_zip_path", a.tag + ".zip");
                c.put("bg_color", "#FFFFFF");
                c.put("empty_image_color", "#EEEEEE");
                Area whole = areaOf("zenkoku");
                if (whole != null && whole != a) {
                    c.put("move_area", List.of(Map.of("center_coord", Map.of("x", IMAGE_SIZE / 2, "y", IMAGE_SIZE / 2),
                            "area_code", whole.code, "area_id", whole.id, "display_name", whole.name, "area_tag", whole.tag)));
                }
                config.add(c);
            }
            put(zip, "config.json", Response.GSON.toJson(Map.of("config", config)));
            for (Area a : areas) {
                put(zip, a.tag + "/draw.json", Response.GSON.toJson(draw(a)));
            }
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private Map<String, Object> draw(Area a) {
        List<Object> circles = new ArrayList<>();
        List<Object> lines = new ArrayList<>();
        Map<String, Sapa> lastOfRoad = new LinkedHashMap<>();
        for (Sapa s : sapas) {
            if (!s.areaTag.equals(a.tag)) {
                continue;
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", s.pathCode);
            c.put("cx", String.valueOf(x(a, s.lon)));
            c.put("cy", String.valueOf(y(a, s.lat)));
            c.put("fill", "#FFFFFF");
            c.put("type", List.of("sapa"));
            c.put("sapa_info", List.of(Map.of("sapa_id", s.id, "direction", s.direction)));
            c.put("highway_gateway_info", List.of());
            circles.add(c);
            Sapa before = lastOfRoad.put(s.road, s);
            if (before != null) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("id", s.pathCode);
                l.put("x1", String.valueOf(x(a, before.lon)));
                l.put("y1", String.valueOf(y(a, before.lat)));
                l.put("x2", String.valueOf(x(a, s.lon)));
                l.put("y2", String.valueOf(y(a, s.lat)));
                lines.add(l);
            }
        }
        Map<String, Object> draw = new LinkedHashMap<>();
        draw.put("circle_attr", Map.of("r", "6", "opacity", "1", "stroke", "#000000"));
        draw.put("circle", circles);
        draw.put("line_attr", Map.of("stroke_width", "4", "stroke_linecap", "round", "fill", "none", "opacity", "1",
                "stroke", "#888888"));
        draw.put("line", lines);
        draw.put("polyline_attr", Map.of("stroke_width", "4", "stroke_linecap", "round", "stroke_linejoin", "round",
                "fill", "none", "opacity", "1", "stroke", "#888888"));
        draw.put("polyline", List.of());
        draw.put("width", String.valueOf(IMAGE_SIZE));
        draw.put("height", String.valueOf(IMAGE_SIZE));
        return draw;
    }

    private Response area(Request request) {
        String lat = request.param("lat");
        String lon = request.param("lon");
        if (lat == null || lon == null) {
            return Response.error(400, "lat and lon are required");
        }
        double la = Long.parseLong(lat) / 3600000.0;
        double lo = Long.parseLong(lon) / 3600000.0;
        for (Area a : areas) {
            if (a.holds(la, lo)) {
                return Response.json(Map.of("result", Map.of("area", a.code, "lat", lat, "lon", lon)));
            }
        }
        return Response.error(404, "no traffic map area at " + lat + "," + lon);
    }

    /** The jam rows whose path code's service area lies in the area, grouped by status code. */
    List<Map<String, Object>> items(Area a) {
        Map<String, Map<String, Object>> byCode = new LinkedHashMap<>();
        for (Jam j : jams) {
            Sapa s = sapaAt(j.pathCode);
            if (s == null || !s.areaTag.equals(a.tag)) {
                continue;
            }
            Map<String, Object> item = byCode.computeIfAbsent(j.code, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("path_codes", new ArrayList<String>());
                m.put("status", Map.of("code", j.code, "name", j.name));
                return m;
            });
            @SuppressWarnings("unchecked")
            List<String> codes = (List<String>) item.get("path_codes");
            codes.add(j.pathCode);
        }
        return new ArrayList<>(byCode.values());
    }

    private Map<String, Object> states(Request request) {
        List<Object> states = new ArrayList<>();
        List<Map<String, Object>> items = new ArrayList<>();
        String area = request.param("area");
        if (area != null) {
            for (String part : area.split("\\.")) {
                Area a = areaOf(part);
                if (a != null) {
                    items.addAll(items(a));
                }
            }
        }
        java.time.LocalDateTime base = request.param("base-time") == null
                ? java.time.LocalDateTime.now().withSecond(0).withNano(0)
                : java.time.LocalDateTime.parse(request.param("base-time"));
        boolean real = request.param("base-time") == null;
        String range = request.param("time-range") == null ? "0" : request.param("time-range");
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
        for (String offset : range.split("\\.")) {
            int minutes = Integer.parseInt(offset);
            Map<String, Object> state = new LinkedHashMap<>();
            String time = base.plusMinutes(minutes).format(format);
            state.put(minutes > 0 ? "predicted_time" : real ? "real_time" : "past_time", time);
            state.put("serial", serial);
            state.put("items", items);
            states.add(state);
        }
        return Map.of("states", states);
    }

    /** The accident events on the path codes of the area (its code or tag); none for an unknown area. */
    private List<Object> accidents(String area) {
        Area a = area == null ? null : areaOf(area);
        List<Object> items = new ArrayList<>();
        for (TrafficApi.Event e : traffic.events) {
            if (a == null || !"事故".equals(e.cause)
                    || e.pathCodes.stream().map(this::sapaAt).noneMatch(s -> s != null && s.areaTag.equals(a.tag))) {
                continue;
            }
            items.add(Map.of("path_codes", e.pathCodes, "start_path_codes", List.of(e.pathCodes.get(0))));
        }
        return items;
    }

    private Map<String, Object> sapaInfo(String ids, String add) {
        List<String> adds = add == null ? List.of() : List.of(add.split("\\."));
        List<Object> items = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split("\\.")) {
                for (Sapa s : sapas) {
                    if (s.id.equals(id)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", s.id);
                        item.put("name", s.name);
                        item.put("facilities", List.of(s.facilities.split(",")));
                        if (adds.contains("sapa_status") && !s.parking.isEmpty()) {
                            item.put("parking_status", parkingStatus(s.parking));
                        }
                        if (adds.contains("large_car_sapa_status") && !s.largeParking.isEmpty()) {
                            item.put("large_car_parking_status", parkingStatus(s.largeParking));
                        }
                        items.add(item);
                    }
                }
            }
        }
        return Map.of("items", items);
    }

    private static final String[] PARKING = {"空き", "混雑", "満車"};

    private static Map<String, Object> parkingStatus(String code) {
        return Map.of("code", code, "text", PARKING[Integer.parseInt(code)]);
    }

    /** Provider prefix of a service area's spot code (the app's TrafficMapSapaInfoViewModel). */
    static final String SAPA_SPOT_PROVIDER = "02007-";

    /** The spot detail of the service area whose spot code this is, or null when it is none (for SpotApi). */
    static Map<String, Object> sapaSpot(DataSet data, String code) {
        if (!code.startsWith(SAPA_SPOT_PROVIDER)) {
            return null;
        }
        TrafficMapApi api = new TrafficMapApi();
        try {
            api.load(data);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (Sapa s : api.sapas) {
            if (code.equals(SAPA_SPOT_PROVIDER + String.format("%011d", Integer.parseInt(s.id)))) {
                List<Object> texts = new ArrayList<>();
                texts.add(Map.of("label", "名称", "value", s.name));
                texts.add(Map.of("label", "路線", "value", s.road));
                texts.add(Map.of("label", "方向", "value", s.direction));
                if (!s.hours.isEmpty()) {
                    texts.add(Map.of("label", "営業時間", "value", s.hours));
                }
                Map<String, Object> spot = new LinkedHashMap<>();
                spot.put("code", code);
                spot.put("name", s.name);
                spot.put("ruby", s.ruby);
                spot.put("coord", Map.of("lat", Math.round(s.lat * 3600000), "lon", Math.round(s.lon * 3600000)));
                spot.put("details", List.of(Map.of("texts", texts)));
                return spot;
            }
        }
        return null;
    }
}
