package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A member's garage (the app's infra/net/api/GarageApi), starting from stubs/server/data/garages.tsv: GET
 * my-garage/get answers the logged-in account's bikes with their counts (401 without a login); POST my-garage/insert
 * adds a bike from the query sent (the first one becomes the main bike) and answers its new garage and bike ids;
 * my-garage/update stores the fields sent on the account's bike of that garage id; bike/status/update scraps a bike
 * (isScrapped=true; a scrapped bike is no longer main); my-garage/list-update takes the order and the main bike of the
 * JSON body's garages. Every edit is stored and answered back by the next my-garage/get. A garage id the account does
 * not hold is refused with 404.
 */
final class GarageApi implements ApiServer.Api {

    /** One bike of a member's garage. */
    static final class Bike {
        String loginId, nickname, modelName, engineSize, purchaseDate, totalDistance;
        int garageId, bikeId, modelId, etcStatus;
        boolean isMain, isScrapped;
        Double fuelEfficiency, fuelCapacity;
    }

    private final List<Bike> bikes = new ArrayList<>();
    private int nextGarageId = 1000;
    private int nextBikeId = 10000;

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        try {
            for (String[] f : data.rows("garages.tsv", 14)) {
                Bike b = new Bike();
                b.loginId = f[0];
                b.garageId = Integer.parseInt(f[1]);
                b.bikeId = Integer.parseInt(f[2]);
                b.nickname = f[3];
                b.modelId = Integer.parseInt(f[4]);
                b.modelName = f[5];
                b.engineSize = f[6];
                b.purchaseDate = f[7];
                b.etcStatus = Integer.parseInt(f[8]);
                b.isMain = Boolean.parseBoolean(f[9]);
                b.isScrapped = Boolean.parseBoolean(f[10]);
                b.fuelEfficiency = number(f[11]);
                b.fuelCapacity = number(f[12]);
                b.totalDistance = f[13];
                bikes.add(b);
            }
        } catch (IOException e) {
            throw new IllegalStateException("garages.tsv", e);
        }
        server.get(ApiServer.API + "my-garage/get", request -> answer(data, request, this::list));
        server.post(ApiServer.API + "my-garage/insert", request -> answer(data, request, this::insert));
        server.post(ApiServer.API + "my-garage/update", request -> answer(data, request, this::update));
        server.get(ApiServer.API + "bike/status/update", request -> answer(data, request, this::status));
        server.post(ApiServer.API + "my-garage/list-update", request -> answer(data, request, this::listUpdate));
    }

    private interface Call {
        Response handle(DataSet.Account account, Request request);
    }

    private Response answer(DataSet data, Request request, Call call) {
        DataSet.Account account = data.device(request).account;
        if (account == null) {
            return Response.error(401, "not logged in");
        }
        synchronized (bikes) {
            return call.handle(account, request);
        }
    }

    private static Double number(String text) {
        return text == null || text.isBlank() ? null : Double.valueOf(text);
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", "0");
        result.put("message", message);
        return result;
    }

    private List<Bike> of(DataSet.Account account) {
        List<Bike> list = new ArrayList<>();
        for (Bike b : bikes) {
            if (b.loginId.equals(account.loginId)) {
                list.add(b);
            }
        }
        return list;
    }

    private Bike find(DataSet.Account account, String garageId) {
        for (Bike b : of(account)) {
            if (String.valueOf(b.garageId).equals(garageId)) {
                return b;
            }
        }
        return null;
    }

    private Response list(DataSet.Account account, Request request) {
        List<Map<String, Object>> garage = new ArrayList<>();
        int scrapped = 0;
        for (Bike b : of(account)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bikeId", b.bikeId);
            m.put("garageId", b.garageId);
            m.put("nickname", b.nickname);
            m.put("modelName", b.modelName);
            m.put("modelId", b.modelId);
            m.put("totalDistance", b.totalDistance);
            String date = b.purchaseDate.replaceAll("\\D", "");
            m.put("purchaseDate", date.isEmpty() ? null : Long.valueOf(date));
            m.put("etcStatus", b.etcStatus);
            m.put("isScrapped", b.isScrapped);
            m.put("isMain", b.isMain);
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("engineSize", b.engineSize);
            m.put("modelData", model);
            m.put("fuelEfficiency", b.fuelEfficiency);
            m.put("fuelCapacity", b.fuelCapacity);
            garage.add(m);
            scrapped += b.isScrapped ? 1 : 0;
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("garageCount", garage.size() - scrapped);
        count.put("scrappedCount", scrapped);
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("count", count);
        items.put("garage", garage);
        return Response.json(Map.of("items", items));
    }

    /** Sets the fields the insert and update send (query parameters); a field not sent stays as it was. */
    private static void fill(Bike b, Request request) {
        if (request.param("modelName") != null) {
            b.modelName = request.param("modelName");
        }
        if (request.param("modelId") != null && !request.param("modelId").isBlank()) {
            b.modelId = Integer.parseInt(request.param("modelId"));
        }
        if (request.param("engineSize") != null) {
            b.engineSize = request.param("engineSize");
        }
        if (request.param("nickname") != null) {
            b.nickname = request.param("nickname");
        }
        if (request.param("purchaseDate") != null) {
            b.purchaseDate = request.param("purchaseDate");
        }
        if (request.param("etcStatus") != null) {
            b.etcStatus = Integer.parseInt(request.param("etcStatus"));
        }
        b.fuelEfficiency = number(request.param("fuelEfficiency"));
        b.fuelCapacity = number(request.param("fuelCapacity"));
    }

    private Response insert(DataSet.Account account, Request request) {
        Bike b = new Bike();
        b.loginId = account.loginId;
        b.garageId = ++nextGarageId;
        b.bikeId = ++nextBikeId;
        b.modelName = "";
        b.nickname = "";
        b.engineSize = "";
        b.purchaseDate = "";
        b.totalDistance = "0";
        fill(b, request);
        b.isMain = of(account).stream().noneMatch(x -> x.isMain && !x.isScrapped);
        bikes.add(b);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", ok("inserted"));
        answer.put("resultBean", List.of(Map.of("bikeId", b.bikeId, "garageId", b.garageId)));
        return Response.json(answer);
    }

    private Response update(DataSet.Account account, Request request) {
        Bike b = find(account, request.param("garageId"));
        if (b == null || !String.valueOf(b.bikeId).equals(request.param("bikeId"))) {
            return Response.error(404, "no such bike in this garage");
        }
        fill(b, request);
        return Response.json(Map.of("result", ok("updated")));
    }

    private Response status(DataSet.Account account, Request request) {
        for (Bike b : of(account)) {
            if (String.valueOf(b.bikeId).equals(request.param("bikeId"))) {
                b.isScrapped = Boolean.parseBoolean(request.param("isScrapped"));
                if (b.isScrapped) {
                    b.isMain = false;
                }
                return Response.json(Map.of("result", ok("status updated")));
            }
        }
        return Response.error(404, "no such bike");
    }

    private Response listUpdate(DataSet.Account account, Request request) {
        List<Bike> ordered = new ArrayList<>();
        for (JsonElement e : request.json().getAsJsonObject().getAsJsonArray("garages")) {
            JsonObject o = e.getAsJsonObject();
            Bike b = find(account, o.get("garageId").getAsString());
            if (b == null) {
                return Response.error(404, "no such garage: " + o.get("garageId").getAsString());
            }
            b.isMain = o.get("isMain").getAsBoolean() && !b.isScrapped;
            ordered.add(b);
        }
        // The account's bikes take the order sent; bikes not sent keep their place after them.
        bikes.removeAll(ordered);
        bikes.addAll(0, ordered);
        return Response.json(Map.of("result", ok("list updated")));
    }
}
