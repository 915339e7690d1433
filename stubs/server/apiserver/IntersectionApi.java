package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's intersection search (infra/net/api/IntersectionApi, the keyword result's intersection tab).
 * GET api/mocha/drive/intersection/list with "word", "offset" and "limit": the intersections of data/intersections.tsv
 * whose name or reading holds the word, in the file's order. An intersection item names its id, name, reading, position
 * and address (the deepest address of the tree that its nearest spot's address lies under).
 */
final class IntersectionApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        List<String[]> intersections;
        try {
            intersections = data.rows("intersections.tsv", 5);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        server.get(ApiServer.API + "mocha/drive/intersection/list", request -> {
            String word = request.param("word");
            if (word == null || word.isEmpty()) {
                return Response.error(400, "word is required");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (String[] row : intersections) {
                if (row[1].contains(word) || row[2].contains(word)) {
                    items.add(item(data, row));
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
            return Response.json(answer);
        });
    }

    private static Map<String, Object> item(DataSet data, String[] row) {
        double lat = Double.parseDouble(row[3]);
        double lon = Double.parseDouble(row[4]);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", row[0]);
        item.put("name", row[1]);
        item.put("ruby", row[2]);
        String[] address = AddressApi.deepestUnder(data, data.searchSpots(null, null, lat, lon).get(0).address);
        if (address != null) {
            item.put("address_code", address[0]);
            item.put("address_name", AddressApi.fullName(data, address[0]));
        }
        item.put("coord", Map.of("lat", SpotApi.millis(lat), "lon", SpotApi.millis(lon)));
        return item;
    }
}
