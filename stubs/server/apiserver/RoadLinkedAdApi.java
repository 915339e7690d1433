package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The construction and regulation notes along a route's expressways (infra/net/api/RoadLinkedAdApi, asked by the route
 * result for the official names of its highway streets): GET api/road/roadlinkedaddata/get with "roadNames" (","-joined)
 * and "requestTab" ("recommend" or "highway", handed back as the answer's requestTab): one item for each note of
 * data/construction.tsv on a road asked, with the road's name, the ids of its roads in data/roads.tsv, the note's
 * text ("section period text") and its link.
 */
final class RoadLinkedAdApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        server.get(ApiServer.API + "road/roadlinkedaddata/get", request -> {
            String names = request.param("roadNames");
            List<String> asked = names == null ? List.of() : Arrays.asList(names.split(","));
            List<Map<String, Object>> items = new ArrayList<>();
            for (String[] f : server.data.rows("construction.tsv", 5)) {
                if (!asked.contains(f[0])) {
                    continue;
                }
                List<String> roadIds = new ArrayList<>();
                for (DataSet.Road road : server.data.roads) {
                    if (road.officialRoadName.equals(f[0])) {
                        roadIds.add(road.id);
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("roadIds", roadIds);
                item.put("roadNames", List.of(f[0]));
                item.put("textlinkText", f[1] + " " + f[2] + " " + f[3]);
                item.put("textlinkUrl", f[4]);
                items.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("requestTab", request.param("requestTab"));
            answer.put("items", items);
            return Response.json(answer);
        });
    }
}
