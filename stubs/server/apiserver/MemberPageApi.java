package apiserver;

import static apiserver.SiteApi.escape;

import java.io.IOException;
import java.util.List;

/**
 * The member pages the app's web views open (the app's infra/net/url/MemberPageUrls), built from the device's account
 * (accounts.tsv) and the courses' products (products.tsv):
 * GET api/webview/account/subscription (the member page: with flow=user_info or member_info a logged-in rider's
 * account, course, payment and mileage, with the sign-out link, account/manage/logout/webview, which signs the device
 * out; else, and for the Premium tab's type=premium_tab, the courses with a purchase link per product, device:billing
 * with the product id and the page's type as from; a member's own course is marked as joined, with no link),
 * GET api/webview/account/subscription/offer (the course introduction: the products of the course asked for,
 * course=pro or plus, else all), GET api/webview/mileage (the account's mileage points and the distance the app sends
 * as mileagedistance), GET api/webview/account/navitimeid/intro (the ID page: the login id, or a link to log in) and
 * GET api/webview/login: a signed-in device's page (an address the app's web view watches: it then checks the member's
 * status), else a redirect to the login form, webview/account/login, which posts to itself: a wrong login id or
 * password gets the form again with the error (401), the right one signs the posting device in and is redirected
 * back to webview/login.
 */
final class MemberPageApi implements ApiServer.Api {

    private List<String[]> products;

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        try {
            products = data.rows("products.tsv", 4);
        } catch (IOException e) {
            throw new IllegalStateException("products.tsv", e);
        }
        server.get(ApiServer.API + "webview/account/subscription", request -> memberPage(data, request));
        server.get(ApiServer.API + "webview/account/subscription/offer", request -> offerPage(data, request));
        server.get(ApiServer.API + "webview/mileage", request -> mileagePage(data, request));
        server.get(ApiServer.API + "webview/login", request -> {
            DataSet.Account account = data.device(request).account;
            return account == null ? redirect(request.baseUrl + ApiServer.API + "webview/account/login")
                    : page("ログイン", "<p>" + escape(account.loginId) + " でログインしました</p>\n");
        });
        server.get(ApiServer.API + "webview/account/login", request -> loginForm(request, 200, ""));
        server.post(ApiServer.API + "webview/account/login", request -> MemberApi.login(data, request).status == 200
                ? redirect(request.baseUrl + ApiServer.API + "webview/login")
                : loginForm(request, 401, "<p class=\"error\">ログインIDまたはパスワードが違います</p>\n"));
        server.get(ApiServer.API + "account/manage/logout/webview", request -> {
            MemberApi.logout(data, request);
            return page("ログアウト", "<p>ログアウトしました</p>\n");
        });
        server.get(ApiServer.API + "webview/account/navitimeid/intro", request -> {
            DataSet.Account account = data.device(request).account;
            return page("ログインIDのご案内", account != null ? "<p>ログインID " + escape(account.loginId) + "</p>\n"
                    : "<p><a href=\"" + request.baseUrl + ApiServer.API + "webview/login\">ログイン</a></p>\n");
        });
    }

    /** The login form, posting to itself, with [message] above it. */
    private static Response loginForm(Request request, int status, String message) {
        Response form = page("ログイン", message + "<form method=\"post\" action=\"" + request.baseUrl + ApiServer.API
                + "webview/account/login\"><input name=\"loginId\"><input name=\"password\" type=\"password\">"
                + "<button>ログイン</button></form>\n");
        return new Response(status, form.contentType, form.body);
    }

    private static Response redirect(String location) {
        return new Response(303, "text/html; charset=utf-8", new byte[0]).header("Location", location);
    }

    static Response page(String title, String body) {
        return Response.text("text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>"
                + escape(title) + "</title></head><body>\n<h1>" + escape(title) + "</h1>\n" + body + "</body></html>\n");
    }

    /** The products of the given courses (all when none is named), with a purchase link unless the account has joined that course. */
    private String productList(DataSet.Account account, String from, String course) {
        StringBuilder body = new StringBuilder("<ul>\n");
        for (String[] p : products) {
            if (course != null && !p[1].equalsIgnoreCase(course)) {
                continue;
            }
            body.append("<li>").append(escape(p[2])).append(' ').append(escape(p[3])).append("円 ");
            if (account != null && account.courseType.equals(p[1])) {
                body.append("<em>ご利用中</em>");
            } else {
                body.append("<a href=\"device:billing?purchaseId=").append(escape(p[0])).append("&amp;from=")
                        .append(escape(from == null ? "" : from)).append("\">購入する</a>");
            }
            body.append("</li>\n");
        }
        return body.append("</ul>\n").toString();
    }

    private Response memberPage(DataSet data, Request request) {
        DataSet.Account account = data.device(request).account;
        String flow = request.param("flow");
        if (account != null && ("user_info".equals(flow) || "member_info".equals(flow)) && !"premium_tab".equals(request.param("type"))) {
            return page("会員情報", "<dl>\n<dt>ログインID</dt><dd>" + escape(account.loginId) + "</dd>\n"
                    + "<dt>コース</dt><dd>" + escape(account.courseName) + "</dd>\n"
                    + "<dt>お支払い</dt><dd>" + escape(account.paymentName) + "</dd>\n"
                    + "<dt>マイレージ</dt><dd>" + account.mileagePoint + "pt</dd>\n</dl>\n"
                    + "<p><a href=\"" + request.baseUrl + ApiServer.API + "account/manage/logout/webview\">ログアウト</a></p>\n");
        }
        return page("会員コース", productList(account, request.param("type"), null));
    }

    private Response offerPage(DataSet data, Request request) {
        String course = request.param("course");
        String courseType = "plus".equalsIgnoreCase(course) ? "BIKE_PRO_PLUS" : "pro".equalsIgnoreCase(course) ? "BIKE_PRO" : null;
        return page("コースのご案内", productList(data.device(request).account, request.param("type"), courseType));
    }

    private Response mileagePage(DataSet data, Request request) {
        DataSet.Account account = data.device(request).account;
        int points = account == null ? 0 : account.mileagePoint;
        return page("マイレージ", "<p>" + points + "pt</p>\n<p>走行距離 " + escape(String.valueOf(request.param("mileagedistance"))) + "km</p>\n");
    }
}
