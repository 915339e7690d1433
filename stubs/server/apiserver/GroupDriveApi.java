package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the group drive server (infra/net/api/GroupDriveApi, on the group drive base URL): group/create makes a
 * group led by the sender and answers it with a new code; group/join adds the sender to the group of that code
 * (unknown code E011, full group E012); share/getstatus answers the group of a code; group/update changes its name,
 * summary, goal, the sender's member name and (extend=true) its time limit; share/updatestatus records a member's position and route state;
 * group/leave and group/delete take a member or the group away. masstouring/getstatus (the car app's mass touring
 * status) answers the group of a code in the mass touring form (group_id for group_code), an unknown code E011 in its
 * commonInfo. Groups live while the server runs; the time limit,
 * member limit, icon colours, invite message and error texts come from data/groupdrive.properties.
 */
public final class GroupDriveApi implements ApiServer.Api {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Properties settings = new Properties();
    private final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        try (Reader in = Files.newBufferedReader(server.data.dir.resolve("groupdrive.properties"), StandardCharsets.UTF_8)) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("groupdrive.properties", e);
        }
        String area = ApiServer.GROUP_DRIVE;
        server.post(area + "group/create", keyed(request -> Response.json(create(body(request)))));
        server.post(area + "group/join", keyed(request -> Response.json(join(body(request)))));
        server.post(area + "group/update", keyed(request -> Response.json(update(body(request)))));
        server.get(area + "share/getstatus", keyed(request -> Response.json(status(request.param("groupCode")))));
        server.get(area + "masstouring/getstatus", request -> Response.json(massTouring(request.param("groupCode"))));
        server.get(area + "share/updatestatus", keyed(request -> {
            updateMember(request);
            return Response.empty();
        }));
        server.get(area + "group/leave", keyed(request -> {
            synchronized (groups) {
                Map<String, Object> group = groups.get(request.param("groupCode"));
                if (group != null) {
                    members(group).removeIf(m -> m.get("member_id").equals(request.param("uuid")));
                }
            }
            return Response.empty();
        }));
        server.get(area + "group/delete", keyed(request -> {
            synchronized (groups) {
                groups.remove(request.param("groupCode"));
            }
            return Response.empty();
        }));
    }

    /** The phone's group drive requests without the API key of the start-up information (x-api-key) are refused. */
    private static ApiServer.Handler keyed(ApiServer.Handler handler) {
        return request -> request.header("x-api-key") == null || request.header("x-api-key").isEmpty()
                ? Response.error(403, "Forbidden") : handler.handle(request);
    }

    private static Map<String, String> body(Request request) {
        Map<String, String> body = new LinkedHashMap<>();
        JsonElement json = request.json();
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                body.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        return body;
    }

    private Map<String, Object> create(Map<String, String> body) {
        String name = body.get("name");
        if (name == null || name.isBlank()) {
            return error("E001");
        }
        synchronized (groups) {
            // The code: six digits from the leader, the time and the groups made so far.
            String code = String.format("%06d",
                    Math.floorMod((body.get("uuid") + System.nanoTime() + groups.size()).hashCode(), 1000000));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("group_code", code);
            group.put("leader", body.get("uuid"));
            group.put("period_time", LocalDateTime.now(ZoneId.of("Asia/Tokyo"))
                    .plusHours(Long.parseLong(settings.getProperty("period.hours"))).format(ISO));
            group.put("invite_message", settings.getProperty("invite.message")
                    .replace("{code}", code).replace("{url}", String.valueOf(body.get("contentUrl"))));
            group.put("member", new ArrayList<Map<String, Object>>());
            addMember(group, body.get("uuid"), name, true);
            groups.put(code, group);
            return ok(group);
        }
    }

    private Map<String, Object> join(Map<String, String> body) {
        synchronized (groups) {
            Map<String, Object> group = groups.get(body.get("groupCode"));
            if (group == null) {
                return error("E011");
            }
            List<Map<String, Object>> members = members(group);
            boolean known = members.stream().anyMatch(m -> m.get("member_id").equals(body.get("uuid")));
            if (!known) {
                if (members.size() >= Integer.parseInt(settings.getProperty("member.max"))) {
                    return error("E012");
                }
                addMember(group, body.get("uuid"), body.get("name"), false);
            }
            return ok(group);
        }
    }

    private Map<String, Object> update(Map<String, String> body) {
        synchronized (groups) {
            Map<String, Object> group = groups.get(body.get("groupCode"));
            if (group == null) {
                return error("E011");
            }
            put(group, "group_name", body.get("groupName"));
            put(group, "explanation", body.get("explanation"));
            put(group, "spot_name", body.get("spotName"));
            put(group, "spot_code", body.get("spotCode"));
            put(group, "latitude", body.get("lat"));
            put(group, "longitude", body.get("lon"));
            for (Map<String, Object> member : members(group)) {
                if (member.get("member_id").equals(body.get("uuid"))) {
                    put(member, "name", body.get("name"));
                }
            }
            if ("true".equals(body.get("extend"))) {
                group.put("period_time", LocalDateTime.parse((String) group.get("period_time"), ISO)
                        .plusHours(Long.parseLong(settings.getProperty("period.hours"))).format(ISO));
            }
            return ok(group);
        }
    }

    private Map<String, Object> status(String code) {
        synchronized (groups) {
            Map<String, Object> group = code == null ? null : groups.get(code);
            return group == null ? error("E011") : ok(group);
        }
    }

    private Map<String, Object> massTouring(String code) {
        synchronized (groups) {
            Map<String, Object> group = code == null ? null : groups.get(code);
            Map<String, Object> result = new LinkedHashMap<>();
            if (group == null) {
                result.put("commonInfo", error("E011"));
                return result;
            }
            Map<String, Object> info = new LinkedHashMap<>(group);
            info.put("group_id", code);
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> member : members(group)) {
                Map<String, Object> m = new LinkedHashMap<>(member);
                m.put("group_id", code);
                members.add(m);
            }
            info.put("member", members);
            result.put("commonInfo", Map.of("result", "success"));
            result.put("groupInfo", info);
            return result;
        }
    }

    private void updateMember(Request request) {
        synchronized (groups) {
            Map<String, Object> group = groups.get(request.param("groupCode"));
            if (group == null) {
                return;
            }
            for (Map<String, Object> member : members(group)) {
                if (member.get("member_id").equals(request.param("uuid"))) {
                    put(member, "latitude", request.param("lat"));
                    put(member, "longitude", request.param("lon"));
                    put(member, "angle", request.param("angle"));
                    put(member, "route_status", request.param("routeStatus"));
                    put(member, "arrival_time", request.param("arrivalTime"));
                    member.put("route_update_time", LocalDateTime.now(ZoneId.of("Asia/Tokyo")).format(ISO));
                }
            }
        }
    }

    private void addMember(Map<String, Object> group, String uuid, String name, boolean leader) {
        List<Map<String, Object>> members = members(group);
        String[] colors = settings.getProperty("icon.colors").split(",");
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("group_code", group.get("group_code"));
        member.put("member_id", uuid);
        member.put("name", name);
        member.put("icon_color", colors[members.size() % colors.length]);
        member.put("angle", "0");
        member.put("is_leader", leader);
        members.add(member);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> members(Map<String, Object> group) {
        return (List<Map<String, Object>>) group.get("member");
    }

    private static void put(Map<String, Object> map, String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    private static Map<String, Object> ok(Map<String, Object> group) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", "success");
        result.put("groupInfo", group);
        return result;
    }

    private Map<String, Object> error(String code) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", "error");
        result.put("code", code);
        result.put("message", settings.getProperty("error." + code));
        return result;
    }
}
