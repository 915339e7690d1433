package apiserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Remote settings (what the app reads through FirebaseRemoteConfig with the keys of data/remoteconfig/RemoteConfigKey),
 * for the Firebase stand-in to fetch: GET or POST remoteconfig/fetch, optional parameter keys=a,b to fetch only those.
 * Answers {"entries": {key: value}, "state": "UPDATE", "etag": ...} from remote-config.properties, where "{server}" in a
 * value stands for this server's base URL (as the request addressed it); a request whose
 * If-None-Match equals the current etag gets {"state": "NO_CHANGE", "etag": ...} without entries.
 */
final class RemoteConfigApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        ApiServer.Handler fetch = request -> Response.json(fetch(data, request));
        server.get(ApiServer.REMOTE_CONFIG + "fetch", fetch);
        server.post(ApiServer.REMOTE_CONFIG + "fetch", fetch);
    }

    static Map<String, Object> fetch(DataSet data, Request request) {
        String keys = request.param("keys");
        List<String> wanted = keys == null || keys.isEmpty() ? null : Arrays.asList(keys.split(","));
        Map<String, String> entries = new TreeMap<>();
        for (String name : data.remoteConfig.stringPropertyNames()) {
            if (wanted == null || wanted.contains(name)) {
                entries.put(name, data.remoteConfig.getProperty(name).replace("{server}", request.baseUrl));
            }
        }
        String etag = etag(entries);
        Map<String, Object> answer = new TreeMap<>();
        answer.put("etag", etag);
        if (etag.equals(request.header("If-None-Match"))) {
            answer.put("state", "NO_CHANGE");
        } else {
            answer.put("state", "UPDATE");
            answer.put("entries", entries);
        }
        return answer;
    }

    private static String etag(Map<String, String> entries) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(entries.toString().getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest, 0, 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
