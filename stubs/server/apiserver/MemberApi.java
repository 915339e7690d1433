package apiserver;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Account and member status (api/AccountApi): GET account/userstatuscheck, POST account/manage/login, GET
 * account/manage/logout. A device is known by the "ntsid" cookie this server sets (set-ntcookie) or by the auth token
 * it issued; it logs in with an account of accounts.tsv (form fields loginId, password) and is then a member of that
 * account's course. Every answer carries the auth headers that the app's RequestHeaderManager stores
 * (x-ntj-user-auth-token, -token-expires, -token-jti, -course-type, ...).
 */
final class MemberApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.API + "account/userstatuscheck", request -> statusCheck(data, request));
        server.post(ApiServer.API + "account/manage/login", request -> login(data, request));
        server.get(ApiServer.API + "account/manage/logout", request -> logout(data, request));
    }

    static boolean isMember(DataSet data, DataSet.Device device) {
        return device.account != null
                && Arrays.asList(data.site.getProperty("course.members").split(",")).contains(device.account.courseType);
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(new Date(millis));
    }

    static Response statusCheck(DataSet data, Request request) {
        DataSet.Device device = data.device(request);
        String token = request.param("notificationToken");
        boolean forceRegist = Boolean.parseBoolean(request.param("isForceRegist"));
        synchronized (device) {
            if (token != null && !token.isEmpty() && (forceRegist || !token.equals(device.notificationToken))) {
                device.notificationToken = token;
                device.updatedAt = System.currentTimeMillis();
            }
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("isBikeMember", isMember(data, device));
        Map<String, Object> member = new LinkedHashMap<>();
        if (device.account != null) {
            member.put("courseName", device.account.courseName);
            member.put("paymentName", device.account.paymentName);
            member.put("mileageMember", device.account.mileagePoint > 0);
            member.put("mileagePoint", device.account.mileagePoint);
        } else {
            member.put("mileageMember", false);
            member.put("mileagePoint", 0);
        }
        status.put("memberInformation", member);
        status.put("registDate", date(device.registeredAt));
        status.put("updateDate", date(device.updatedAt));
        return withAuth(data, device, Response.json(status));
    }

    static Response login(DataSet data, Request request) {
        DataSet.Account account = data.accounts.get(request.param("loginId"));
        if (account == null || !account.password.equals(request.param("password"))) {
            return Response.error(401, "login id or password does not match");
        }
        DataSet.Device device = data.device(request);
        synchronized (device) {
            device.account = account;
            device.authToken = null;
            device.updatedAt = System.currentTimeMillis();
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("courseName", account.courseName);
        info.put("hasNewIcon", false);
        info.put("hasLoginMailAddress", true);
        info.put("title", account.courseName);
        info.put("subtitle", account.loginId);
        info.put("paymentName", account.paymentName);
        info.put("usePlusCourse", account.courseType.endsWith("_PLUS"));
        info.put("hasMailAddress", account.hasMailAddress);
        return withAuth(data, device, Response.json(info));
    }

    static Response logout(DataSet data, Request request) {
        DataSet.Device device = data.device(request);
        boolean wasLoggedIn;
        synchronized (device) {
            wasLoggedIn = device.account != null;
            device.account = null;
            device.authToken = null;
            device.updatedAt = System.currentTimeMillis();
        }
        return withAuth(data, device, Response.json(Map.of("success", String.valueOf(wasLoggedIn))));
    }

    /** Adds the device's cookie and auth headers, issuing a new token when it has none or it has expired. */
    static Response withAuth(DataSet data, DataSet.Device device, Response response) {
        long now = System.currentTimeMillis();
        synchronized (device) {
            if (device.authToken == null || device.tokenExpires * 1000 <= now) {
                device.authToken = UUID.randomUUID().toString().replace("-", "");
                device.tokenJti = UUID.randomUUID().toString();
                device.tokenExpires = now / 1000 + Long.parseLong(data.site.getProperty("auth.tokenLifetimeSeconds"));
            }
            DataSet.Account account = device.account;
            response.header("set-ntcookie", "ntsid=" + device.sid + "; path=/");
            response.header("x-ntj-user-auth-token", device.authToken);
            response.header("x-ntj-user-token-expires", String.valueOf(device.tokenExpires));
            response.header("x-ntj-user-token-jti", device.tokenJti);
            response.header("x-ntj-user-course-type", account != null ? account.courseType : data.site.getProperty("course.guest"));
            response.header("x-ntj-user-service-type", "bike");
            response.header("x-ntj-user-sid", device.sid);
            response.header("x-ntj-user-nid", account != null ? account.nid : "");
            response.header("x-ntj-user-payment-type", account != null ? account.paymentType : "");
            response.header("x-nt-encrypt-uniqueid", StartupApi.encryptNid(device));
            response.header("x-ntj-use-plus-course", String.valueOf(account != null && account.courseType.endsWith("_PLUS")));
            response.header("x-ntj-has-mail-address", String.valueOf(account != null && account.hasMailAddress));
        }
        return response;
    }
}
