/*
 * Holds the parsed recommended-spot guidance response: one Location under the info key and an
 * array of Item spots under items. Gson fills Item fields from the keys named in their
 * annotations; when NTRecommendSpotGuidanceRequest parses, Location instead comes from its
 * LocationDeserializer, which reads coord and datum rather than the latitude and longitude keys.
 * The toString methods join every field for logging.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

/**
 * おまかせ音声の詳細情報クラス.<br>
 * 繰り返し音声用の結果を取得できる
 */
public class NTRecommendSpotGuidanceInformation {

    /**
     * 音声情報の Location 情報
     */
    public static final class Location {
        /**
         * 中心位置の緯度.
         */
        @SerializedName("latitude")
        public int latitude;
        /**
         * 中心位置の経度.
         */
        @SerializedName("longitude")
        public int longitude;
        /**
         * 測地系.
         */
        @SerializedName("datum")
        public String datum;

        /**
         * Fields are joined with no separator between them, so latitude 1, longitude 2 and datum x
         * print as Location [latitude='1'longitude='2'datum='x' ].
         */
        @Override
        public String toString() {
            return "Location ["
                + "latitude='" + latitude + '\''
                + "longitude='" + longitude + '\''
                + "datum='" + datum + '\''
                + " ]";
        }
    }

    /**
     * 音声情報のアイテム（地点情報）
     */
    public static final class Item {
        /**
         * 地点コード.<br>
         */
        @SerializedName("code")
        public String spotCode;
        /**
         * 施設名称.<br>
         */
        @SerializedName("name")
        public String spotName;
        /**
         * 施設読み.<br>
         */
        @SerializedName("ruby")
        public String spotRuby;
        /**
         * 案内メッセージ.<br>
         */
        @SerializedName("phrase_text")
        public String phraseText;
        /**
         * カテゴリーの案内メッセージ.<br>
         */
        @SerializedName("category_phrase_text")
        public String categoryPhraseText;
        /**
         * 全情報の案内メッセージ.<br>
         */
        @SerializedName("all_spot_phrase_text")
        public String allSpotPhraseText;
        /**
         * リクエスト座標から施設までの距離<br>
         */
        @SerializedName("distance")
        public double distanceFromSearchPoint;

        /**
         * Uses the same joined format as Location; distanceFromSearchPoint prints as a double, for
         * example '150.0'.
         */
        @Override
        public String toString() {
            return "Item ["
                + "spotCode='" + spotCode + '\''
                + "spotName='" + spotName + '\''
                + "spotRuby='" + spotRuby + '\''
                + "phraseText='" + phraseText + '\''
                + "categoryPhraseText='" + categoryPhraseText + '\''
                + "allSpotPhraseText='" + allSpotPhraseText + '\''
                + "distanceFromSearchPoint='" + distanceFromSearchPoint + '\''
                + " ]";
        }
    }

    /**
     * 音声情報のLocation.
     */
    @SerializedName("info")
    public Location location;

    /**
     * 音声情報のアイテム配列.
     */
    @SerializedName("items")
    public Item[] items;

    /**
     * Arrays.toString prints each Item through its own toString and shows null when items is null;
     * location prints through its toString, or as null.
     */
    @Override
    public String toString() {
        return "NTRecommendSpotGuidanceInformation ["
            + "items='" + Arrays.toString(items) + '\''
            + "location='" + location + '\''
            + " ]";
    }
}
