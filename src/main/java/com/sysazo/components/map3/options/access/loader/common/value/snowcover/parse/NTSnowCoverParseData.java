/*
 * Gson target for snow cover JSON: an observation time string plus a list of observations, each
 * holding a coordinate list and a cover value. Gson fills the fields from the keys named in the
 * annotations, and the fields are read only through the getters.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowcover.parse;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 積雪情報のパースデータを管理するクラス.
 */
public class NTSnowCoverParseData {

    /** 観測時間. */
    @SerializedName("observed-time")
    private String mObservedTime;

    /** 観測リスト. */
    @SerializedName("observations")
    private List<Observation> mObservationList;

    /**
     * 観測時間を取得します.
     *
     * @return 観測時間
     */
    public String getObservedTime() {
        return mObservedTime;
    }

    /**
     * 観測リストを取得します.
     *
     * @return 観測リスト
     */
    public List<Observation> getObservationList() {
        return mObservationList;
    }

    /** 各観測地での積雪情報. */
    public class Observation {
        /** 観測ポイント. */
        @SerializedName("coord")
        private List<Integer> mLocation;

        /** 積雪量. */
        @SerializedName("cover")
        private Integer mCover;

        /**
         * 観測ポイントを取得します.<br>
         * 座標リストの1番目と0番目の値から位置を生成する.
         *
         * @return 観測ポイント
         */
        public NTGeoLocation getLocation() {
            // The coord list needs at least two entries, and a shorter list throws; the second
            // entry is passed first, so coord [a, b] yields NTGeoLocation(b, a).
            return new NTGeoLocation(mLocation.get(1), mLocation.get(0));
        }

        /**
         * 積雪量を取得します.
         *
         * @return 積雪量
         */
        public Integer getCover() {
            return mCover;
        }
    }
}
