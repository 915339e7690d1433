package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's average fuel prices (infra/net/api/GasPriceApi): GET api/mocha/drive/gasprice with "address" (an address
 * code of addresses.tsv), "date-from" and "date-to" (yyyy-MM-dd; no end: up to now): the averages of the prices
 * reported (data/gasprices.tsv) by the gas stations under that address in those dates, one item for the address; no
 * item when none reported. No address answers 400.
 */
final class GasPriceApi implements ApiServer.Api {

    private static final String[] FUELS = {"regular", "highoctane", "diesel", "kerosene",
            "member_regular", "member_highoctane", "member_diesel", "member_kerosene"};

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        List<String[]> reports;
        try {
            reports = data.rows("gasprices.tsv", 10);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        server.get(ApiServer.API + "mocha/drive/gasprice", request -> {
            String code = request.param("address");
            if (code == null || code.isEmpty()) {
                return Response.error(400, "address is required");
            }
            return Response.json(average(data, reports, code, request.param("date-from"), request.param("date-to")));
        });
    }

    static Map<String, Object> average(DataSet data, List<String[]> reports, String code, String from, String to) {
        List<String> stations = new ArrayList<>();
        for (DataSet.Spot s : AddressApi.spotsUnder(data, code, data.spots)) {
            stations.add(s.id);
        }
        double[] sums = new double[FUELS.length];
        int count = 0;
        for (String[] r : reports) {
            boolean inDates = (from == null || from.isEmpty() || r[1].compareTo(from) >= 0)
                    && (to == null || to.isEmpty() || r[1].compareTo(to) <= 0);
            if (stations.contains(r[0]) && inDates) {
                for (int i = 0; i < FUELS.length; i++) {
                    sums[i] += Double.parseDouble(r[2 + i]);
                }
                count++;
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        if (count > 0) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("address_code", code);
            item.put("address_name", AddressApi.fullName(data, code));
            for (int i = 0; i < FUELS.length; i++) {
                item.put(FUELS[i], String.format(java.util.Locale.ROOT, "%.1f", sums[i] / count));
            }
            items.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("date_from", from);
        answer.put("date_to", to);
        answer.put("items", items);
        return answer;
    }
}
