package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One request to the API stand-in: method, path (area + path, no leading '/'), query, form, headers and body. */
public final class Request {

    public final String method;
    public final String path;
    /** Query parameters, then form fields of an x-www-form-urlencoded body. */
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    /** Header names in lower case. */
    public final Map<String, List<String>> headers = new LinkedHashMap<>();
    public final byte[] body;
    /** http://host:port/ as the client addressed this server. */
    public final String baseUrl;

    Request(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        headers.forEach((k, v) -> this.headers.put(k.toLowerCase(Locale.ROOT), v));
        this.body = body;
        parseForm(rawQuery);
        String type = header("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(bodyText());
        }
        String host = header("host");
        this.baseUrl = "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    static Request read(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        return new Request(exchange.getRequestMethod(), path.startsWith("/") ? path.substring(1) : path,
                exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body);
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** First value of a query or form parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> params(String name) {
        return params.getOrDefault(name, Collections.emptyList());
    }

    /** First value of a header (any case), or null. */
    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Value of one cookie of the app's "ntcookie" header ("a=1; b=2"), or null. */
    public String ntCookie(String name) {
        String cookies = header("ntcookie");
        if (cookies == null) {
            return null;
        }
        for (String part : cookies.split(";")) {
            String p = part.trim();
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1);
            }
        }
        return null;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON (JsonNull when empty). */
    public JsonElement json() {
        String text = bodyText().trim();
        return text.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(text);
    }
}
