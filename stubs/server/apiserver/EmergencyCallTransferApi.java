package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the emergency call setting's transfer (infra/net/api/EmergencyCallTransferApi, on the serverless base
 * URL). POST serverless/emergency/backup with {"appVehicleInfo": [...], "userInfo": {...}} keeps that backup under a
 * new transfer code, computed from the backup and the number of backups kept so far (the first 8 hex digits of their
 * SHA-256, upper case), and answers {"transfer_code", "expired_datetime"} (RFC 3339, {@link #VALID_HOURS} after the
 * request); a body without both parts is answered 400. GET serverless/emergency/backup?transferCode= answers the kept
 * backup of that code while it is valid, 404 for an unknown or expired code. Backups live while the server runs.
 */
public final class EmergencyCallTransferApi implements ApiServer.Api {

    /** How long a transfer code can be used (judgement: the app shows the expiry and sets no length itself). */
    static final int VALID_HOURS = 24;

    private static final DateTimeFormatter RFC3339 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private final Map<String, JsonObject> backups = new HashMap<>();
    private final Map<String, OffsetDateTime> expiries = new HashMap<>();

    @Override
    public void register(ApiServer server) {
        server.post(ApiServer.SERVERLESS + "emergency/backup", request -> {
            JsonElement body = request.json();
            if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("appVehicleInfo")
                    || !body.getAsJsonObject().has("userInfo")) {
                return Response.error(400, "appVehicleInfo and userInfo are required");
            }
            synchronized (backups) {
                String code = code(body.toString() + "#" + backups.size());
                OffsetDateTime expiry = OffsetDateTime.now(ZoneOffset.ofHours(9)).plusHours(VALID_HOURS).withNano(0);
                backups.put(code, body.getAsJsonObject());
                expiries.put(code, expiry);
                return Response.json(Map.of("transfer_code", code, "expired_datetime", RFC3339.format(expiry)));
            }
        });
        server.get(ApiServer.SERVERLESS + "emergency/backup", request -> {
            String code = request.param("transferCode");
            synchronized (backups) {
                JsonObject backup = code == null ? null : backups.get(code.trim().toUpperCase());
                if (backup == null || expiries.get(code.trim().toUpperCase()).isBefore(OffsetDateTime.now())) {
                    return Response.error(404, "unknown transfer code");
                }
                return Response.json(backup);
            }
        });
    }

    private static String code(String seed) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(String.format("%02X", hash[i]));
            }
            return code.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
