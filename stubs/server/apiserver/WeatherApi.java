package apiserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The app's weather (infra/net/api/WeatherApi), from the observatories of data/weather.tsv.
 * GET api/mocha/weather with "coord" (the app's lat,lon in milliseconds of a degree), "forecast" (daily or weekly) and
 * "start-time" (yyyy-MM-dd, today when empty): the observatory nearest to the position with its forecast of that day
 * (daily) or of that day and the days after it (weekly); no coord answers 400.
 * GET api/mocha/weather/rainfall with "coords" ([[lat,lon],...]), "start-time" (yyyy-MM-dd'T'HH:mm:ssZ, now when empty)
 * and "term" (minutes, 60 when empty): for each position, the rainfall of its nearest observatory every 10 minutes from
 * the start to the end of the term (snow where the observatory has snow, else rain; none without an intensity).
 * The weather maps, as the map engine's loaders ask them: GET api/mocha/map/snowfall/metadata with "version" v1 (else
 * 400): the snow depth's time ("convert-time", yyyyMMddHHmm in Tokyo), the last 10 minutes when an observatory has snow,
 * else none; GET api/mocha/map/typhoon: the typhoons of data/typhoons.tsv at the current hour, with their forecasts
 * from it.
 */
final class WeatherApi implements ApiServer.Api {

    private static final String TIME = "yyyy-MM-dd'T'HH:mm:ssZ";

    /** One row of weather.tsv. */
    static final class Observatory {
        final String name;
        final double lat, lon;
        final String[] forecasts, rainfall;
        final int snow;

        Observatory(String[] f) {
            name = f[0];
            lat = Double.parseDouble(f[1]);
            lon = Double.parseDouble(f[2]);
            forecasts = f[3].split(";");
            rainfall = f[4].split(",");
            snow = Integer.parseInt(f[5]);
        }
    }

    private final List<Observatory> observatories = new ArrayList<>();

    private final List<String[]> typhoons = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        try {
            for (String[] f : server.data.rows("weather.tsv", 6)) {
                observatories.add(new Observatory(f));
            }
            typhoons.addAll(server.data.rows("typhoons.tsv", 9));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        server.get(ApiServer.API + "mocha/weather", request -> {
            double[] at = SpotApi.degrees(request.param("coord"));
            if (at == null) {
                return Response.error(400, "coord is required");
            }
            return Response.json(Map.of("items", List.of(weather(nearest(at), request))));
        });
        server.get(ApiServer.API + "mocha/weather/rainfall", request -> Response.json(rainfall(request)));
        server.get(ApiServer.API + "mocha/map/snowfall/metadata", request -> "v1".equals(request.param("version"))
                ? Response.json(Map.of("convert-time", snowTime())) : Response.error(400, "version is required"));
        server.get(ApiServer.API + "mocha/map/typhoon", request -> Response.json(typhoons()));
    }

    Observatory nearest(double[] at) {
        Observatory nearest = null;
        for (Observatory o : observatories) {
            if (nearest == null || DataSet.distance(at[0], at[1], o.lat, o.lon) < DataSet.distance(at[0], at[1], nearest.lat, nearest.lon)) {
                nearest = o;
            }
        }
        return nearest;
    }

    private static Map<String, Object> coord(double lat, double lon) {
        return Map.of("lat", SpotApi.millis(lat), "lon", SpotApi.millis(lon));
    }

