package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own servers: a small local HTTP server that answers the app's requests from the data set in
 * stubs/server/data (see {@link DataSet}). Each API is one class beside this one ({@link StartupApi}, {@link MemberApi},
 * ...) that registers its paths in {@link #APIS}; a part adds its API there.
 * <p>
 * Every base URL of the app's environment "local" (com.sysazo.local.bike.infra.net.url.AppUrlsLocal) is this server's
 * base URL plus one area prefix (the constants below), so a path here is the area plus the path the app's API names.
 * {@link #start()} puts the base URL into the system property {@link #PROPERTY}, which makes the app's environment
 * choice (AppUrlDefinition.get) pick "local".
 */
public final class ApiServer {

    /** System property the app's environment choice reads; must match AppUrlsLocal.PROPERTY. */
    public static final String PROPERTY = "bike.appurls.local";

    // Areas: one per base URL of AppUrls, in AppUrlsLocal's order.
    public static final String API = "api/";
    public static final String STORAGE = "storage/dorastorage/";
    public static final String COMMON_STORAGE = "storage/commonstorage/";
    public static final String SITE = "site/";
    public static final String MAP = "map/";
    public static final String ROAD_MESH = "road-info-mesh/";
    public static final String HELP = "help/";
    public static final String SERVERLESS = "serverless/";
    public static final String COMMON_LOG = "commonlog/";
    public static final String GROUP_DRIVE = "groupdrive/";
    /** Not an AppUrls base: the remote settings (Firebase Remote Config) that the SDK stand-in may fetch. */
    public static final String REMOTE_CONFIG = "remoteconfig/";
    /** Not an AppUrls base: the offline data server that the remote setting offline_data_meta names. */
    public static final String OFFLINE_DATA = "offlinedata/";

    /** The APIs this server answers, made anew for each server (they keep what requests store); each registers its own paths. */
    static final List<Supplier<Api>> APIS = List.of(
            StartupApi::new,
            MemberApi::new,
            CommonLogApi::new,
            LogApi::new,
            StorageApi::new,
            RemoteConfigApi::new,
            SiteApi::new,
            SpotApi::new,
            AutocompleteApi::new,
            StationApi::new,
            IntersectionApi::new,
            WebPageApi::new,
            AddressApi::new,
            MyDataApi::new,
            OfflineDataApi::new,
            TrafficMapApi::new,
            EmergencyCallApi::new,
            EmergencyCallTransferApi::new,
            OpinionApi::new,
            TravelLogApi::new,
            BiographyApi::new,
            CategoryApi::new,
            ProfileApi::new,
            PurchaseVerifyApi::new,
            GarageApi::new,
            BikeModelApi::new,
            MemberPageApi::new,
            GroupDriveApi::new,
            RidersRouteApi::new,
            TouringRoadApi::new,
            TouringNoteApi::new,
            TrafficApi::new,
            HudFirmwareApi::new,
            WeatherApi::new,
            GasPriceApi::new,
            GasStationApi::new,
            MyRouteApi::new,
            FeatureCourseApi::new,
            TravelApi::new,
            RouteSearchApi::new,
            FareTableApi::new,
            GuideImageApi::new,
            SpeechApi::new,
            UserLocationIconApi::new,
            RoadTypeApi::new,
            RoadLinkedAdApi::new,
            StargazingApi::new
    );

    /** One API: registers its paths on the server. */
    public interface Api {
        void register(ApiServer server);
    }

    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    private static ApiServer running;

    /**
     * Starts the server on a free port of the loopback address (once; later calls return the same URL), points the
     * app's environment at it and returns its base URL, ending with '/'.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new ApiServer(DataSet.load());
            } catch (IOException e) {
                throw new IllegalStateException("API stand-in did not start", e);
            }
            System.setProperty(PROPERTY, running.baseUrl);
        }
        return running.baseUrl;
    }

    /** Stops the server and clears the environment setting. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            System.clearProperty(PROPERTY);
        }
    }

    /** The running server's data (for tests that check what the app's requests stored). */
    public static synchronized DataSet data() {
        return running == null ? null : running.data;
    }

    final DataSet data;
    final String baseUrl;
    private final HttpServer http;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final List<String> requestLog = new ArrayList<>();

    private ApiServer(DataSet data) throws IOException {
        this.data = data;
        for (Supplier<Api> api : APIS) {
            api.get().register(this);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers a handler for GET of a path (area + path, no leading '/'); a path ending with '*' is a prefix. */
    public void get(String path, Handler handler) {
        route("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        route("POST", path, handler);
    }

    private void route(String method, String path, Handler handler) {
        if (path.endsWith("*")) {
            prefixes.put(method + " " + path.substring(0, path.length() - 1), handler);
        } else {
            exact.put(method + " " + path, handler);
        }
    }

    /** Requests answered so far, as "METHOD path?query" (for tests). */
    public static synchronized List<String> requests() {
        if (running == null) {
            return new ArrayList<>();
        }
        synchronized (running.requestLog) {
            return new ArrayList<>(running.requestLog);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.read(exchange);
            synchronized (requestLog) {
                String query = exchange.getRequestURI().getRawQuery();
                requestLog.add(request.method + " " + request.path + (query == null ? "" : "?" + query));
            }
            Handler handler = find(request);
            Response response;
            if (handler == null) {
                response = Response.error(404, "no such path: " + request.method + " " + request.path);
            } else {
                try {
                    response = handler.handle(request);
                } catch (RuntimeException e) {
                    response = Response.error(400, String.valueOf(e.getMessage()));
                }
            }
            // The app's update check: an app older than the oldest served version is told which version to update to.
            String version = request.header("x-up-devcap-releaseversion");
            String minimum = data.site.getProperty("app.minimumVersion");
            if (request.path.startsWith(API) && version != null && isOlder(version, minimum)) {
                exchange.getResponseHeaders().add("x-up-forced-update-version", minimum);
            }
            response.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            byte[] body = response.body;
            boolean head = "HEAD".equals(request.method);
            exchange.sendResponseHeaders(response.status, body.length == 0 || head ? -1 : body.length);
            if (!head && body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** True when dotted version a is older than b ("4.5.10" is older than "4.6.0"). */
    static boolean isOlder(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Handler find(Request request) {
        String method = "HEAD".equals(request.method) ? "GET" : request.method;
        Handler handler = exact.get(method + " " + request.path);
        if (handler != null) {
            return handler;
        }
        String best = null;
        for (String key : prefixes.keySet()) {
            if (key.startsWith(method + " ") && (method + " " + request.path).startsWith(key)
                    && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : prefixes.get(best);
    }
}
