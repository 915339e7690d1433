package apiserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's sun times (infra/net/api/StargazingApi, for a route result's destination): GET api/mocha/stargazing/sun
 * with "coords" ([[lat,lon],...], the app's milliseconds of a degree), "start-time" (yyyy-MM-dd, today when empty) and
 * "term" (days, 1 when empty): for each position, one forecast a day from the start with the sunrise and sunset of
 * that day there, computed by the sunrise equation (the sun's centre 0.833 degrees below the horizon); a day on which
 * the sun does not rise or set there has neither.
 */
final class StargazingApi implements ApiServer.Api {

    private static final String TIME = "yyyy-MM-dd'T'HH:mm:ssZ";

    /** Julian day of 2000-01-01 12:00 (J2000) and of the Unix epoch. */
    private static final double J2000 = 2451545.0, UNIX_EPOCH = 2440587.5;

    @Override
    public void register(ApiServer server) {
        server.get(ApiServer.API + "mocha/stargazing/sun", request -> {
            String start = request.param("start-time");
            LocalDate first = start == null || start.isEmpty() ? LocalDate.now() : LocalDate.parse(start);
            int term = SpotApi.number(request.param("term"), 1);
            String coords = request.param("coords");
            List<Object> items = new ArrayList<>();
            for (String pair : coords == null ? new String[0] : coords.replaceAll("^\\[\\[|\\]\\]$", "").split("\\],\\[")) {
                if (pair.isEmpty() || pair.equals("[]")) {
                    continue;
                }
                double[] at = SpotApi.degrees(pair);
                List<Object> forecasts = new ArrayList<>();
                for (int day = 0; day < term; day++) {
                    LocalDate date = first.plusDays(day);
                    Map<String, Object> forecast = new LinkedHashMap<>();
                    forecast.put("datetime", date.toString());
                    forecast.put("sun", sun(at[0], at[1], date));
                    forecasts.add(forecast);
                }
                items.add(Map.of("point", Map.of("forecasts", forecasts)));
            }
            return Response.json(Map.of("items", items));
        });
    }

    /** Sunrise and sunset of the day at the position (degrees, east positive), as the app's date-times. */
    static Map<String, Object> sun(double lat, double lon, LocalDate date) {
        double n = date.toEpochDay() - LocalDate.of(2000, 1, 1).toEpochDay();
        double meanNoon = n - lon / 360;
        double m = Math.toRadians((357.5291 + 0.98560028 * meanNoon) % 360);
        double center = 1.9148 * Math.sin(m) + 0.0200 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + center + 180 + 102.9372) % 360);
        double transit = J2000 + meanNoon + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double declination = Math.asin(Math.sin(lambda) * Math.sin(Math.toRadians(23.4397)));
        double phi = Math.toRadians(lat);
        double cosHour = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(declination))
                / (Math.cos(phi) * Math.cos(declination));
        Map<String, Object> sun = new LinkedHashMap<>();
        if (Math.abs(cosHour) <= 1) {
            double hour = Math.toDegrees(Math.acos(cosHour)) / 360;
            SimpleDateFormat format = new SimpleDateFormat(TIME);
            sun.put("rise", format.format(new Date(Math.round((transit - hour - UNIX_EPOCH) * 86400000))));
            sun.put("set", format.format(new Date(Math.round((transit + hour - UNIX_EPOCH) * 86400000))));
        }
        return sun;
    }
}
