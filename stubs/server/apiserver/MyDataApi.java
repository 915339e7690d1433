package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rider's spot history on the server (infra/net/api/LanraZoHistoryApi): POST api/mydata/mydataedit/merge with the
 * form fields "editSpotHistoryList" and "deleteSpotHistoryList" (JSON lists). A member's device keeps its histories
 * here: each edited one is stored under a new key, each deleted one (by key) is removed; the answer's
 * "editSpotHistoryResultList" lists both, each with "isMergeSuccess" (false for a key it does not hold). A device
 * without a member's account gets 403.
 * My-spot folders go the same way: the form field "editMyFolderList" (JSON list) stores each folder under the
 * folderId the app sent, listed in the answer's "editMyFolderResultList" with "isMergeSuccess"; GET
 * api/mydata/mydatasearch answers the device's stored folders as "myFolderList"; "deleteMyFolderList" removes folders by
 * folderId ("deleteMyFolderResultList").
 * My spots too: each spot of "editLanraZoList" is stored under its key when it has one the server holds (an edit),
 * else under a new key (a register); "deleteLanraZoList" removes spots by key; the answer's "editLanraZoResultList" and
 * "deleteLanraZoResultList" list them with "isMergeSuccess", and the search answers the stored spots as "lanraZoList".
 * The home: "editMyHome" (a JSON area) is stored as the device's home and answered as "editMyHomeResult" with its
 * register and update times and "isMergeSuccess"; "isDeleteMyHome" true removes it ("isMyhomeDeleteResult": whether
 * there was one).
 */
final class MyDataApi implements ApiServer.Api {

    /** Histories by device sid, in the order stored. */
    private final Map<String, Map<String, JsonObject>> histories = new LinkedHashMap<>();
    private int nextKey = 1;
    /** My-spot folders by device sid, by folderId. */
    private final Map<String, Map<String, JsonObject>> folders = new LinkedHashMap<>();
    /** My spots by device sid, by key. */
    private final Map<String, Map<String, JsonObject>> spots = new LinkedHashMap<>();
    private int nextSpotKey = 1;
    /** The home by device sid. */
    private final Map<String, JsonObject> homes = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.post(ApiServer.API + "mydata/mydataedit/merge", request -> merge(data, request));
        server.get(ApiServer.API + "mydata/mydatasearch", request -> search(data, request));
    }

    private synchronized Response search(DataSet data, Request request) {
        DataSet.Device device = data.device(request);
        if (!MemberApi.isMember(data, device)) {
            return Response.error(403, "not a member");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("myFolderList", new ArrayList<>(folders.getOrDefault(device.sid, new LinkedHashMap<>()).values()));
        answer.put("lanraZoList", new ArrayList<>(spots.getOrDefault(device.sid, new LinkedHashMap<>()).values()));
        return Response.json(answer);
    }

    private synchronized Response merge(DataSet data, Request request) {
        DataSet.Device device = data.device(request);
        if (!MemberApi.isMember(data, device)) {
            return Response.error(403, "not a member");
        }
        Map<String, JsonObject> stored = histories.computeIfAbsent(device.sid, k -> new LinkedHashMap<>());
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject history : list(request.param("deleteSpotHistoryList"))) {
            String key = history.has("key") && !history.get("key").isJsonNull() ? history.get("key").getAsString() : null;
            history.addProperty("isMergeSuccess", key != null && stored.remove(key) != null);
            results.add(history);
        }
        for (JsonObject history : list(request.param("editSpotHistoryList"))) {
            String key = "H" + nextKey++;
            history.addProperty("key", key);
            history.addProperty("isMergeSuccess", true);
            stored.put(key, history);
            results.add(history);
        }
        Map<String, JsonObject> storedFolders = folders.computeIfAbsent(device.sid, k -> new LinkedHashMap<>());
        List<JsonObject> folderResults = new ArrayList<>();
        for (JsonObject folder : list(request.param("editMyFolderList"))) {
            boolean hasId = folder.has("folderId") && !folder.get("folderId").isJsonNull();
            folder.addProperty("isMergeSuccess", hasId);
            if (hasId) {
                storedFolders.put(folder.get("folderId").getAsString(), folder);
            }
            folderResults.add(folder);
        }
        List<JsonObject> folderDeleteResults = new ArrayList<>();
        for (JsonObject folder : list(request.param("deleteMyFolderList"))) {
            String id = folder.has("folderId") && !folder.get("folderId").isJsonNull() ? folder.get("folderId").getAsString() : null;
            folder.addProperty("isMergeSuccess", id != null && storedFolders.remove(id) != null);
            folderDeleteResults.add(folder);
        }
        Map<String, JsonObject> storedSpots = spots.computeIfAbsent(device.sid, k -> new LinkedHashMap<>());
        List<JsonObject> spotDeleteResults = new ArrayList<>();
        for (JsonObject spot : list(request.param("deleteLanraZoList"))) {
            String key = spot.has("key") && !spot.get("key").isJsonNull() ? spot.get("key").getAsString() : null;
            spot.addProperty("isMergeSuccess", key != null && storedSpots.remove(key) != null);
            spotDeleteResults.add(spot);
        }
        List<JsonObject> spotResults = new ArrayList<>();
        for (JsonObject spot : list(request.param("editLanraZoList"))) {
            String key = spot.has("key") && !spot.get("key").isJsonNull() ? spot.get("key").getAsString() : null;
            if (key == null || !storedSpots.containsKey(key)) {
                key = "L" + nextSpotKey++;
                spot.addProperty("key", key);
            }
            spot.addProperty("isMergeSuccess", true);
            storedSpots.put(key, spot);
            spotResults.add(spot);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        String home = request.param("editMyHome");
        if (home != null && !home.isEmpty()) {
            JsonObject area = JsonParser.parseString(home).getAsJsonObject();
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            area.addProperty("registerTime", now);
            area.addProperty("updateTime", now);
            area.addProperty("isMergeSuccess", true);
            homes.put(device.sid, area);
            answer.put("editMyHomeResult", area);
        }
        if ("true".equals(request.param("isDeleteMyHome"))) {
            answer.put("isMyhomeDeleteResult", homes.remove(device.sid) != null);
        }
        answer.put("editSpotHistoryResultList", results);
        answer.put("editMyFolderResultList", folderResults);
        answer.put("deleteMyFolderResultList", folderDeleteResults);
        answer.put("editLanraZoResultList", spotResults);
        answer.put("deleteLanraZoResultList", spotDeleteResults);
        return Response.json(answer);
    }

    private static List<JsonObject> list(String json) {
        List<JsonObject> items = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return items;
        }
        JsonElement parsed = JsonParser.parseString(json);
        if (parsed.isJsonArray()) {
            for (JsonElement e : (JsonArray) parsed) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }
}
