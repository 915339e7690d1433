package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's station search (infra/net/api/StationApi): GET api/mocha/transport/node/list, the stations, airports and
 * ports of the data set (stations.tsv) whose type is one of "type" ('.'-separated) and whose name or reading holds
 * "word", then "offset" and "limit".
 */
final class StationApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.API + "mocha/transport/node/list", request -> Response.json(list(data, request)));
    }

    static Map<String, Object> list(DataSet data, Request request) {
        String word = request.param("word") == null ? "" : request.param("word").trim();
        List<String> types = request.param("type") == null ? null : List.of(request.param("type").split("\\."));
        List<Map<String, Object>> items = new ArrayList<>();
        for (DataSet.Station s : data.stations) {
            if ((types == null || types.contains(s.type)) && (s.name.contains(word) || s.ruby.contains(word))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", s.id);
                item.put("name", s.name);
                item.put("ruby", s.ruby);
                item.put("type", s.type);
                item.put("address_name", s.address);
                item.put("coord", Map.of("lat", SpotApi.millis(s.lat), "lon", SpotApi.millis(s.lon)));
                items.add(item);
            }
        }
        int offset = SpotApi.number(request.param("offset"), 0);
        int limit = SpotApi.number(request.param("limit"), items.size());
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("total", items.size());
        count.put("offset", offset);
        count.put("limit", limit);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", count);
        answer.put("items", items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())));
        return answer;
    }
}
