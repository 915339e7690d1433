package apiserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The opinion the app sends from its questionnaire (api/OpinionApi): POST api/user/sendopinion?json=1 with the form
 * field "opinion" and the query's title and routeReq. A post with a non-blank opinion is recorded in
 * {@link DataSet#opinions} and answered {"success":"1"}; one without is answered {"success":"0"}.
 */
final class OpinionApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        server.post(ApiServer.API + "user/sendopinion", request -> {
            String opinion = request.param("opinion");
            if (opinion == null || opinion.isBlank()) {
                return Response.json(Map.of("success", "0"));
            }
            Map<String, List<String>> post = new LinkedHashMap<>(request.params);
            post.put("path", List.of(request.path));
            server.data.opinions.add(post);
            return Response.json(Map.of("success", "1"));
        });
    }
}
