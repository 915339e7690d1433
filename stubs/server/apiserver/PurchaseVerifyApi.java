package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchase verification (the app's infra/net/api/PurchaseVerifyApi: POST account/google/subscription/v2, form
 * fields purchaseDataList, the store's purchase JSONs, and signatures; query operationType). A purchase is checked
 * against the store's ledger, stubs/server/data/purchases.tsv, by its purchase token, order id and product: one the
 * store never made answers NO_RECEIPT, one bought by another account than the device's OTHER_PURCHASED (with a
 * message), none sent BAD_REQUEST; known ones answer PURCHASE (RESTORE for a restore) and are recorded.
 */
final class PurchaseVerifyApi implements ApiServer.Api {

    /** One purchase of the store's ledger. */
    static final class Sale {
        final String orderId, token, productId, loginId;

        Sale(String[] f) {
            orderId = f[0];
            token = f[1];
            productId = f[2];
            loginId = f[3];
        }
    }

    private final Map<String, Sale> ledger = new LinkedHashMap<>();
    /** Purchase tokens verified while this server runs, in order. */
    final List<String> verified = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        try {
            for (String[] f : data.rows("purchases.tsv", 4)) {
                Sale s = new Sale(f);
                ledger.put(s.token, s);
            }
        } catch (IOException e) {
            throw new IllegalStateException("purchases.tsv", e);
        }
        server.post(ApiServer.API + "account/google/subscription/v2", request -> verify(data, request));
    }

    private static Response status(DataSet data, Request request, String status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return MemberApi.withAuth(data, data.device(request), Response.json(answer));
    }

    private Response verify(DataSet data, Request request) {
        String list = request.param("purchaseDataList");
        JsonArray purchases = list == null || list.isBlank() ? new JsonArray() : JsonParser.parseString(list).getAsJsonArray();
        if (purchases.isEmpty()) {
            return status(data, request, "BAD_REQUEST", "no purchase data");
        }
        DataSet.Account account = data.device(request).account;
        List<String> tokens = new ArrayList<>();
        for (JsonElement e : purchases) {
            JsonObject p = e.getAsJsonObject();
            String token = p.has("purchaseToken") ? p.get("purchaseToken").getAsString() : "";
            String orderId = p.has("orderId") ? p.get("orderId").getAsString() : "";
            String product = p.has("productId") ? p.get("productId").getAsString()
                    : p.has("productIds") && !p.getAsJsonArray("productIds").isEmpty()
                    ? p.getAsJsonArray("productIds").get(0).getAsString() : "";
            Sale sale = ledger.get(token);
            if (sale == null || !sale.orderId.equals(orderId) || !sale.productId.equals(product)) {
                return status(data, request, "NO_RECEIPT", "the store has no such purchase");
            }
            if (account == null || !sale.loginId.equals(account.loginId)) {
                return status(data, request, "OTHER_PURCHASED", "this purchase belongs to another account");
            }
            tokens.add(token);
        }
        verified.addAll(tokens);
        boolean restore = String.valueOf(request.param("operationType")).startsWith("restore");
        return status(data, request, restore ? "RESTORE" : "PURCHASE", null);
    }
}
