package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's address search (infra/net/api/AddressApi). GET api/mocha/address with "coord" (the app's lat,lon in
 * milliseconds of a degree): the reverse geocoding, the address of the spot of the data set (spots.tsv) nearest to it,
 * as one address item at the position asked for (its parts: the addresses of the tree it lies under, then the rest); with "code": the address of the address tree (addresses.tsv) of
 * that code (items empty for an unknown code); neither answers 400.
 * GET api/mocha/address/list: with "address" (a code), the addresses one level under it; with "word", the addresses
 * whose full name holds it, highest level first; then "offset" and "limit". An address item names the full name, the
 * code, the mean position of the spots under it and its chain of addresses from the prefecture down.
 * GET api/mocha/address/autocomplete with "word" and "limit" (the address search's suggestions): the same list by word.
 */
final class AddressApi implements ApiServer.Api {

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.API + "mocha/address", request -> {
            String code = request.param("code");
            if (code != null && !code.isEmpty()) {
                String[] row = row(data, code);
                return Response.json(Map.of("items", row == null ? List.of() : List.of(item(data, row))));
            }
            double[] at = SpotApi.degrees(request.param("coord"));
            if (at == null) {
                return Response.error(400, "coord is required");
            }
            return Response.json(address(data, at));
        });
        server.get(ApiServer.API + "mocha/address/list", request -> Response.json(list(data, request)));
        server.get(ApiServer.API + "mocha/address/autocomplete", request -> Response.json(list(data, request)));
    }

    static Map<String, Object> address(DataSet data, double[] at) {
        DataSet.Spot nearest = data.searchSpots(null, null, at[0], at[1]).get(0);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", nearest.address);
        item.put("code", nearest.id);
        item.put("coord", Map.of("lat", SpotApi.millis(at[0]), "lon", SpotApi.millis(at[1])));
        // The rows of the address tree the spot's address lies under, then the rest of it.
        List<Map<String, Object>> address = new ArrayList<>();
        String rest = nearest.address;
        String[] row = deepestUnder(data, nearest.address);
        if (row != null) {
            for (String[] r : chain(data, row)) {
                address.add(part(r));
            }
            rest = nearest.address.substring(fullName(data, row[0]).length());
        }
        address.add(Map.of("code", nearest.id, "name", rest, "level", "0"));
        item.put("address", address);
        return Map.of("items", List.of(item));
    }

    static Map<String, Object> list(DataSet data, Request request) {
        String code = request.param("address");
        String word = request.param("word");
        List<Map<String, Object>> items = new ArrayList<>();
        if (code != null && !code.isEmpty()) {
            for (String[] row : data.addresses) {
                if (row[4].equals(code)) {
                    items.add(item(data, row));
                }
            }
        } else if (word != null && !word.isEmpty()) {
            for (int level = 1; level <= 3; level++) {
                for (String[] row : data.addresses) {
                    if (row[3].equals(String.valueOf(level)) && fullName(data, row[0]).contains(word)) {
                        items.add(item(data, row));
                    }
                }
            }
        }
        int offset = SpotApi.number(request.param("offset"), 0);
        int limit = SpotApi.number(request.param("limit"), items.size());
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("total", items.size());
        count.put("offset", offset);
        count.put("limit", limit);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", count);
        answer.put("items", items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())));
        return answer;
    }

    /** The deepest row of the address tree whose full name the address begins with, or null. */
    static String[] deepestUnder(DataSet data, String address) {
        String[] deepest = null;
        for (String[] row : data.addresses) {
            if (address.startsWith(fullName(data, row[0]))
                    && (deepest == null || Integer.parseInt(row[3]) > Integer.parseInt(deepest[3]))) {
                deepest = row;
            }
        }
        return deepest;
    }

    /** The row of the address tree with this code, or null. */
    static String[] row(DataSet data, String code) {
        for (String[] row : data.addresses) {
            if (row[0].equals(code)) {
                return row;
            }
        }
        return null;
    }

    /** The chain of rows from the prefecture down to this one. */
    static List<String[]> chain(DataSet data, String[] row) {
        List<String[]> chain = new ArrayList<>();
        for (String[] r = row; r != null; r = r[4].isEmpty() ? null : row(data, r[4])) {
            chain.add(0, r);
        }
        return chain;
    }

    /** The full name of an address code (its chain's names joined), or null for an unknown code. */
    static String fullName(DataSet data, String code) {
        String[] row = row(data, code);
        if (row == null) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        for (String[] r : chain(data, row)) {
            name.append(r[1]);
        }
        return name.toString();
    }

    /** The spots whose address begins with the full name of the code. */
    static List<DataSet.Spot> spotsUnder(DataSet data, String code, List<DataSet.Spot> spots) {
        String name = fullName(data, code);
        List<DataSet.Spot> under = new ArrayList<>();
        for (DataSet.Spot s : spots) {
            if (name != null && s.address.startsWith(name)) {
                under.add(s);
            }
        }
        return under;
    }

    static Map<String, Object> part(String[] row) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("code", row[0]);
        address.put("name", row[1]);
        address.put("level", row[3]);
        address.put("ruby", row[2]);
        return address;
    }

    static Map<String, Object> item(DataSet data, String[] row) {
        List<Map<String, Object>> address = new ArrayList<>();
        for (String[] r : chain(data, row)) {
            address.add(part(r));
        }
        double lat = 0;
        double lon = 0;
        List<DataSet.Spot> spots = spotsUnder(data, row[0], data.spots);
        for (DataSet.Spot s : spots) {
            lat += s.lat / spots.size();
            lon += s.lon / spots.size();
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", fullName(data, row[0]));
        item.put("code", row[0]);
        item.put("coord", Map.of("lat", SpotApi.millis(lat), "lon", SpotApi.millis(lon)));
        item.put("address", address);
        return item;
    }
}
