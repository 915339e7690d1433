package apiserver;

import static apiserver.SiteApi.escape;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the travel site and its check-in rallies, from data/travel.tsv: the pages webview/goout/top (the rallies
 * of a prefecture, province=code, or nearest first to a position, lat and lon in degrees; each links to its page) and
 * webview/goout/rally (one rally, masterId and rallyId: its spots, each marked when checked in), and
 * travel/rally/checkIn/list, the app's sync of its check-ins (data: a JSON list of rallyId and spotId): a check-in of a
 * spot of that rally is kept (success_list), any other is refused (error_list), and each rally sent is answered
 * complete when all its spots are checked in. Check-ins live while the server runs.
 */
public final class TravelApi implements ApiServer.Api {

    static final class Rally {
        String masterId, rallyId, title, province;
        final Map<String, String> spots = new LinkedHashMap<>();
        double lat, lon;
    }

    private final List<Rally> rallies = new ArrayList<>();
    /** Kept check-ins, as rallyId + "/" + spotId. */
    private final Set<String> checkedIn = new LinkedHashSet<>();

    @Override
    public void register(ApiServer server) {
        try {
            for (String[] f : server.data.rows("travel.tsv", 5)) {
                Rally r = new Rally();
                r.masterId = f[0];
                r.rallyId = f[1];
                r.title = f[2];
                r.province = f[3];
                for (String spot : f[4].split("\\|")) {
                    String[] idRest = spot.split(":", 2);
                    String[] nameAt = idRest[1].split("@");
                    r.spots.put(idRest[0], nameAt[0]);
                    if (r.spots.size() == 1) {
                        r.lat = Double.parseDouble(nameAt[1].split(",")[0]);
                        r.lon = Double.parseDouble(nameAt[1].split(",")[1]);
                    }
                }
                rallies.add(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException("travel.tsv", e);
        }
        server.get(ApiServer.API + "webview/goout/top", request -> top(server, request));
        server.get(ApiServer.API + "webview/goout/rally", request -> {
            for (Rally r : rallies) {
                if (r.masterId.equals(request.param("masterId")) && r.rallyId.equals(request.param("rallyId"))) {
                    return rally(r);
                }
            }
            return Response.error(404, "no rally " + request.param("rallyId"));
        });
        server.get(ApiServer.API + "travel/rally/checkIn/list", request -> Response.json(checkIn(request.param("data"))));
    }

    private Response top(ApiServer server, Request request) {
        List<Rally> shown = new ArrayList<>();
        String province = request.param("province");
        if (province != null) {
            for (Rally r : rallies) {
                if (r.province.equals(province)) {
                    shown.add(r);
                }
            }
        } else {
            shown.addAll(rallies);
            if (request.param("lat") != null && request.param("lon") != null) {
                double lat = Double.parseDouble(request.param("lat"));
                double lon = Double.parseDouble(request.param("lon"));
                shown.sort(Comparator.comparingDouble(r -> DataSet.distance(lat, lon, r.lat, r.lon)));
            }
        }
        StringBuilder body = new StringBuilder("<html><head><title>おでかけ</title></head><body>\n<ul>\n");
        for (Rally r : shown) {
            body.append("<li><a href=\"").append(server.baseUrl).append(ApiServer.API).append("webview/goout/rally?masterId=")
                    .append(escape(r.masterId)).append("&amp;rallyId=").append(escape(r.rallyId)).append("\">")
                    .append(escape(r.title)).append("</a></li>\n");
        }
        return Response.text("text/html; charset=utf-8", body.append("</ul>\n</body></html>\n").toString());
    }

    private Response rally(Rally r) {
        StringBuilder body = new StringBuilder("<html><head><title>").append(escape(r.title))
                .append("</title></head><body>\n<h1>").append(escape(r.title)).append("</h1>\n<ul>\n");
        synchronized (checkedIn) {
            for (Map.Entry<String, String> spot : r.spots.entrySet()) {
                body.append("<li>").append(escape(spot.getValue()))
                        .append(checkedIn.contains(r.rallyId + "/" + spot.getKey()) ? " チェックイン済み" : "").append("</li>\n");
            }
        }
        return Response.text("text/html; charset=utf-8", body.append("</ul>\n</body></html>\n").toString());
    }

    private Map<String, Object> checkIn(String data) {
        List<Map<String, Object>> success = new ArrayList<>();
        List<Map<String, Object>> error = new ArrayList<>();
        Set<Rally> sent = new LinkedHashSet<>();
        if (data != null && !data.isBlank()) {
            for (JsonElement element : JsonParser.parseString(data).getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                String rallyId = item.get("rallyId").getAsString();
                String spotId = item.get("spotId").getAsString();
                Rally rally = null;
                for (Rally r : rallies) {
                    if (r.rallyId.equals(rallyId)) {
                        rally = r;
                    }
                }
                Map<String, Object> result = Map.of("rally_id", rallyId, "spot_id", spotId);
                if (rally != null && rally.spots.containsKey(spotId)) {
                    synchronized (checkedIn) {
                        checkedIn.add(rallyId + "/" + spotId);
                    }
                    success.add(result);
                    sent.add(rally);
                } else {
                    error.add(result);
                }
            }
        }
        List<Map<String, Object>> complete = new ArrayList<>();
        for (Rally r : sent) {
            boolean all;
            synchronized (checkedIn) {
                all = r.spots.keySet().stream().allMatch(spot -> checkedIn.contains(r.rallyId + "/" + spot));
            }
            complete.add(Map.of("rally_id", r.rallyId, "complete", all));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success_list", success);
        answer.put("error_list", error);
        answer.put("is_complete_list", complete);
        return answer;
    }
}
