package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the emergency call centre (infra/net/api/EmergencyCallApi, on the serverless base URL):
 * POST serverless/emergency/call with {"EmergencyCall": [item, ...]}. Each item needs the caller's number
 * ("msisdn", 10 or 11 digits once the dashes are dropped) and the contractor's name; a request whose items all
 * have them is recorded (see {@link #received()}) and answered {"result": "success"}, any other is answered
 * {"result": "error", "error_info": {...}} with the reason, and nothing is recorded.
 */
public final class EmergencyCallApi implements ApiServer.Api {

    private static final List<JsonObject> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    /** The emergency call items received and accepted so far, oldest first. */
    public static List<JsonObject> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    @Override
    public void register(ApiServer server) {
        server.post(ApiServer.SERVERLESS + "emergency/call", request -> {
            JsonElement body = request.json();
            JsonArray items = body != null && body.isJsonObject() && body.getAsJsonObject().has("EmergencyCall")
                    ? body.getAsJsonObject().getAsJsonArray("EmergencyCall") : null;
            if (items == null || items.size() == 0) {
                return Response.json(error("E001", "通報内容がありません"));
            }
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String msisdn = item.has("msisdn") && !item.get("msisdn").isJsonNull()
                        ? item.get("msisdn").getAsString().replace("-", "") : "";
                if (!msisdn.matches("[0-9]{10,11}")) {
                    return Response.json(error("E002", "電話番号が正しくありません"));
                }
                JsonObject contractor = item.has("contractorInfo") && item.get("contractorInfo").isJsonObject()
                        ? item.getAsJsonObject("contractorInfo") : null;
                if (contractor == null || !contractor.has("contractorName")
                        || contractor.get("contractorName").isJsonNull()
                        || contractor.get("contractorName").getAsString().isBlank()) {
                    return Response.json(error("E003", "契約者名がありません"));
                }
            }
            for (JsonElement e : items) {
                RECEIVED.add(e.getAsJsonObject());
            }
            return Response.json(Map.of("result", "success"));
        });
    }

    private static Map<String, Object> error(String code, String message) {
        return Map.of("result", "error", "error_info", Map.of("error_code", code, "error_msg", message));
    }
}
