/*
 * Fetches a recommended-spot guidance response and parses it into
 * NTRecommendSpotGuidanceInformation. parseNTNetworkResponse decodes the body as UTF-8, reads it
 * as a JSON object, maps it with Gson using LocationDeserializer for the info object, rejects a
 * result lacking items or location, and returns it with a cache entry; each failure becomes a
 * ParseError. The two adapters bind an NTRecommendSpotGuidanceRequestParam to a
 * SpotGuidanceListener, so the outcome reaches the listener together with the param it was
 * requested for.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;

import com.android.volley.Response;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.norvivia.NetworkRequest2;

import web.WebHeaderListener;

/**
 * おまかせ音声リクエスト.
 */
public final class NTRecommendSpotGuidanceRequest extends NetworkRequest2<NTRecommendSpotGuidanceInformation> {

    /**
     * リクエストのレスポンス、エラー発生のリスナーインターフェース
     */
    public interface SpotGuidanceListener extends WebHeaderListener {

        /**
         * リクエスト正常終了時のアクション.
         *
         * @param requestParam  リクエストパラメータ
         * @param information おまかせ音声情報
         */
        void onSuccess(NTRecommendSpotGuidanceRequestParam requestParam, NTRecommendSpotGuidanceInformation information);

        /**
         * サーバーエラー等の障害時のアクション.
         *
         * @param requestParam リクエストパラメータ
         * @param error        エラー情報
         */
        void onError(NTRecommendSpotGuidanceRequestParam requestParam, VolleyError error);
    }

    /**
     * Casts the parsed response back to NTRecommendSpotGuidanceInformation and forwards it with
     * the bound param.
     */
    public static final class ResponseListenerAdapter extends SuccessListener {

        public final NTRecommendSpotGuidanceRequestParam requestParam;
        public final SpotGuidanceListener listener;

        public ResponseListenerAdapter(NTRecommendSpotGuidanceRequestParam requestParam, SpotGuidanceListener listener) {
            this.requestParam = requestParam;
            this.listener = listener;
        }

        @Override
        public final void onSuccess(Object response) {
            NTRecommendSpotGuidanceInformation information = (NTRecommendSpotGuidanceInformation) response;
            listener.onSuccess(requestParam, information);
        }
    }

    /**
     * Forwards the Volley error with the bound param.
     */
    public static final class ErrorListenerAdapter extends ErrorListener {

        public final NTRecommendSpotGuidanceRequestParam requestParam;
        public final SpotGuidanceListener listener;

        public ErrorListenerAdapter(NTRecommendSpotGuidanceRequestParam requestParam, SpotGuidanceListener listener) {
            this.requestParam = requestParam;
            this.listener = listener;
        }

        @Override
        public final void onError(VolleyError error) {
            listener.onError(requestParam, error);
        }
    }

    /**
     * コンストラクタ
     *
     * @param url      リクエストURL
     * @param listener リクエストに付与する Http header を返す実装
     * @param response レスポンス受信時のコールバック
     * @param error    エラー受信時のコールバック
     */
    public NTRecommendSpotGuidanceRequest(String url, WebHeaderListener listener, SuccessListener response, ErrorListener error) {
        super(url, listener, response, error);
    }

    /**
     * Each stage returns early with Response.error, so a later stage runs only on the previous
     * stage's output.
     */
    @Override
    public final Response<NTRecommendSpotGuidanceInformation> parseNTNetworkResponse(ResponseWrapper response) {

        // パースエラーの原因は ParseError 内の Exception を確認すること。

        String raw = null;

        // 1. 先に bytes から String に変換する
        try {
            byte[] bytes = response.decodeBody();
            raw = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }

        // 2. Gson を使って JsonObject に
        JsonObject ele;
        try {
            // A body that is not a JSON object, such as an array or malformed text, makes
            // parseReader or getAsJsonObject throw, and any such exception becomes a ParseError.
            ele = JsonParser.parseReader(new StringReader(raw)).getAsJsonObject();
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
        NTRecommendSpotGuidanceInformation information;

        // 3. レスポンスマッパーを使って、変換
        try {
            GsonBuilder builder = new GsonBuilder();
            // The adapter receives the value of the info key in place of Gson's field-by-field
            // mapping of Location.
            builder.registerTypeAdapter(NTRecommendSpotGuidanceInformation.Location.class, new LocationDeserializer());
            information = builder.create().fromJson(ele, NTRecommendSpotGuidanceInformation.class);
        } catch (JsonParseException e) {
            return Response.error(new ParseError(e));
        }

        // items, location については nullable = false のため、Json 内に存在しない場合は parse error
        if (information.items == null || information.location == null) {
            return Response.error(new ParseError());
        }

        /* キャッシュのオプション */
        com.android.volley.Cache.Entry cacheEntry = response.toCacheEntry();
        return Response.success(information, cacheEntry);
    }

    /*
    おまかせ音声のJson パース用の Location デシリアライザ.
     */
    public static class LocationDeserializer implements JsonDeserializer {

        /**
         * Private, so only this class creates it, as the parse method does.
         */
        private LocationDeserializer() {}

        @Override
        public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            JsonObject jsonObject = json.getAsJsonObject();
            String coord = null;
            String datum = null;
            try {
                // A missing key makes get return null and getAsString throw; that, and an object
                // or array value, are rethrown as JsonParseException.
                coord = jsonObject.get("coord").getAsString();
                datum = jsonObject.get("datum").getAsString();
            } catch (Exception e) {
                throw new JsonParseException(e);
            }

            // 欠損の場合はエラー扱い
            if (coord.isEmpty() || datum.isEmpty()) {
                throw new JsonParseException("Missing required key value. coord = " + coord + ", datum = " + datum);
            }

            // For example, 35000,139000 splits into two parts; 1,2,3 gives three and fails, and 1,
            // gives one because split drops trailing empty strings.
            String[] strArray = coord.split(",");
            if (strArray.length != 2) {
                throw new JsonParseException("coord key value is error. coord = " + coord);
            }

            // coord
            try {
                NTRecommendSpotGuidanceInformation.Location location = new NTRecommendSpotGuidanceInformation.Location();
                // parseInt rejects decimals such as 35.5 and surrounding spaces, and that
                // exception becomes a JsonParseException; datum is kept as the raw string.
                location.latitude = Integer.parseInt(strArray[0]);
                location.longitude = Integer.parseInt(strArray[1]);
                location.datum = datum;
                return location;
            } catch (Exception e) {
                throw new JsonParseException("create Location object error.", e);
            }
        }
    }
}
