package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The API stand-in alone: its answers follow the request and its data set. */
public class ApiServerTest {

    private static String base;

    @BeforeClass
    public static void startServer() {
        base = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static HttpURLConnection call(String method, String path, Map<String, String> headers, String form)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        headers.forEach(c::setRequestProperty);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private static JsonObject json(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void startSetsTheEnvironmentProperty() {
        assertTrue(base.startsWith("http://127.0.0.1:"));
        assertEquals(base, System.getProperty(ApiServer.PROPERTY));
    }

    @Test
    public void startupAreaFeatureFollowsThePositionSent() throws IOException {
        JsonObject hakone = json(call("GET", "api/gettingstarted",
                Map.of("x-up-devcap-latitude", "35.19", "x-up-devcap-longitude", "139.05"), null));
        JsonObject fuji = json(call("GET", "api/gettingstarted",
                Map.of("x-up-devcap-latitude", String.valueOf((long) (35.40 * 3600000)),
                        "x-up-devcap-longitude", String.valueOf((long) (138.74 * 3600000))), null));
        JsonObject none = json(call("GET", "api/gettingstarted", Map.of(), null));

        assertTrue(hakone.getAsJsonObject("areaFeature").get("title").getAsString().startsWith("大観山展望台"));
        assertTrue(fuji.getAsJsonObject("areaFeature").get("webUrl").getAsString().endsWith("site/area/S023"));
        assertFalse(none.has("areaFeature"));
        // Tunnels to avoid: grouped by official road, shortest tunnel of the road.
        String tunnels = hakone.getAsJsonObject("avoidTunnelList").toString();
        assertTrue(tunnels, tunnels.contains("\"officialRoadName\":\"中央自動車道\",\"minTunnelDistance\":4784"));
        assertTrue(hakone.getAsJsonObject("copyright").get("text").getAsString().contains("Local Rider Data"));
    }

    @Test
    public void memberStatusFollowsLogin() throws IOException {
        HttpURLConnection first = call("GET", "api/account/userstatuscheck?notificationToken=tok1&isForceRegist=false",
                Map.of(), null);
        JsonObject guest = json(first);
        String cookie = first.getHeaderField("set-ntcookie").split(";")[0];
        assertFalse(guest.get("isBikeMember").getAsBoolean());
        assertEquals("NO_MEMBER", first.getHeaderField("x-ntj-user-course-type"));
        assertNotNull(first.getHeaderField("x-ntj-user-auth-token"));

        HttpURLConnection wrong = call("POST", "api/account/manage/login", Map.of("ntcookie", cookie),
                "loginId=rider2%40example.org&password=nope");
        assertEquals(401, wrong.getResponseCode());

        HttpURLConnection login = call("POST", "api/account/manage/login", Map.of("ntcookie", cookie),
                "loginId=rider2%40example.org&password=ride-safe-2");
        assertEquals("プレミアムプラスコース", json(login).get("courseName").getAsString());

        HttpURLConnection again = call("GET", "api/account/userstatuscheck", Map.of("ntcookie", cookie), null);
        JsonObject member = json(again);
        assertTrue(member.get("isBikeMember").getAsBoolean());
        assertEquals(480, member.getAsJsonObject("memberInformation").get("mileagePoint").getAsInt());
        assertEquals("BIKE_PRO_PLUS", again.getHeaderField("x-ntj-user-course-type"));
        assertEquals("GOOGLE_ANNUAL", again.getHeaderField("x-ntj-user-payment-type"));
        // A member gets no promotion pages at startup; another device still does.
        assertFalse(json(call("GET", "api/gettingstarted", Map.of("ntcookie", cookie), null)).has("inAppPromotionInfo"));
        assertTrue(json(call("GET", "api/gettingstarted", Map.of(), null)).has("inAppPromotionInfo"));

        json(call("GET", "api/account/manage/logout", Map.of("ntcookie", cookie), null));
        assertFalse(json(call("GET", "api/account/userstatuscheck", Map.of("ntcookie", cookie), null))
                .get("isBikeMember").getAsBoolean());
    }

    @Test
    public void commonLogKeepsWhatThePostHolds() throws IOException {
        String trace = "1-" + System.nanoTime() + "-bike-android-test";
        for (String action : new String[]{"start", "end"}) {
            HttpURLConnection c = call("POST", "commonlog/app-profile-log",
                    Map.of("Content-Type", "application/json; charset=utf-8"), null);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"amzn_trace_id\":\"" + trace + "\",\"type\":\"map\",\"action\":\"" + action
                        + "\",\"server_group\":\"android_moto_aws_prod\",\"params\":{}}").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        }
        JsonObject listed = json(call("GET", "commonlog/app-profile-log?amzn_trace_id=" + trace, Map.of(), null));
        assertEquals(2, listed.get("count").getAsInt());
        assertTrue(listed.has("elapsedMillis"));
    }

    @Test
    public void remoteConfigFiltersByKeys() throws IOException {
        JsonObject some = json(call("GET", "remoteconfig/fetch?keys=license_updated_ver,enable_app_open_ad", Map.of(), null));
        assertEquals(2, some.getAsJsonObject("entries").size());
        assertEquals("false", some.getAsJsonObject("entries").get("enable_app_open_ad").getAsString());
        JsonObject unchanged = json(call("GET", "remoteconfig/fetch?keys=license_updated_ver,enable_app_open_ad",
                Map.of("If-None-Match", some.get("etag").getAsString()), null));
        assertEquals("NO_CHANGE", unchanged.get("state").getAsString());
    }

    @Test
    public void areaPageListsTheSpotsNearTheOneAsked() throws IOException {
        HttpURLConnection c = call("GET", "site/area/S021", Map.of(), null);
        String page;
        try (InputStream in = c.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("<h1>大観山展望台</h1>"));
        assertTrue(page.contains("十国峠"));
        assertFalse(page.contains("奥多摩湖展望台"));
        assertEquals(404, call("GET", "site/area/S999", Map.of(), null).getResponseCode());
    }

    @Test
    public void anOldAppIsToldToUpdate() throws IOException {
        assertEquals("4.0.0", call("GET", "api/gettingstarted", Map.of("x-up-devcap-releaseversion", "3.9.12"), null)
                .getHeaderField("x-up-forced-update-version"));
        assertEquals(null, call("GET", "api/gettingstarted", Map.of("x-up-devcap-releaseversion", "4.6.0"), null)
                .getHeaderField("x-up-forced-update-version"));
    }

    @Test
    public void unknownPathIsNotFound() throws IOException {
        assertEquals(404, call("GET", "api/no/such/path", Map.of(), null).getResponseCode());
    }
}
