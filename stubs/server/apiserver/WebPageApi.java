package apiserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own web pages that the Other menu opens in its web views, built from stubs/server/data/pages.tsv:
 * GET api/article?id=... (a help article: terms, privacy, ...; an unknown id is 404), GET api/webview/news/android
 * (the news, newest first), GET api/webview/opinionbox/faq (the FAQ; isDark=true gives the dark page) and
 * POST api/webview/opinionbox (the opinion box: the form the app posts, with its app and device values, is recorded in
 * DataSet.opinions and the page answers with the values it got; a post without the platform is 400; POST
 * api/webview/opinionbox/wrongspot, the report of a wrong spot, is recorded the same way with the spot's values, and
 * so are POST api/webview/opinionbox/newspot, a spot to add, and api/webview/opinionbox/regulation, a traffic
 * regulation, with the position the app sends; POST api/webview/routeopinionbox, an opinion on a route, is recorded the
 * same way with the route the app sends: its search request, its route log and the map's image) and
 * POST help/feedback/{opinion id} (the reply to an opinion, posted with the same values; an unknown id is 404).
 */
final class WebPageApi implements ApiServer.Api {

    /** One row of pages.tsv. */
    static final class Page {
        final String kind, key, title, text;

        Page(String[] f) {
            kind = f[0];
            key = f[1];
            title = f[2];
            text = f[3];
        }
    }

    @Override
    public void register(ApiServer server) {
        List<Page> pages = load(server.data);
        server.get(ApiServer.API + "article", request -> article(pages, request));
        server.get(ApiServer.API + "webview/news/android", request -> news(pages));
        server.get(ApiServer.API + "webview/opinionbox/faq", request -> faq(pages, request));
        server.post(ApiServer.API + "webview/opinionbox", request -> opinion(server.data, request));
        server.post(ApiServer.API + "webview/opinionbox/wrongspot", request -> opinion(server.data, request));
        server.post(ApiServer.API + "webview/opinionbox/newspot", request -> opinion(server.data, request));
        server.post(ApiServer.API + "webview/opinionbox/regulation", request -> opinion(server.data, request));
        server.post(ApiServer.API + "webview/routeopinionbox", request -> opinion(server.data, request));
        server.post(ApiServer.HELP + "feedback/*", request -> reply(pages, request));
    }

    static Response article(List<Page> pages, Request request) {
        String id = request.param("id");
        for (Page p : pages) {
            if (p.kind.equals("article") && p.key.equals(id)) {
                return html(p.title, "", "<p>" + escape(p.text) + "</p>\n");
            }
        }
        return Response.error(404, "no such article: " + id);
    }

    static Response news(List<Page> pages) {
        List<Page> news = new ArrayList<>();
        for (Page p : pages) {
            if (p.kind.equals("news")) {
                news.add(p);
            }
        }
        news.sort(Comparator.comparing((Page p) -> p.key).reversed());
        StringBuilder body = new StringBuilder("<ul>\n");
        for (Page p : news) {
            body.append("<li><time>").append(escape(p.key)).append("</time> <b>").append(escape(p.title))
                    .append("</b> ").append(escape(p.text)).append("</li>\n");
        }
        return html("お知らせ", "", body.append("</ul>\n").toString());
    }

    static Response faq(List<Page> pages, Request request) {
        StringBuilder body = new StringBuilder("<dl>\n");
        for (Page p : pages) {
            if (p.kind.equals("faq")) {
                body.append("<dt>").append(escape(p.title)).append("</dt><dd>").append(escape(p.text)).append("</dd>\n");
            }
        }
        String style = "true".equals(request.param("isDark")) ? " class=\"dark\"" : "";
        return html("よくある質問", style, body.append("</dl>\n").toString());
    }

    static Response opinion(DataSet data, Request request) {
        if (request.param("platform") == null) {
            return Response.error(400, "no platform");
        }
        Map<String, List<String>> post = new LinkedHashMap<>(request.params);
        data.opinions.add(post);
        String body = "<p>" + escape(request.param("modelName")) + " / Android " + escape(request.param("osVersion"))
                + " / " + escape(String.valueOf(request.param("appVersion"))) + "</p>\n"
                + "<form method=\"post\"><textarea name=\"opinion\"></textarea><button>送信</button></form>\n";
        return html("ご意見箱", "true".equals(request.param("isDark")) ? " class=\"dark\"" : "", body);
    }

    static Response reply(List<Page> pages, Request request) {
        String id = request.path.substring((ApiServer.HELP + "feedback/").length());
        if (request.param("platform") == null) {
            return Response.error(400, "no platform");
        }
        for (Page p : pages) {
            if (p.kind.equals("reply") && p.key.equals(id)) {
                return html(p.title, "", "<p>" + escape(p.text) + "</p>\n");
            }
        }
        return Response.error(404, "no such opinion: " + id);
    }

    private static Response html(String title, String bodyAttributes, String body) {
        return Response.text("text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>"
                + escape(title) + "</title></head><body" + bodyAttributes + ">\n<h1>" + escape(title) + "</h1>\n" + body
                + "</body></html>\n");
    }

    private static List<Page> load(DataSet data) {
        List<Page> pages = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(data.dir.resolve("pages.tsv"), StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t", -1);
                if (f.length >= 4) {
                    pages.add(new Page(f));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("pages.tsv", e);
        }
        return pages;
    }

    private static String escape(String s) {
        return s == null ? "" : SiteApi.escape(s);
    }
}
