package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Common log (api/CommonLogApi: POST app-profile-log on the common log URL). A body is the JSON of
 * response/appprofilelog/AppProfileLog (amzn_trace_id, type, action, server_group, params); one without those fields is
 * refused. Accepted entries are kept in {@link DataSet#commonLog}. GET app-profile-log?amzn_trace_id=... lists the
 * entries of one trace with the milliseconds from its "start" to its "end" (the app sends nothing back to read; the
 * listing is for checking what it sent).
 */
final class CommonLogApi implements ApiServer.Api {

    private static final String[] REQUIRED = {"amzn_trace_id", "type", "action", "server_group"};

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.post(ApiServer.COMMON_LOG + "app-profile-log", request -> post(data, request));
        server.get(ApiServer.COMMON_LOG + "app-profile-log", request -> list(data, request));
    }

    static Response post(DataSet data, Request request) {
        JsonElement body = request.json();
        if (!body.isJsonObject()) {
            return Response.error(400, "app-profile-log takes a JSON object");
        }
        JsonObject log = body.getAsJsonObject();
        for (String field : REQUIRED) {
            if (!log.has(field) || log.get(field).isJsonNull()) {
                return Response.error(400, "missing " + field);
            }
        }
        JsonObject entry = log.deepCopy();
        entry.addProperty("received_at", System.currentTimeMillis());
        data.commonLog.add(Response.GSON.toJson(entry));
        return Response.empty();
    }

    static Response list(DataSet data, Request request) {
        String trace = request.param("amzn_trace_id");
        List<Object> entries = new ArrayList<>();
        Long start = null;
        Long end = null;
        synchronized (data.commonLog) {
            for (String text : data.commonLog) {
                JsonObject entry = Response.GSON.fromJson(text, JsonObject.class);
                if (trace != null && !trace.equals(entry.get("amzn_trace_id").getAsString())) {
                    continue;
                }
                entries.add(Response.GSON.fromJson(text, Object.class));
                long at = entry.get("received_at").getAsLong();
                String action = entry.get("action").getAsString();
                if ("start".equals(action)) {
                    start = at;
                } else if ("end".equals(action)) {
                    end = at;
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", entries.size());
        answer.put("items", entries);
        if (trace != null && start != null && end != null) {
            answer.put("elapsedMillis", end - start);
        }
        return Response.json(answer);
    }
}
