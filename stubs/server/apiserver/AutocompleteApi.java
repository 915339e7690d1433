package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's suggestions while a word is typed (infra/net/api/AutocompleteApi): GET api/mocha/spot/autocomplete, the
 * spots whose name holds "word" (nearest to "coord" first when sent), at most "spot-limit"; GET
 * api/mocha/category/autocomplete, the data set's categories whose name holds "word", at most "limit".
 */
final class AutocompleteApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.API + "mocha/spot/autocomplete", request -> Response.json(spots(data, request)));
        server.get(ApiServer.API + "mocha/category/autocomplete", request -> Response.json(categories(data, request)));
    }

    static Map<String, Object> spots(DataSet data, Request request) {
        String word = request.param("word");
        double[] at = SpotApi.degrees(request.param("coord"));
        int limit = SpotApi.number(request.param("spot-limit"), 10);
        List<Map<String, Object>> items = new ArrayList<>();
        for (DataSet.Spot s : data.searchSpots(null, request.param("category-filter"),
                at == null ? null : at[0], at == null ? null : at[1])) {
            if (items.size() < limit && word != null && s.name.contains(word.trim())) {
                Map<String, Object> item = SpotApi.spot(data, s);
                item.put("address_code", null);
                items.add(item);
            }
        }
        return Map.of("items", items);
    }

    static Map<String, Object> categories(DataSet data, Request request) {
        String word = request.param("word");
        int limit = SpotApi.number(request.param("limit"), 10);
        List<Map<String, Object>> items = new ArrayList<>();
        for (DataSet.Category c : data.categories.values()) {
            if (items.size() < limit && word != null && c.name.contains(word.trim())) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", c.name);
                item.put("categories", List.of(SpotApi.category(data, c.id)));
                items.add(item);
            }
        }
        return Map.of("items", items);
    }
}
