package apiserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the feature course server (infra/net/api/FeatureCourseApi on the app's base URL): touring/course/get
 * answers the course of data/featurecourses.tsv with the courseId asked for (its spots, the course's points in riding
 * order as the normal route and in reverse order as the reverse route, its caution), 404 for an id it doesn't know.
 * Positions go out in milliseconds of a degree, as the app reads them.
 */
public final class FeatureCourseApi implements ApiServer.Api {

    private final Map<String, String[]> courses = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        try {
            for (String[] f : server.data.rows("featurecourses.tsv", 5)) {
                courses.put(f[0], f);
            }
        } catch (IOException e) {
            throw new IllegalStateException("featurecourses.tsv", e);
        }
        server.get(ApiServer.API + "touring/course/get", request -> {
            String[] f = courses.get(request.param("courseId"));
            if (f == null) {
                return Response.error(404, "no feature course " + request.param("courseId"));
            }
            return Response.json(course(f));
        });
    }

    private static Map<String, Object> course(String[] f) {
        List<Map<String, Object>> points = new ArrayList<>();
        List<Map<String, Object>> spots = new ArrayList<>();
        for (String p : f[3].split("\\|")) {
            String[] idRest = p.split(":", 2);
            String[] titleAt = idRest[1].split("@");
            String[] latLonAdd = titleAt[1].split(":");
            String[] latLon = latLonAdd[0].split(",");
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("lat", milliseconds(latLon[0]));
            point.put("lon", milliseconds(latLon[1]));
            if (!idRest[0].equals("-")) {
                point.put("id", Integer.parseInt(idRest[0]));
                point.put("title", titleAt[0]);
                Map<String, Object> spot = new LinkedHashMap<>();
                spot.put("id", Integer.parseInt(idRest[0]));
                spot.put("title", titleAt[0]);
                spot.put("lat", point.get("lat"));
                spot.put("lon", point.get("lon"));
                spots.add(spot);
            }
            point.put("addSpot", latLonAdd[1].equals("1"));
            points.add(point);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("title", f[1]);
        answer.put("description", f[2]);
        answer.put("spotList", spots);
        answer.put("normal", route(points, spots));
        List<Map<String, Object>> reversed = new ArrayList<>(points);
        Collections.reverse(reversed);
        List<Map<String, Object>> reversedSpots = new ArrayList<>(spots);
        Collections.reverse(reversedSpots);
        answer.put("reverse", route(reversed, reversedSpots));
        if (!f[4].isEmpty()) {
            String[] caution = f[4].split(":", 2);
            answer.put("caution", Map.of("title", caution[0], "message", caution[1]));
        }
        return answer;
    }

    /** A route: its first spot as departure, its last as arrival, and the points as its shape. */
    private static Map<String, Object> route(List<Map<String, Object>> points, List<Map<String, Object>> spots) {
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("departure", spots.get(0));
        route.put("arrival", spots.get(spots.size() - 1));
        route.put("routeShape", points);
        return route;
    }

    private static int milliseconds(String degrees) {
        return (int) Math.round(Double.parseDouble(degrees) * 3600000);
    }
}
