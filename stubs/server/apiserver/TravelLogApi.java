package apiserver;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the travel log server (infra/net/api/DorveRenPostApi and BiographyDorveRenDetailApi, on the API base URL).
 * POST api/jaltator/post: the header as query values (title, logDate, positioningStart, positioningEnd, datum,
 * surveyType, bikeId) and the points as the body, 48-byte big-endian records (elapsed seconds, longitude and latitude
 * in milliseconds, 14 ASCII digits of the pass time, distance from the point before, accuracy, road type, altitude,
 * direction, 9 zero bytes). A log of a signed-in rider with at least one whole record is kept under a new id and
 * answered {"result": {"code": "200", "message": id}}; an empty or broken body is answered with code "400", a device
 * without an account with "401", and nothing is kept.
 * GET api/jaltator/detail?appliId=: the kept log of that id as {"items": {"head": ..., "data": [...], "version"}}:
 * start and end time, total seconds and distance computed from its points; no "items" for an id it does not hold.
 * BiographyApi lists the kept logs on the rider's timeline, and changes (title, date, memo, bike) or removes them.
 */
public final class TravelLogApi implements ApiServer.Api {

    private static final int RECORD = 48;

    private static volatile TravelLogApi current;

    /** Logs kept, by id, each with its rider's login id. */
    private final Map<String, Map<String, Object>> logs = new LinkedHashMap<>();
    private int nextId = 1;

    /** The logs the running server keeps (header values and points as posted), oldest first. */
    public static List<Map<String, Object>> received() {
        TravelLogApi api = current;
        if (api == null) {
            return new ArrayList<>();
        }
        synchronized (api) {
            return new ArrayList<>(api.logs.values());
        }
    }

    /** Sets the header values (title, logDate, textMemo, bikeId) of the kept log [id] of [loginId]; false when none is kept. */
    static boolean edit(String loginId, String id, Map<String, String> values) {
        TravelLogApi api = current;
        if (api == null) {
            return false;
        }
        synchronized (api) {
            Map<String, Object> log = api.logs.get(id);
            if (log == null || !loginId.equals(log.get("loginId"))) {
                return false;
            }
            log.putAll(values);
            return true;
        }
    }

    /** Removes the kept log [id] of [loginId]; false when none is kept. */
    static boolean remove(String loginId, String id) {
        TravelLogApi api = current;
        if (api == null) {
            return false;
        }
        synchronized (api) {
            Map<String, Object> log = api.logs.get(id);
            return log != null && loginId.equals(log.get("loginId")) && api.logs.remove(id) != null;
        }
    }

    /** The metres from point to point of [log], added up. */
    @SuppressWarnings("unchecked")
    static int distance(Map<String, Object> log) {
        int distance = 0;
        for (Map<String, Object> point : (List<Map<String, Object>>) log.get("points")) {
            distance += (Integer) point.get("distance");
        }
        return distance;
    }

    @Override
    public void register(ApiServer server) {
        current = this;
        DataSet data = server.data;
        server.post(ApiServer.API + "jaltator/post", request -> post(data, request));
        server.get(ApiServer.API + "jaltator/detail", request -> detail(data, request));
    }

    private synchronized Response post(DataSet data, Request request) {
        DataSet.Device device = data.device(request);
        if (device.account == null) {
            return result("401", "not signed in");
        }
        byte[] body = request.body == null ? new byte[0] : request.body;
        if (body.length == 0 || body.length % RECORD != 0) {
            return result("400", "points must be whole " + RECORD + "-byte records");
        }
        ByteBuffer buffer = ByteBuffer.wrap(body).order(ByteOrder.BIG_ENDIAN);
        List<Map<String, Object>> points = new ArrayList<>();
        for (int i = 0; i < body.length / RECORD; i++) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("passtime", buffer.getInt());
            point.put("lon", buffer.getInt());
            point.put("lat", buffer.getInt());
            byte[] stamp = new byte[14];
            buffer.get(stamp);
            point.put("registerTime", new String(stamp, StandardCharsets.US_ASCII));
            point.put("distance", (int) buffer.getShort());
            point.put("accuracy", String.valueOf(buffer.get()));
            buffer.getShort(); // road type
            point.put("alt", Math.round(buffer.getFloat()));
            point.put("direction", buffer.getInt());
            point.put("gpsSeq", String.valueOf(i));
            buffer.position(buffer.position() + 9);
            points.add(point);
        }
        String id = "L" + nextId++;
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("appliId", id);
        log.put("loginId", device.account.loginId);
        for (String key : new String[] {"title", "logDate", "positioningStart", "positioningEnd", "datum", "surveyType", "bikeId"}) {
            log.put(key, request.param(key));
        }
        log.put("points", points);
        logs.put(id, log);
        return result("200", id);
    }

    @SuppressWarnings("unchecked")
    private synchronized Response detail(DataSet data, Request request) {
        Map<String, Object> log = logs.get(String.valueOf(request.param("appliId")));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (log == null) {
            return Response.json(answer);
        }
        List<Map<String, Object>> points = (List<Map<String, Object>>) log.get("points");
        int distance = distance(log);
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("logStartTime", log.get("positioningStart"));
        head.put("logEndTime", log.get("positioningEnd"));
        head.put("totalTime", points.isEmpty() ? 0 : points.get(points.size() - 1).get("passtime"));
        head.put("datum", log.get("datum") == null ? 0 : Integer.parseInt((String) log.get("datum")));
        head.put("distance", distance);
        head.put("name", log.get("title"));
        head.put("appliId", log.get("appliId"));
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("head", head);
        items.put("data", points);
        items.put("version", "2.0.0");
        answer.put("items", items);
        return Response.json(answer);
    }

    private static Response result(String code, String message) {
        return Response.json(Map.of("result", Map.of("code", code, "message", message)));
    }
}
