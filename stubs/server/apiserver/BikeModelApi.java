package apiserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bike model master (the app's infra/net/api/BikeModelApi), from stubs/server/data/bikemodels.tsv: GET
 * noauth/bike-model/list/get pages the models by limit and offset (an offset past the end answers an empty list);
 * noauth/bike-model/common-data/get answers the master's version (site.properties bikemodel.version) with the makers
 * and engine sizes of the models, each once, in the file's order.
 */
final class BikeModelApi implements ApiServer.Api {

    private final List<String[]> models = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        try {
            models.addAll(data.rows("bikemodels.tsv", 9));
        } catch (IOException e) {
            throw new IllegalStateException("bikemodels.tsv", e);
        }
        server.get(ApiServer.API + "noauth/bike-model/list/get", this::list);
        server.get(ApiServer.API + "noauth/bike-model/common-data/get", request -> commonData(data));
    }

    private Response list(Request request) {
        int limit = Integer.parseInt(request.param("limit"));
        int offset = Integer.parseInt(request.param("offset"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = offset; i < models.size() && i < offset + limit; i++) {
            String[] f = models.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("modelId", Integer.parseInt(f[0]));
            m.put("modelName", f[1]);
            m.put("modelKana", f[2]);
            m.put("makerId", f[3]);
            m.put("makerName", f[4]);
            m.put("engineSize", f[5]);
            m.put("engineSizeName", f[6]);
            m.put("modelCategory", f[7]);
            m.put("modelCategoryName", f[8]);
            page.add(m);
        }
        return Response.json(Map.of("modelList", page));
    }

    private Response commonData(DataSet data) {
        Map<String, String> makers = new LinkedHashMap<>();
        Map<String, String> sizes = new LinkedHashMap<>();
        for (String[] f : models) {
            makers.putIfAbsent(f[3], f[4]);
            sizes.putIfAbsent(f[5], f[6]);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("version", Integer.parseInt(data.site.getProperty("bikemodel.version")));
        answer.put("engineSizeList", pairs(sizes));
        answer.put("makerList", pairs(makers));
        return Response.json(answer);
    }

    private static List<Map<String, String>> pairs(Map<String, String> values) {
        List<Map<String, String>> list = new ArrayList<>();
        values.forEach((id, name) -> list.add(Map.of("id", id, "name", name)));
        return list;
    }
}
