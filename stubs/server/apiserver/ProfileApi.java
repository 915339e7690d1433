package apiserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A member's user profile (the app's infra/net/api/UsersProfileApi): GET users/profile answers the logged-in account's
 * profile (profiles.tsv, then what this server stored), 403 while the account has none and 401 without a login; POST
 * users/profile/register (only while there is none) and users/profile/update store the nickname sent and answer
 * {"result": true}; the image register/update calls store the bytes sent and the profile then names them in icon_path
 * (served back at users/profile/image/get).
 */
final class ProfileApi implements ApiServer.Api {

    /** One account's profile. */
    static final class Profile {
        String nickname;
        String totalDistance;
        String registerTime;
        String updateTime;
        byte[] image;
    }

    /** Profiles by login id: the data set's, then those registered or edited while this server runs. */
    private final Map<String, Profile> profiles = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        for (String[] f : rows(data)) {
            Profile p = new Profile();
            p.nickname = f[1];
            p.totalDistance = f[2];
            p.registerTime = f[3];
            p.updateTime = f[3];
            profiles.put(f[0], p);
        }
        server.get(ApiServer.API + "users/profile", request -> get(data, request));
        server.post(ApiServer.API + "users/profile/register", request -> saveNickname(data, request, true));
        server.post(ApiServer.API + "users/profile/update", request -> saveNickname(data, request, false));
        server.post(ApiServer.API + "users/profile/image/register", request -> saveImage(data, request, true));
        server.post(ApiServer.API + "users/profile/image/update", request -> saveImage(data, request, false));
        server.get(ApiServer.API + "users/profile/image/get", request -> image(data, request));
    }

    private static java.util.List<String[]> rows(DataSet data) {
        try {
            return data.rows("profiles.tsv", 4);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("profiles.tsv", e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(new Date());
    }

    private Response get(DataSet data, Request request) {
        DataSet.Account account = data.device(request).account;
        if (account == null) {
            return Response.error(401, "not logged in");
        }
        Profile p;
        synchronized (profiles) {
            p = profiles.get(account.loginId);
            if (p == null) {
                return Response.error(403, "no profile");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("sysazo_id", account.nid);
            answer.put("service_type", "bike");
            answer.put("public_user_id", account.nid.toLowerCase(Locale.ROOT));
            answer.put("nickname", p.nickname);
            if (p.image != null) {
                answer.put("icon_path", request.baseUrl + ApiServer.API + "users/profile/image/get?id=" + account.nid);
            }
            answer.put("register_time", p.registerTime);
            answer.put("update_time", p.updateTime);
            answer.put("total_distance", p.totalDistance);
            return MemberApi.withAuth(data, data.device(request), Response.json(answer));
        }
    }

    private Response saveNickname(DataSet data, Request request, boolean isNew) {
        DataSet.Account account = data.device(request).account;
        String nickname = request.param("nickname");
        if (account == null) {
            return Response.error(401, "not logged in");
        }
        if (nickname == null || nickname.isBlank()) {
            return Response.error(400, "nickname is required");
        }
        synchronized (profiles) {
            Profile p = profiles.get(account.loginId);
            if (isNew == (p != null)) {
                return Response.error(409, isNew ? "profile already registered" : "no profile to update");
            }
            if (p == null) {
                p = new Profile();
                p.totalDistance = "0";
                p.registerTime = now();
                profiles.put(account.loginId, p);
            }
            p.nickname = nickname;
            p.updateTime = now();
        }
        return Response.json(Map.of("result", true));
    }

    private Response saveImage(DataSet data, Request request, boolean isNew) {
        DataSet.Account account = data.device(request).account;
        if (account == null) {
            return Response.error(401, "not logged in");
        }
        if (request.body.length == 0) {
            return Response.error(400, "image is required");
        }
        synchronized (profiles) {
            Profile p = profiles.get(account.loginId);
            if (p == null || isNew == (p.image != null)) {
                return Response.error(409, p == null ? "no profile" : isNew ? "image already registered" : "no image to update");
            }
            p.image = request.body;
            p.updateTime = now();
        }
        return Response.json(Map.of("result", true));
    }

    private Response image(DataSet data, Request request) {
        synchronized (profiles) {
            for (Map.Entry<String, Profile> e : profiles.entrySet()) {
                DataSet.Account a = data.accounts.get(e.getKey());
                if (e.getValue().image != null && a != null && a.nid.equals(request.param("id"))) {
                    return new Response(200, "application/octet-stream", e.getValue().image);
                }
            }
        }
        return Response.error(404, "no image");
    }
}
