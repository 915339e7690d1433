package apiserver;

import java.util.List;

/**
 * Web pages that the other answers link to (StartupApi's static page, promotion and area feature URLs): GET site/...,
 * a plain local HTML page. site/area/{spotId} shows that spot of the data set and the spots within 20 km of it,
 * nearest first; any other page shows its own path as its title and links to the data set's categories. An unknown
 * spot id is 404.
 */
final class SiteApi implements ApiServer.Api {

    static final double NEARBY_METERS = 20000;

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.SITE + "*", request -> page(data, request));
    }

    static Response page(DataSet data, Request request) {
        String path = request.path.substring(ApiServer.SITE.length());
        StringBuilder html = new StringBuilder();
        if (path.startsWith("area/")) {
            DataSet.Spot spot = null;
            for (DataSet.Spot s : data.spots) {
                if (s.id.equals(path.substring("area/".length()))) {
                    spot = s;
                }
            }
            if (spot == null) {
                return Response.error(404, "no such spot: " + path);
            }
            head(html, spot.name);
            html.append("<p>").append(escape(spot.address)).append("</p>\n<ul>\n");
            List<DataSet.Spot> near = data.searchSpots(null, null, spot.lat, spot.lon);
            for (DataSet.Spot s : near) {
                double distance = DataSet.distance(spot.lat, spot.lon, s.lat, s.lon);
                if (s != spot && distance <= NEARBY_METERS) {
                    html.append("<li><a href=\"").append(request.baseUrl).append(ApiServer.SITE).append("area/")
                            .append(s.id).append("\">").append(escape(s.name)).append("</a> ")
                            .append(String.format("%.1f km", distance / 1000)).append("</li>\n");
                }
            }
            html.append("</ul>\n");
        } else {
            head(html, path);
            html.append("<ul>\n");
            data.categories.values().forEach(c -> html.append("<li>").append(escape(c.name)).append("</li>\n"));
            html.append("</ul>\n");
        }
        html.append("</body></html>\n");
        return Response.text("text/html; charset=utf-8", html.toString());
    }

    private static void head(StringBuilder html, String title) {
        html.append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(escape(title))
                .append("</title></head><body>\n<h1>").append(escape(title)).append("</h1>\n");
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