    private static Map<String, Object> weather(Observatory o, Request request) {
        String start = request.param("start-time");
        LocalDate today = LocalDate.now();
        LocalDate first = start == null || start.isEmpty() ? today : LocalDate.parse(start);
        int from = (int) Math.max(0, ChronoUnit.DAYS.between(today, first));
        int to = "weekly".equals(request.param("forecast")) ? o.forecasts.length : Math.min(from + 1, o.forecasts.length);
        List<Map<String, Object>> forecasts = new ArrayList<>();
        for (int day = from; day < to; day++) {
            String[] v = o.forecasts[day].split("/");
            Map<String, Object> forecast = new LinkedHashMap<>();
            forecast.put("date", today.plusDays(day).toString());
            forecast.put("code", v[0]);
            forecast.put("temperature", v[1]);
            forecast.put("highest_temperature", v[2]);
            forecast.put("lowest_temperature", v[3]);
            forecast.put("precipitation_percentage", v[4]);
            forecasts.add(forecast);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("observatory", Map.of("name", o.name, "coord", coord(o.lat, o.lon)));
        item.put("coord", coord(o.lat, o.lon));
        item.put("forecasts", forecasts);
        return item;
    }

    private Map<String, Object> rainfall(Request request) throws java.io.IOException {
        String coords = request.param("coords");
        String start = request.param("start-time");
        String term = request.param("term");
        long now = System.currentTimeMillis();
        long first;
        try {
            first = start == null || start.isEmpty() ? now : new SimpleDateFormat(TIME).parse(start).getTime();
        } catch (java.text.ParseException e) {
            return Map.of("items", List.of());
        }
        int minutes = SpotApi.number(term, 60);
        List<Map<String, Object>> items = new ArrayList<>();
        for (String pair : coords == null ? new String[0] : coords.replaceAll("^\\[\\[|\\]\\]$", "").split("\\],\\[")) {
            if (pair.isBlank()) {
                continue;
            }
            double[] at = SpotApi.degrees(pair);
            Observatory o = nearest(at);
            List<Map<String, Object>> precipitations = new ArrayList<>();
            for (int m = 0; m <= minutes; m += 10) {
                long time = first + m * 60000L;
                int slot = (int) Math.max(0, (time - now) / 600000L);
                int level = slot < o.rainfall.length ? Integer.parseInt(o.rainfall[slot].trim()) : 0;
                Map<String, Object> precipitation = new LinkedHashMap<>();
                precipitation.put("time", new SimpleDateFormat(TIME).format(new Date(time)));
                precipitation.put("type", level == 0 ? "none" : o.snow > 0 ? "snow" : "rain");
                if (level > 0) {
                    precipitation.put("intensity", "lv" + level);
                }
                precipitations.add(precipitation);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("coord", Map.of("lat", SpotApi.millis(at[0]), "lon", SpotApi.millis(at[1])));
            item.put("precipitations", precipitations);
            items.add(item);
        }
        return Map.of("items", items);
    }

    private static SimpleDateFormat tokyo(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return format;
    }

    /** The last 10 minutes' snow depth when an observatory has snow, else none. */
    private String snowTime() {
        boolean snow = observatories.stream().anyMatch(o -> o.snow > 0);
        return snow ? tokyo("yyyyMMddHHmm").format(new Date(System.currentTimeMillis() / 600000L * 600000L)) : "";
    }

    /** A position as the map engine reads it: longitude, latitude, in milliseconds of a degree. */
    private static List<Integer> position(String lat, String lon) {
        return List.of(SpotApi.millis(Double.parseDouble(lon)), SpotApi.millis(Double.parseDouble(lat)));
    }

    /** The typhoons now (the current hour) and their forecasts, hours from it. */
    private Map<String, Object> typhoons() {
        long hour = System.currentTimeMillis() / 3600000L * 3600000L;
        SimpleDateFormat date = tokyo("yyyy-MM-dd'T'HH:mm");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] f : typhoons) {
            Map<String, Object> name = new LinkedHashMap<>();
            name.put("id", f[0]);
            if (!f[1].isEmpty()) {
                name.put("numbering", Integer.parseInt(f[1]));
            }
            Map<String, Object> current = new LinkedHashMap<>();
            current.put("date", date.format(new Date(hour)));
            current.put("typhoon_class_id", Integer.parseInt(f[2]));
            current.put("pressure", Integer.parseInt(f[5]));
            current.put("center_coordinate", position(f[3], f[4]));
            if (!f[6].isEmpty()) {
                current.put("storm_circle_radius", Integer.parseInt(f[6]));
                current.put("storm_circle_coordinate", position(f[3], f[4]));
            }
            if (!f[7].isEmpty()) {
                current.put("gale_circle_radius", Integer.parseInt(f[7]));
                current.put("gale_circle_coordinate", position(f[3], f[4]));
            }
            List<Map<String, Object>> forecasts = new ArrayList<>();
            for (String forecast : f[8].isEmpty() ? new String[0] : f[8].split(";")) {
                String[] v = forecast.split("/");
                int hours = Integer.parseInt(v[0]);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("date", date.format(new Date(hour + hours * 3600000L)));
                item.put("in_hours", hours);
                item.put("center_circle_coordinate", position(v[1], v[2]));
                item.put("center_circle_radius", Integer.parseInt(v[3]));
                forecasts.add(item);
            }
            Map<String, Object> typhoon = new LinkedHashMap<>();
            typhoon.put("typhoon_name", name);
            typhoon.put("current", current);
            typhoon.put("forecast_list", forecasts);
            list.add(typhoon);
        }
        return Map.of("serial", tokyo("yyyyMMddHHmm").format(new Date(hour)), "typhoon_list", list);
    }
}
