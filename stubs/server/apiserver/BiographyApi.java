package apiserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the rider's biography (infra/net/api/BiographyApi, on the API base URL): the timeline of a signed-in
 * rider's bikes, starting from the rows of data/biography.tsv for that account.
 * GET api/timeline/search?dataType=&limit=&offset=[&bikeId=]: the rider's entries of that type ("-1" all, "1"
 * maintenance, "2" customisation, "3" travel log), newest date first (dates, posted as yyyyMMdd, are answered as
 * epoch milliseconds of that day in Japan, the form the timeline reads), with the travel logs the rider has posted
 * (TravelLogApi) as type "3" (their distance, from their points, in km like the others'), paged by offset and
 * limit, as {"items": {"timeline": [...]}}.
 * POST api/timeline/post, timeline/update, timeline/delete: the query values (and an image body, whose size is kept)
 * are stored under a new biographyId, replace the entry of that biographyId, or remove it (a travel log's update
 * sets its title, date, memo and bike); the answer is
 * {"result": {"code": "200", "message": biographyId}, "is_success": true}. A device without an account gets 401, an
 * entry without a type, title or date 400, an unknown biographyId 404; nothing is stored then.
 */
public final class BiographyApi implements ApiServer.Api {

    private static final String[] FIELDS = {"bikeId", "dataType", "titleName", "biographyDate", "textMemo", "distance", "fee", "appliId"};

    /** Entries by login id, by biographyId. */
    private final Map<String, Map<String, Map<String, Object>>> timelines = new LinkedHashMap<>();
    private int nextId = 1;

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        for (String[] f : data.biography) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("biographyId", f[1]);
            for (int i = 0; i < 7; i++) {
                if (!f[i + 2].isEmpty()) {
                    entry.put(i == 5 ? "distanceTraveled" : FIELDS[i], i == 3 ? epoch(f[i + 2]) : f[i + 2]);
                }
            }
            timelines.computeIfAbsent(f[0], k -> new LinkedHashMap<>()).put(f[1], entry);
        }
        server.get(ApiServer.API + "timeline/search", request -> search(data, request));
        server.post(ApiServer.API + "timeline/post", request -> store(data, request, false));
        server.post(ApiServer.API + "timeline/update", request -> store(data, request, true));
        server.post(ApiServer.API + "timeline/delete", request -> delete(data, request));
    }

    private synchronized Response search(DataSet data, Request request) {
        DataSet.Device device = data.device(request);
        if (device.account == null) {
            return Response.error(401, "not signed in");
        }
        String dataType = request.param("dataType") == null ? "-1" : request.param("dataType");
        String bikeId = request.param("bikeId");
        List<Map<String, Object>> all = new ArrayList<>(timelines.getOrDefault(device.account.loginId, Map.of()).values());
        for (Map<String, Object> log : TravelLogApi.received()) {
            if (device.account.loginId.equals(log.get("loginId"))) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("biographyId", log.get("appliId"));
                entry.put("bikeId", log.get("bikeId"));
                entry.put("dataType", "3");
                entry.put("titleName", log.get("title"));
                entry.put("biographyDate", epoch((String) log.get("logDate")));
                entry.put("textMemo", log.get("textMemo"));
                entry.put("distanceTraveled", String.format(Locale.ROOT, "%.1f", TravelLogApi.distance(log) / 1000.0));
                entry.put("appliId", log.get("appliId"));
                all.add(entry);
            }
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> entry : all) {
            if (("-1".equals(dataType) || dataType.equals(entry.get("dataType")))
                    && (bikeId == null || bikeId.equals(entry.get("bikeId")))) {
                found.add(entry);
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> e) -> number(String.valueOf(e.get("biographyDate")), 0L)).reversed());
        int offset = number(request.param("offset"), 0);
        int limit = number(request.param("limit"), 20);
        List<Map<String, Object>> page = found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
        return Response.json(Map.of("items", Map.of("timeline", page)));
    }

    private synchronized Response store(DataSet data, Request request, boolean update) {
        DataSet.Device device = data.device(request);
        if (device.account == null) {
            return Response.error(401, "not signed in");
        }
        for (String required : new String[] {"dataType", "titleName", "biographyDate"}) {
            if (request.param(required) == null || request.param(required).isEmpty()) {
                return Response.error(400, required + " missing");
            }
        }
        Map<String, Map<String, Object>> timeline = timelines.computeIfAbsent(device.account.loginId, k -> new LinkedHashMap<>());
        String id = update ? request.param("biographyId") : "B" + nextId++;
        if (update && !timeline.containsKey(id)) {
            Map<String, String> values = new LinkedHashMap<>();
            values.put("title", request.param("titleName"));
            values.put("logDate", request.param("biographyDate"));
            values.put("textMemo", request.param("textMemo"));
            values.put("bikeId", request.param("bikeId"));
            return TravelLogApi.edit(device.account.loginId, id, values) ? result(id) : Response.error(404, "no entry " + id);
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("biographyId", id);
        for (String field : FIELDS) {
            if (request.param(field) != null) {
                entry.put("distance".equals(field) ? "distanceTraveled" : field,
                        "biographyDate".equals(field) ? epoch(request.param(field)) : request.param(field));
            }
        }
        if (request.body != null && request.body.length > 0) {
            entry.put("imageId", "I" + id);
            entry.put("imageName", id + ".jpg");
            entry.put("imageSize", request.body.length);
        } else if (update && request.param("imageId") != null) {
            entry.put("imageId", request.param("imageId"));
            entry.put("imageName", request.param("imageName"));
        }
        timeline.put(id, entry);
        return result(id);
    }

    private synchronized Response delete(DataSet data, Request request) {
        DataSet.Device device = data.device(request);
        if (device.account == null) {
            return Response.error(401, "not signed in");
        }
        String id = request.param("biographyId");
        Map<String, Map<String, Object>> timeline = timelines.getOrDefault(device.account.loginId, new LinkedHashMap<>());
        if (id == null || timeline.remove(id) == null && !TravelLogApi.remove(device.account.loginId, id)) {
            return Response.error(404, "no entry " + id);
        }
        return result(id);
    }

    private static int number(String value, int otherwise) {
        return (int) number(value, (long) otherwise);
    }

    private static long number(String value, long otherwise) {
        try {
            return value == null ? otherwise : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A yyyyMMdd date as epoch milliseconds of that day in Japan; any other text as it is. */
    static String epoch(String date) {
        if (date == null || !date.matches("[0-9]{8}")) {
            return date;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            return String.valueOf(format.parse(date).getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    private static Response result(String id) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", Map.of("code", "200", "message", id));
        answer.put("is_success", true);
        return Response.json(answer);
    }
}
