package apiserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the route search server the navigation library asks (its searcher, OnlineRouteSearch, at
 * api/mocha/mapdealer, by GET or by a POST of the same form): one route for each priority of the request's
 * "priority" list ("_"-joined priority values; the route variation, 100, stands for one route of each priority the
 * rider's route variation setting can choose and the search does not ask on its own: recommended 0, ordinary roads 1,
 * highway 2, second recommended 99), each going in straight segments from the origin ("opos1_coord") through
 * the stops ("vpos1_coord", ...) to the goal ("dpos1_coord"; "lon,lat" in milliseconds of a degree). A route's
 * distance is the sum of its segments' great-circle lengths (metres); its time (seconds, rounded up) is that distance
 * at the priority's speed: 60 km/h for the highway priorities (2, 3, 15), 30 km/h for the ordinary-road ones (1, 7, 10,
 * 13, 14, 16), 40 km/h for the others. Tolls: those of the legs on an expressway (FareTableApi.putTolls).
 * <p>
 * The answer is the searcher's zip: RSROUTE1/summary.json with ROUTE1, ROUTE2, ... (Priority, Index, Distance, Time,
 * Tolls, TollsDetail, and Guide's streetInfoList: the expressways of its legs, see streets), and for each route
 * RSROUTE1/ROUTEn/ROUTE, its packet: the points it goes through as text lines "lat,lon"
 * (origin, stops, goal), then its links, "subRoute,fromLat,fromLon,toLat,toLon,metres,seconds,structure,road" (a
 * sub-route a leg; a leg is one link, cut where it runs along a bridge, tunnel or caution road of data/roads.tsv, see
 * bridges: structure 2 on a bridge, 1 in a tunnel, else 0; road the leg's road category, as the guide points'; a caution
 * road's link followed by "tourism,1,roadNumber"), "restriction" when the route passes a closure (passesClosure), then its
 * summary, "summary,metres,seconds,departure,arrival" (unix seconds; the departure the request's time, see departure),
 * which the native parse's stand-in (shadows.ShadowNTNvRouteResult) reads back, and
 * RSROUTE1/ROUTEn/GUIDE, the guidance packet that the guidance parse's stand-in (shadows.ShadowNTNvGuidanceResult)
 * reads: one guide point a line, "type,lat,lon,distance,seconds,road", at the route's start (type 38), at each stop
 * (type 2), at the goal (type 1) and, between them, at each junction where a segment passes within 1 km of a touring
 * road's start or end (data/touringroads.tsv; type 0, a turn, on the segment) and where a segment passes within 1 km
 * of a size limit's start (data/sizelimits.tsv; type 0, its line adding the limit: "kind,value,endLat,endLon", the
 * kind 1 a width, 2 a height, the value in centimetres), with the distance (metres) and the
 * time (seconds, at the route's speed) from the guide point before (which add up to the route's), and the road
 * category of the leg that reaches it (the start: of the first leg): 1 (expressway) for a leg whose two ends both
 * lie within 1 km of the same expressway of data/roads.tsv (kind "expressway"), else 2 (ordinary road). The guide point
 * that begins a leg (the start, a stop) is followed by a line for each bridge the leg crosses, "struct,2,name,subRoute,
 * link" (its road structure segment), and, where data/bridgewind.tsv holds the wind observed on it, by its weather
 * disaster entry "wind,subRoute,link,0,subRoute,link,1,speed,time" (from the bridge link's first coordinate to its
 * last; m/s; the observation's unix seconds), and by the leg's speed limits (speedLimits, withSpeedLimits), which the
 * guide point reader's stand-in reads. Each guide point is
 * followed by "link,link", the index of the link where it lies in its sub-route; a turn (type 0) at the entrance of a
 * tunnel or caution road by "road,officialRoadName,roadNumber". The roads a search avoids (avoided: the tunnels with "tunnel_avoidance" 1, the
 * roads of "unuseroad") are gone round: a leg along one runs through a detour point beside it (detours), a turn guide
 * point; a sub-route then holds several legs.
 * The answer's x-ntj-content-route-id header gives each route its id (routeId: the points it goes through), which the
 * app sends back to search spots along the route (SpotApi).
 * A reroute, which names the route it searches again by its id (x-ntj-route-id), gets in each route's summary how the
 * route differs from that one (Guide, reroute, difference: distance in metres, time in seconds, tolls in yen), as the app reads
 * a reroute's difference (RouteResultStore).
 * No goal answers 400.
 */
public final class RouteSearchApi implements ApiServer.Api {

    /** The priorities a route variation (100) answers: those the rider's route variation setting can choose. */
    static final String VARIATION_ROUTES = "0_1_2_99";

    @Override
    public void register(ApiServer server) {
        server.get(ApiServer.API + "mocha/mapdealer", request -> search(request, server.data));
        server.post(ApiServer.API + "mocha/mapdealer", request -> search(request, server.data));
    }

    static Response search(Request request, DataSet data) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : request.params.entrySet()) {
            form.put(e.getKey(), e.getValue().get(0));
        }
        for (String pair : request.bodyText().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        List<int[]> points = new ArrayList<>();
        addPoint(points, form.get("opos1_coord"));
        for (int i = 1; form.containsKey("vpos" + i + "_coord"); i++) {
            addPoint(points, form.get("vpos" + i + "_coord"));
        }
        if (!addPoint(points, form.get("dpos1_coord"))) {
            return Response.error(400, "dpos1_coord is required");
        }
        StringBuilder packet = new StringBuilder();
        for (int[] point : points) {
            packet.append(point[0]).append(',').append(point[1]).append('\n');
        }
        List<int[]> shape = detours(points, avoided(form, data));
        List<Crossing> bridges = bridges(shape, data);
        List<double[]> pieces = legPieces(shape, bridges);
        List<int[]> guidePoints = guidePoints(shape, data, bridges);
        double meters = length(guidePoints, 1);
        List<DataSet.Road> roads = expressways(shape, data);
        Map<String, Object> tolls = new LinkedHashMap<>();
        FareTableApi.putTolls(tolls, shape, roads, data);
        List<Map<String, Object>> streets = streets(shape, roads);
        List<double[]> speedLimits = speedLimits(shape, data);
        String restriction = passesClosure(roads, bridges, data) ? "restriction\n" : "";
        String priorities = form.getOrDefault("priority", "0").replaceAll("(?<![0-9])100(?![0-9])", VARIATION_ROUTES);
        StringBuilder routeIds = new StringBuilder();
        Map<String, Object> summary = new LinkedHashMap<>();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            int n = 0;
            for (String value : priorities.split("_")) {
                int priority = Integer.parseInt(value.trim());
                n++;
                Map<String, Object> route = new LinkedHashMap<>();
                route.put("Priority", priority);
                route.put("Index", 0);
                route.put("Distance", (int) Math.round(meters));
                route.put("Time", (int) Math.ceil(meters / (speedKmh(priority) * 1000.0 / 3600.0)));
                route.putAll(tolls);
                route.put("Guide", new LinkedHashMap<>(Map.of("streetInfoList", streets)));
                summary.put("ROUTE" + n, route);
                routeIds.append(n > 1 ? "," : "").append("key").append(n).append('=').append(routeId(shape, priority));
                int seconds = (int) route.get("Time");
                long departure = departure(form, seconds);
                entry(out, "RSROUTE1/ROUTE" + n + "/ROUTE", packet + links(shape, pieces, roads, speedKmh(priority)) + restriction
                        + "summary," + route.get("Distance") + ',' + seconds + ',' + departure + ',' + (departure + seconds) + '\n');
                entry(out, "RSROUTE1/ROUTE" + n + "/GUIDE", withSpeedLimits(guide(guidePoints, roads, speedKmh(priority), bridges, shape, pieces), speedLimits));
            }
            rerouteDifference(summary, request.header("x-ntj-route-id"), data);
            entry(out, "RSROUTE1/summary.json", Response.GSON.toJson(summary));
        }
        return new Response(200, "application/zip", zip.toByteArray()).header("x-ntj-content-route-id", routeIds.toString());
    }

    /**
     * A route's id, as the searcher reads it from the answer's x-ntj-content-route-id ("key1=id1,key2=id2,..."): the
     * priority, then the points it goes through, each "lat:lon" (milliseconds of a degree), "_" between; the spot
     * search along a route (SpotApi.alongRoute) reads the route back from it.
     */
    static String routeId(List<int[]> points, int priority) {
        StringBuilder id = new StringBuilder("p").append(priority);
        for (int[] point : points) {
            id.append('_').append(point[0]).append(':').append(point[1]);
        }
        return id.toString();
    }

    /** The points ({lat, lon} in milliseconds of a degree) of a route id made by routeId; null when it is none. */
    static List<int[]> routePoints(String id) {
        if (id == null || !id.matches("p-?[0-9]+(_-?[0-9]+:-?[0-9]+)+")) {
            return null;
        }
        List<int[]> points = new ArrayList<>();
        String[] parts = id.split("_");
        for (int i = 1; i < parts.length; i++) {
            String[] latLon = parts[i].split(":");
            points.add(new int[]{Integer.parseInt(latLon[0]), Integer.parseInt(latLon[1])});
        }
        return points;
    }

    public static int speedKmh(int priority) {
        switch (priority) {
            case 2: case 3: case 15:
                return 60;
            case 1: case 7: case 10: case 13: case 14: case 16:
                return 30;
            default:
                return 40;
        }
    }

    /**
     * The guide points of a route through the points (start, stops, goal), each {type, lat, lon, leg} (milliseconds of
     * a degree; leg: the index of the point that ends the leg it lies on): the start (type 38), then along each leg the
     * junctions where it passes within 1 km of a touring road's start or end (data/touringroads.tsv; type 0, a turn,
     * at the leg's place nearest to it) and the size limits starting within 1 km of it (data/sizelimits.tsv; type 0,
     * followed by the limit's kind, value and end), in the order the leg passes them, and the stop (2) or the goal (1)
     * ending it.
     */
    static List<int[]> guidePoints(List<int[]> points, DataSet data, List<Crossing> roads) throws IOException {
        List<double[]> crossings = new ArrayList<>();
        for (String[] f : data.rows("touringroads.tsv", 12)) {
            for (String crossing : new String[]{f[7], f[8]}) {
                String[] latLon = crossing.substring(crossing.indexOf('@') + 1).split(",");
                crossings.add(new double[]{Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])});
            }
        }
        List<String[]> limits = data.rows("sizelimits.tsv", 6);
        List<int[]> guide = new ArrayList<>();
        guide.add(new int[]{38, points.get(0)[0], points.get(0)[1], 1});
        for (int leg = 1; leg < points.size(); leg++) {
            double aLat = points.get(leg - 1)[0] / 3600000.0, aLon = points.get(leg - 1)[1] / 3600000.0;
            double bLat = points.get(leg)[0] / 3600000.0, bLon = points.get(leg)[1] / 3600000.0;
            TreeMap<Double, int[]> junctions = new TreeMap<>();
            for (double[] crossing : crossings) {
                double[] near = DataSet.nearestOnLine(aLat, aLon, bLat, bLon, crossing[0], crossing[1]);
                if (near[0] > 0 && near[0] < 1 && near[1] <= 1000) {
                    junctions.put(near[0], new int[]{0, (int) Math.round((aLat + near[0] * (bLat - aLat)) * 3600000),
                            (int) Math.round((aLon + near[0] * (bLon - aLon)) * 3600000), leg});
                }
            }
            for (String[] f : limits) {
                String[] from = f[4].split(","), to = f[5].split(",");
                double[] near = DataSet.nearestOnLine(aLat, aLon, bLat, bLon, Double.parseDouble(from[0]), Double.parseDouble(from[1]));
                if (near[0] > 0 && near[0] < 1 && near[1] <= 1000) {
                    junctions.put(near[0], new int[]{0, (int) Math.round((aLat + near[0] * (bLat - aLat)) * 3600000),
                            (int) Math.round((aLon + near[0] * (bLon - aLon)) * 3600000), leg, "width".equals(f[2]) ? 1 : 2,
                            Integer.parseInt(f[3]), (int) Math.round(Double.parseDouble(to[0]) * 3600000),
                            (int) Math.round(Double.parseDouble(to[1]) * 3600000)});
                }
            }
            for (Crossing road : roads) {
                if (road.leg == leg && !"bridge".equals(road.road.kind)) {
                    road.entrance = new int[]{0, (int) Math.round((aLat + road.from * (bLat - aLat)) * 3600000),
                            (int) Math.round((aLon + road.from * (bLon - aLon)) * 3600000), leg};
                    junctions.put(road.from, road.entrance);
                }
            }
            guide.addAll(junctions.values());
            guide.add(new int[]{leg == points.size() - 1 ? 1 : points.get(leg).length > 2 ? 0 : 2, points.get(leg)[0],
                    points.get(leg)[1], leg});
        }
        return guide;
    }

    /** The great-circle length (metres) through the points, each with lat, lon (ms of a degree) from the index lat on. */
    static double length(List<int[]> points, int lat) {
        double meters = 0;
        for (int i = 1; i < points.size(); i++) {
            meters += DataSet.distance(points.get(i - 1)[lat] / 3600000.0, points.get(i - 1)[lat + 1] / 3600000.0,
                    points.get(i)[lat] / 3600000.0, points.get(i)[lat + 1] / 3600000.0);
        }
        return meters;
    }

    /**
     * The guide point lines of the guide points of a route whose legs run on the roads (expressways), at the speed; each
     * guide point's distance and time from the one before are the rounded lengths from the start to it less those to
     * the one before, so that they add up to the route's.
     */
    static String guide(List<int[]> guidePoints, List<DataSet.Road> roads, int kmh, List<Crossing> bridges, List<int[]> shape,
            List<double[]> pieces) {
        StringBuilder guide = new StringBuilder();
        long meters = 0, seconds = 0;
        double along = 0;
        for (int i = 0; i < guidePoints.size(); i++) {
            int[] point = guidePoints.get(i);
            if (i > 0) {
                along += length(guidePoints.subList(i - 1, i + 1), 1);
            }
            long metersHere = Math.round(along), secondsHere = Math.round(along / (kmh * 1000.0 / 3600.0));
            int leg = point[3];
            boolean express = leg <= roads.size() && roads.get(leg - 1) != null;
            guide.append(point[0]).append(',').append(point[1]).append(',').append(point[2])
                    .append(',').append(metersHere - meters)
                    .append(',').append(secondsHere - seconds)
                    .append(',').append(express ? 1 : 2);
            for (int f = 4; f < point.length; f++) {
                guide.append(',').append(point[f]);
            }
            guide.append('\n');
            boolean endsLeg = point[0] != 38 && (i + 1 == guidePoints.size() || guidePoints.get(i + 1)[3] != leg);
            for (Crossing bridge : bridges) {
                if ("bridge".equals(bridge.road.kind) && (point[0] == 38 && bridge.leg == 1 || endsLeg && bridge.leg == leg + 1)) {
                    int sub = subRoute(shape, bridge.leg);
                    guide.append("struct,2,").append(bridge.road.name).append(',').append(sub).append(',')
                            .append(bridge.link).append('\n');
                    if (bridge.wind != null) {
                        guide.append("wind,").append(sub).append(',').append(bridge.link).append(",0,").append(sub)
                                .append(',').append(bridge.link).append(",1,").append(bridge.wind[1]).append(',')
                                .append(OffsetDateTime.parse(bridge.wind[2]).toEpochSecond()).append('\n');
                    }
                }
            }
            String link = linkOf(point, endsLeg, shape, pieces);
            for (Crossing road : bridges) {
                if (road.entrance == point) {
                    link = "link," + road.link + "\nroad," + road.road.officialRoadName
                            + "," + roadNumber(road.road) + "\n";
                }
            }
            guide.append(link);
            meters = metersHere;
            seconds = secondsHere;
        }
        return guide.toString();
    }

    /** A bridge a leg runs along: the leg (1 the first), the fractions of the leg where it starts and ends, its link. */
    static final class Crossing {
        final int leg;
        final double from, to;
        final DataSet.Road road;
        /** Its row of data/bridgewind.tsv (name, wind speed, observed at); null for none. */
        final String[] wind;
        /** Its link's index in the leg's sub-route (legPieces). */
        int link;
        /** The guide point where the route enters it (a tunnel or a caution road), else null. */
        int[] entrance;

        Crossing(int leg, double from, double to, DataSet.Road road, String[] wind) {
            this.leg = leg;
            this.from = from;
            this.to = to;
            this.road = road;
            this.wind = wind;
        }
    }

    /**
     * The bridges, tunnels and caution roads (data/roads.tsv, kind "bridge", "tunnel", "caution") a route through the
     * points runs along (stretch), in the order the route crosses them, each bridge with the wind observed on it.
     */
    static List<Crossing> bridges(List<int[]> points, DataSet data) throws IOException {
        Map<String, String[]> wind = new LinkedHashMap<>();
        for (String[] f : data.rows("bridgewind.tsv", 3)) {
            wind.put(f[0], f);
        }
        List<Crossing> crossings = new ArrayList<>();
        for (int leg = 1; leg < points.size(); leg++) {
            double aLat = points.get(leg - 1)[0] / 3600000.0, aLon = points.get(leg - 1)[1] / 3600000.0;
            double bLat = points.get(leg)[0] / 3600000.0, bLon = points.get(leg)[1] / 3600000.0;
            TreeMap<Double, Crossing> onLeg = new TreeMap<>();
            for (DataSet.Road road : data.roads) {
                double[] stretch = stretch(aLat, aLon, bLat, bLon, road);
                if (stretch != null && ("bridge".equals(road.kind) || "tunnel".equals(road.kind) || "caution".equals(road.kind))) {
                    onLeg.put(stretch[0], new Crossing(leg, stretch[0], stretch[1], road, wind.get(road.name)));
                }
            }
            crossings.addAll(onLeg.values());
        }
        return crossings;
    }

    /**
     * The links of a route through the points that crosses the bridges, tunnels and caution roads (bridges): each leg
     * cut where it runs along one, each piece {leg, from, to, structure, link, caution} (fractions of the leg; structure
     * 2 on a bridge, 1 in a tunnel, else 0; link its index in its sub-route, subRoute; caution the caution road's number,
     * roadNumber, else 0), pieces under 1 m left out; sets each crossing's link index.
     */
    static List<double[]> legPieces(List<int[]> points, List<Crossing> bridges) {
        List<double[]> pieces = new ArrayList<>();
        int link = 0;
        for (int leg = 1; leg < points.size(); leg++) {
            double meters = length(points.subList(leg - 1, leg + 1), 0);
            double from = 0;
            if (points.get(leg - 1).length == 2) {
                link = 0;
            }
            for (Crossing bridge : bridges) {
                if (bridge.leg == leg) {
                    if ((bridge.from - from) * meters >= 1) {
                        pieces.add(new double[]{leg, from, bridge.from, 0, link++, 0});
                    }
                    String kind = bridge.road.kind;
                    pieces.add(new double[]{leg, bridge.from, bridge.to, "bridge".equals(kind) ? 2 : "tunnel".equals(kind) ? 1 : 0,
                            link, "caution".equals(kind) ? roadNumber(bridge.road) : 0});
                    bridge.link = link++;
                    from = bridge.to;
                }
            }
            if ((1 - from) * meters >= 1) {
                pieces.add(new double[]{leg, from, 1, 0, link++, 0});
            }
        }
        return pieces;
    }

    /**
     * The sub-route (0 the first) of a leg (1 the first) of a route through the points: a sub-route runs from the start
     * or a stop to the next stop or the goal, through the detour points between ({lat, lon, 0}, see detours).
     */
    static int subRoute(List<int[]> points, int leg) {
        int sub = 0;
        for (int i = 1; i < leg; i++) {
            sub += points.get(i).length == 2 ? 1 : 0;
        }
        return sub;
    }

    /**
     * The guide point line "link,link" of a guide point (see guidePoints) of a route through the points: the
     * link where it lies, the last of its leg for one that ends a leg, the one it begins for a road's entrance.
     */
    static String linkOf(int[] point, boolean endsLeg, List<int[]> points, List<double[]> pieces) {
        int[] a = points.get(point[3] - 1), b = points.get(point[3]);
        double at = point[0] == 38 ? 0 : endsLeg ? 1 : DataSet.nearestOnLine(a[0] / 3600000.0, a[1] / 3600000.0,
                b[0] / 3600000.0, b[1] / 3600000.0, point[1] / 3600000.0, point[2] / 3600000.0)[0];
        int link = -1;
        for (double[] piece : pieces) {
            if (piece[0] == point[3] && (link < 0 || piece[1] <= at)) {
                link = (int) piece[4];
            }
        }
        return "link," + Math.max(link, 0) + "\n";
    }

    /**
     * The stretch {from, to} (fractions of the leg, from < to) of a leg along which the road runs: both its ends lie
     * within 200 m of the leg; null for none.
     */
    static double[] stretch(double aLat, double aLon, double bLat, double bLon, DataSet.Road road) {
        return stretch(aLat, aLon, bLat, bLon, road.shape.get(0), road.shape.get(road.shape.size() - 1));
    }

    /** The stretch {from, to} of a leg between two points {lat, lon} that both lie within 200 m of it; null for none. */
    static double[] stretch(double aLat, double aLon, double bLat, double bLon, double[] a, double[] b) {
        double[] nearA = DataSet.nearestOnLine(aLat, aLon, bLat, bLon, a[0], a[1]);
        double[] nearB = DataSet.nearestOnLine(aLat, aLon, bLat, bLon, b[0], b[1]);
        return nearA[1] <= 200 && nearB[1] <= 200 && nearA[0] != nearB[0]
                ? new double[]{Math.min(nearA[0], nearB[0]), Math.max(nearA[0], nearB[0])} : null;
    }

    /** A road's number, as the route search request's unused roads and the guide points' road ids give it: R013 is 13. */
    static int roadNumber(DataSet.Road road) {
        return Integer.parseInt(road.id.substring(1));
    }

    /**
     * The roads a search avoids: the tunnels with "tunnel_avoidance" 1, and the roads of "unuseroad" ("_"-joined road
     * numbers, roadNumber).
     */
    static List<DataSet.Road> avoided(Map<String, String> form, DataSet data) {
        List<String> unused = List.of(form.getOrDefault("unuseroad", "").split("_"));
        List<DataSet.Road> avoided = new ArrayList<>();
        for (DataSet.Road road : data.roads) {
            if ("tunnel".equals(road.kind) && "1".equals(form.get("tunnel_avoidance"))
                    || unused.contains(String.valueOf(roadNumber(road)))) {
                avoided.add(road);
            }
        }
        return avoided;
    }

    /**
     * The points (start, stops, goal) with, in each leg that runs along an avoided road (stretch), a detour point
     * {lat, lon, 0} beside it: off the middle of the road's stretch of the leg, to the leg's left, by half that stretch,
     * so that neither new leg runs along the road.
     */
    static List<int[]> detours(List<int[]> points, List<DataSet.Road> avoided) {
        List<int[]> shape = new ArrayList<>(List.of(points.get(0)));
        for (int leg = 1; leg < points.size(); leg++) {
            double aLat = points.get(leg - 1)[0] / 3600000.0, aLon = points.get(leg - 1)[1] / 3600000.0;
            double bLat = points.get(leg)[0] / 3600000.0, bLon = points.get(leg)[1] / 3600000.0;
            double scale = Math.cos(Math.toRadians(aLat));
            TreeMap<Double, int[]> around = new TreeMap<>();
            for (DataSet.Road road : avoided) {
                double[] stretch = stretch(aLat, aLon, bLat, bLon, road);
                if (stretch != null) {
                    double mid = (stretch[0] + stretch[1]) / 2, half = (stretch[1] - stretch[0]) / 2;
                    around.put(mid, new int[]{(int) Math.round((aLat + mid * (bLat - aLat) + half * (bLon - aLon) * scale) * 3600000),
                            (int) Math.round((aLon + mid * (bLon - aLon) - half * (bLat - aLat) / scale) * 3600000), 0});
                }
            }
            shape.addAll(around.values());
            shape.add(points.get(leg));
        }
        return shape;
    }

    /**
     * Whether a route whose legs run on the roads (expressways) and along the crossings passes a closure: a note of
     * data/construction.tsv on one of their roads (officialRoadName) whose text closes it (通行止).
     */
    static boolean passesClosure(List<DataSet.Road> roads, List<Crossing> crossings, DataSet data) throws IOException {
        List<String> names = new ArrayList<>();
        for (DataSet.Road road : roads) {
            if (road != null) {
                names.add(road.officialRoadName);
            }
        }
        for (Crossing crossing : crossings) {
            names.add(crossing.road.officialRoadName);
        }
        for (String[] f : data.rows("construction.tsv", 5)) {
            if (names.contains(f[0]) && f[3].contains("通行止")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The link lines of a route's packet (see the class comment) for its leg pieces (legPieces), at the speed, its legs
     * on the roads (expressways).
     */
    static String links(List<int[]> points, List<double[]> pieces, List<DataSet.Road> roads, int kmh) {
        StringBuilder links = new StringBuilder();
        for (double[] piece : pieces) {
            int[] a = points.get((int) piece[0] - 1), b = points.get((int) piece[0]);
            long[] from = {Math.round(a[0] + piece[1] * (b[0] - a[0])), Math.round(a[1] + piece[1] * (b[1] - a[1]))};
            long[] to = {Math.round(a[0] + piece[2] * (b[0] - a[0])), Math.round(a[1] + piece[2] * (b[1] - a[1]))};
            double meters = DataSet.distance(from[0] / 3600000.0, from[1] / 3600000.0, to[0] / 3600000.0, to[1] / 3600000.0);
            links.append(subRoute(points, (int) piece[0])).append(',').append(from[0]).append(',').append(from[1]).append(',')
                    .append(to[0]).append(',').append(to[1]).append(',').append(Math.round(meters)).append(',')
                    .append(Math.round(meters / (kmh * 1000.0 / 3600.0))).append(',').append((int) piece[3]).append(',')
                    .append(roads.get((int) piece[0] - 1) != null ? 1 : 2).append('\n');
            if (piece[5] > 0) {
                links.append("tourism,1,").append((int) piece[5]).append('\n');
            }
        }
        return links.toString();
    }

    /**
     * The streets of a route through the points whose legs run on the roads (expressways): one a road a leg runs on
     * (name.official, highway, distance: its legs' length in metres, sequence: the order the route enters it).
     */
    static List<Map<String, Object>> streets(List<int[]> points, List<DataSet.Road> roads) {
        Map<String, Map<String, Object>> streets = new LinkedHashMap<>();
        for (int i = 1; i < points.size(); i++) {
            DataSet.Road road = roads.get(i - 1);
            if (road != null) {
                int meters = (int) Math.round(length(points.subList(i - 1, i + 1), 0));
                streets.computeIfAbsent(road.officialRoadName, name -> new LinkedHashMap<>(Map.of("name",
                        Map.of("official", name), "highway", true, "distance", 0, "sequence", streets.size() + 1)))
                        .merge("distance", meters, (a, b) -> (int) a + (int) b);
            }
        }
        return new ArrayList<>(streets.values());
    }

    /** The expressway (expresswayOf) of each leg of a route through the points, the first leg's first; null for none. */
    static List<DataSet.Road> expressways(List<int[]> points, DataSet data) {
        List<DataSet.Road> roads = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            roads.add(expresswayOf(data, points.get(i - 1), points.get(i)));
        }
        return roads;
    }

    /** The first expressway of the data set that both ends of the leg lie within 1 km of; null for none. */
    static DataSet.Road expresswayOf(DataSet data, int[] from, int[] to) {
        for (DataSet.Road road : data.roads) {
            if ("expressway".equals(road.kind) && metersFrom(road, from) <= 1000 && metersFrom(road, to) <= 1000) {
                return road;
            }
        }
        return null;
    }

    /** The distance (metres) from the point to the road's shape. */
    private static double metersFrom(DataSet.Road road, int[] point) {
        double best = Double.MAX_VALUE;
        for (int i = 1; i < road.shape.size(); i++) {
            double[] a = road.shape.get(i - 1), b = road.shape.get(i);
            best = Math.min(best, DataSet.nearestOnLine(a[0], a[1], b[0], b[1], point[0] / 3600000.0, point[1] / 3600000.0)[1]);
        }
        return best;
    }

    /**
     * The route's departure (unix seconds): the time the request names (assigntime, local time at utc_offset_min
     * minutes from UTC, else this machine's), less the route's time when that is the arrival (basis 1); without one,
     * now.
     */
    static long departure(Map<String, String> form, int seconds) {
        String at = form.get("assigntime");
        if (at == null || at.isEmpty()) {
            return Instant.now().getEpochSecond();
        }
        LocalDateTime time = LocalDateTime.parse(at, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        long epoch = form.containsKey("utc_offset_min")
                ? time.toEpochSecond(ZoneOffset.ofTotalSeconds(60 * Integer.parseInt(form.get("utc_offset_min"))))
                : time.atZone(ZoneId.systemDefault()).toEpochSecond();
        return "1".equals(form.get("basis")) ? epoch - seconds : epoch;
    }

    /**
     * The speed limits (data/speedlimits.tsv) on the legs of a route through the points: those whose start and end both
     * lie within 200 m of a leg, each {leg (1 the first), km/h, metres from the leg's start to where it begins, its
     * metres along the leg}.
     */
    static List<double[]> speedLimits(List<int[]> points, DataSet data) throws IOException {
        List<double[]> limits = new ArrayList<>();
        for (String[] f : data.rows("speedlimits.tsv", 5)) {
            String[] from = f[3].split(","), to = f[4].split(",");
            for (int leg = 1; leg < points.size(); leg++) {
                double aLat = points.get(leg - 1)[0] / 3600000.0, aLon = points.get(leg - 1)[1] / 3600000.0;
                double bLat = points.get(leg)[0] / 3600000.0, bLon = points.get(leg)[1] / 3600000.0;
                double[] stretch = stretch(aLat, aLon, bLat, bLon, new double[]{Double.parseDouble(from[0]), Double.parseDouble(from[1])},
                        new double[]{Double.parseDouble(to[0]), Double.parseDouble(to[1])});
                if (stretch != null) {
                    double meters = DataSet.distance(aLat, aLon, bLat, bLon);
                    limits.add(new double[]{leg, Integer.parseInt(f[2]), stretch[0] * meters, (stretch[1] - stretch[0]) * meters});
                }
            }
        }
        return limits;
    }

    /**
     * The guidance packet with the speed limits (speedLimits) of each leg after the guide point that begins it (the
     * start, a stop): "maxspeed,kmh,from,length" (metres from that guide point, metres long), its guide point's max
     * speeds.
     */
    static String withSpeedLimits(String guide, List<double[]> limits) {
        StringBuilder out = new StringBuilder();
        int leg = 0;
        for (String line : guide.split("\n")) {
            out.append(line).append('\n');
            String[] f = line.split(",");
            if ((f.length == 6 || f.length == 10) && (f[0].equals("38") || f[0].equals("2"))) {
                leg++;
                for (double[] limit : limits) {
                    if ((int) limit[0] == leg) {
                        out.append("maxspeed,").append((int) limit[1]).append(',').append(Math.round(limit[2])).append(',')
                                .append(Math.round(limit[3])).append('\n');
                    }
                }
            }
        }
        return out.toString();
    }

    /** "lon,lat" in milliseconds of a degree, added as {lat, lon}; false when absent. */
    private static boolean addPoint(List<int[]> points, String coord) {
        if (coord == null || coord.isEmpty()) {
            return false;
        }
        String[] lonLat = coord.split(",");
        points.add(new int[]{Integer.parseInt(lonLat[1].trim()), Integer.parseInt(lonLat[0].trim())});
        return true;
    }

    private static void entry(ZipOutputStream out, String name, String text) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
    }

    /** Adds to each route of the summary its difference from the route of the id (made by routeId); none for no such id. */
    @SuppressWarnings("unchecked")
    private static void rerouteDifference(Map<String, Object> summary, String routeId, DataSet data) throws IOException {
        List<int[]> points = routePoints(routeId);
        if (points == null) {
            return;
        }
        double meters = length(points, 0);
        int seconds = (int) Math.ceil(meters / (speedKmh(Integer.parseInt(routeId.substring(1, routeId.indexOf('_')))) * 1000.0 / 3600.0));
        Map<String, Object> guided = new LinkedHashMap<>();
        FareTableApi.putTolls(guided, points, expressways(points, data), data);
        for (Object value : summary.values()) {
            Map<String, Object> route = (Map<String, Object>) value;
            Map<String, Object> difference = new LinkedHashMap<>();
            difference.put("distance", (int) route.get("Distance") - (int) Math.round(meters));
            difference.put("time", (int) route.get("Time") - seconds);
            difference.put("tolls", (int) route.get("Tolls") - (int) guided.get("Tolls"));
            ((Map<String, Object>) route.get("Guide")).put("reroute", Map.of("difference", difference));
        }
    }
}
