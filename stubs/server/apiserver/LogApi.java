package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracking logs (api/LogApi): GET empty/log with any query (kept as given), POST groupdrive/guidance/count?isMember=.
 * Both are kept in {@link DataSet#trackingLog}; the app reads no answer body (Completable / Unit).
 */
final class LogApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.API + "empty/log", request -> keep(data, request));
        server.post(ApiServer.API + "groupdrive/guidance/count", request -> {
            String isMember = request.param("isMember");
            if (!"true".equals(isMember) && !"false".equals(isMember)) {
                return Response.error(400, "isMember must be true or false");
            }
            return keep(data, request);
        });
    }

    private static Response keep(DataSet data, Request request) {
        Map<String, List<String>> entry = new LinkedHashMap<>();
        entry.put("path", List.of(request.path));
        request.params.forEach((k, v) -> entry.put(k, new ArrayList<>(v)));
        data.trackingLog.add(entry);
        return Response.empty();
    }
}
