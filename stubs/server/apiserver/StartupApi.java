package apiserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Startup information (api/StartupApi: GET gettingstarted), in the form of data/startupinfo/StartupInformation:
 * copyright from the data set's facts; promotion pages only for a device without a member course; tunnels to avoid
 * (per official road, the shortest of its tunnels) and strong-wind bridges from the roads; the area feature of the
 * viewpoint nearest to the position the request sends (x-up-devcap-latitude/longitude; the app sends none, and then
 * the centre of the data set's spots); static page URLs on this
 * server; the opening panels of the campaigns of data/campaigns.tsv that run at the time of the request; and a new
 * encrypted member id when the one the request sends (x-ntj-encrypt-nid) is not the device's; the detour route ads of
 * data/detourads.tsv whose end has not passed at the time of the request (detourData).
 */
final class StartupApi implements ApiServer.Api {

    static final String VIEWPOINT_CATEGORY = "0101001";

    @Override
    public void register(ApiServer server) {
        server.get(ApiServer.API + "gettingstarted", request -> Response.json(gettingStarted(server.data, request)));
    }

    static Map<String, Object> gettingStarted(DataSet data, Request request) throws IOException {
        DataSet.Device device = data.device(request);
        String site = request.baseUrl + ApiServer.SITE;
        Map<String, Object> info = new LinkedHashMap<>();

        info.put("copyright", Map.of("text",
                "© " + data.site.getProperty("dataset.year") + " " + data.site.getProperty("dataset.name")));
        if (!MemberApi.isMember(data, device)) {
            Map<String, Object> promotion = new LinkedHashMap<>();
            promotion.put("goal", site + "promotion/goal");
            promotion.put("route", site + "promotion/route");
            promotion.put("drawer", site + "promotion/drawer");
            info.put("inAppPromotionInfo", promotion);
        }
        info.put("groupDriveInformation", Map.of("apikey",
                Integer.toHexString(("group-drive:" + device.sid).hashCode())));
        // The area notice (normeroInfo): the rectangle of site.properties' normero.area (app's datum) and its page.
        String[] notice = data.site.getProperty("normero.area").split(",");
        info.put("normeroInfo", Map.of("minLat", millis(notice[0]), "minLon", millis(notice[1]), "maxLat", millis(notice[2]),
                "maxLon", millis(notice[3]), "url", site + "normero"));

        List<Map<String, Object>> panels = new ArrayList<>();
        Instant now = Instant.now();
        for (DataSet.Campaign campaign : data.campaigns) {
            if (campaign.runsAt(now)) {
                Map<String, Object> panel = new LinkedHashMap<>();
                panel.put("campaignId", campaign.id);
                panel.put("forceDisplay", campaign.forceDisplay);
                panel.put("url", site + "campaign/" + campaign.id);
                panel.put("title", campaign.title);
                panel.put("showCloseBtn", campaign.showCloseButton);
                panel.put("isFullScreen", campaign.fullScreen);
                panels.add(panel);
            }
        }
        info.put("campaignInformation", panels);

        String encryptNid = encryptNid(device);
        if (!encryptNid.equals(request.header("x-ntj-encrypt-nid"))) {
            info.put("newEncryptNid", encryptNid);
        }

        Map<String, Object> howto = new LinkedHashMap<>();
        for (String[] page : new String[][]{{"beginner", "beginner"}, {"emergency_call", "emergency-call"},
                {"mass_touring", "mass-touring"}, {"motorcycles", "motorcycles"}, {"mypage", "mypage"},
                {"ride_mode", "ride-mode"}, {"riders_route", "riders-route"}, {"route_edit", "route-edit"},
                {"savedata", "savedata"}}) {
            howto.put(page[0], site + "howto/" + page[1]);
        }
        Map<String, Object> legal = new LinkedHashMap<>();
        for (String page : new String[]{"bikeModelRequestForm", "contentsGuideline", "disclaimer", "info",
                "insuranceContactList", "privacy", "sctl", "terms", "trademark"}) {
            legal.put(page, site + "legal/" + page);
        }
        info.put("staticPageURLs", Map.of("howto", howto, "legal", legal));

        // Tunnels to avoid: one item per official road, with its shortest tunnel as the minimum distance.
        Map<String, List<DataSet.Road>> tunnels = new TreeMap<>();
        List<Map<String, Object>> bridges = new ArrayList<>();
        for (DataSet.Road road : data.roads) {
            if ("tunnel".equals(road.kind)) {
                tunnels.computeIfAbsent(road.officialRoadName, k -> new ArrayList<>()).add(road);
            } else if ("bridge".equals(road.kind) && road.strongWind) {
                bridges.add(Map.of("label", road.name));
            }
        }
        List<Map<String, Object>> avoid = new ArrayList<>();
        tunnels.forEach((roadName, list) -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("officialRoadName", roadName);
            item.put("minTunnelDistance", list.stream().mapToInt(r -> r.lengthMeters).min().orElse(0));
            item.put("label", roadName + "（" + String.join("・", list.stream().map(r -> r.name).toList()) + "）");
            avoid.add(item);
        });
        info.put("avoidTunnelList", Map.of("items", avoid));
        info.put("strongWindBridgeList", Map.of("items", bridges));

        // Detour route ads: the points of one case make one ad, served until its end (yyyyMMddHHmm, local time).
        String minute = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
        Map<String, Map<String, Object>> ads = new LinkedHashMap<>();
        for (String[] f : data.rows("detourads.tsv", 9)) {
            if (f[4].compareTo(minute) < 0) {
                continue;
            }
            Map<String, Object> ad = ads.computeIfAbsent(f[0], id -> new LinkedHashMap<>(Map.of("caseId", id,
                    "mexaId", Integer.parseInt(f[1]), "detourStartTime", f[2], "detourEndTime", f[3], "endDate", f[4],
                    "detourPoints", new ArrayList<>())));
            String[] rect = f[7].split("[,;]");
            @SuppressWarnings("unchecked")
            List<Object> points = (List<Object>) ad.get("detourPoints");
            points.add(Map.of("detourId", f[5], "targetRoad", f[8],
                    "detourCoord", Map.of("lat", millis(f[6].split(",")[0]), "lon", millis(f[6].split(",")[1])),
                    "detourRect", Map.of("minLat", millis(rect[0]), "minLon", millis(rect[1]),
                            "maxLat", millis(rect[2]), "maxLon", millis(rect[3]))));
        }
        info.put("detourData", new ArrayList<>(ads.values()));

        // The app sends no position with this request; then the centre of the data set's spots stands for it.
        double[] position = position(request);
        if (position == null && !data.spots.isEmpty()) {
            position = new double[]{data.spots.stream().mapToDouble(s -> s.lat).average().orElse(0),
                    data.spots.stream().mapToDouble(s -> s.lon).average().orElse(0)};
        }
        if (position != null) {
            List<DataSet.Spot> viewpoints = data.searchSpots(null, VIEWPOINT_CATEGORY, position[0], position[1]);
            if (!viewpoints.isEmpty()) {
                DataSet.Spot nearest = viewpoints.get(0);
                Map<String, Object> area = new LinkedHashMap<>();
                area.put("title", nearest.name + "周辺のツーリング特集");
                area.put("webUrl", site + "area/" + nearest.id);
                info.put("areaFeature", area);
            }
        }
        return info;
    }

    /** Degrees as the app's coordinates: milliseconds of arc. */
    static long millis(String degrees) {
        return Math.round(Double.parseDouble(degrees) * 3600000);
    }

    /** The device's encrypted member id: its account's nid once logged in, else its own sid. */
    static String encryptNid(DataSet.Device device) {
        String nid = device.account != null ? device.account.nid : device.sid;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(nid.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The position the request sends, as {latitude, longitude} in degrees, or null. Values above 1000 are taken as
     * milliseconds of arc.
     */
    static double[] position(Request request) {
        String lat = request.header("x-up-devcap-latitude");
        String lon = request.header("x-up-devcap-longitude");
        if (lat == null || lon == null || lat.isEmpty() || lon.isEmpty()) {
            return null;
        }
        try {
            double la = Double.parseDouble(lat);
            double lo = Double.parseDouble(lon);
            if (Math.abs(la) > 1000 || Math.abs(lo) > 1000) {
                la /= 3600000.0;
                lo /= 3600000.0;
            }
            return new double[]{la, lo};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
