/*
 * Describes one guide point on a route as a serializable record: its kind (normal, departure, via
 * or destination), name, distance, running total distance, guidance direction, index and travel
 * time. Each direction constant carries a fixed pair of image and string values, supplied through
 * the enum constructor and read back through two getters. The index starts at
 * UNDEF_GUIDE_POINT_INDEX (-1) and the total at 0 until a caller assigns them.
 */
package com.sysazo.value.routesearch;

import java.io.Serializable;

/**
 * 案内点データ.
 */
public class GuidePointDetailData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 未定義の値.
     */
    public static final int UNDEF_GUIDE_POINT_INDEX = -1;

    /**
     * 案内の種別.
     */
    public enum GuidePointDataType {
        /** 通常案内 */
        NORMAL,
        /** 出発 */
        DEPARTURE,
        /** 経由地 */
        VIA,
        /** 目的地 */
        DESTINATION,
    }

    /**
     * 案内方向のデータ.
     */
    public enum GuidePointDirection {
        /** 直進 */
        STRAIGHT(2131231777, 2131952065),
        /** Uターン */
        TURN(2131231786, 2131952066),
        /** 左折 */
        LEFT(2131231780, 2131952063),
        /** 左斜め前 */
        FRONT_LEFT(2131231782, 2131952060),
        /** 左斜め後 */
        BACK_LEFT(2131231784, 2131952058),
        /** 右折 */
        RIGHT(2131231781, 2131952064),
        /** 右フック */
        HOOK_RIGHT(2131231779, 2131952062),
        /** 右斜め前 */
        FRONT_RIGHT(2131231783, 2131952061),
        /** 右斜め後 */
        BACK_RIGHT(2131231785, 2131952059),
        /** 不明 */
        UNKNOWN(2131231777, 0),
        ;

        /**
         * Each constant stores its pair from its constructor arguments; UNKNOWN shares STRAIGHT's
         * image value but carries 0 as its string value.
         */
        private final int imageResId;
        private final int stringResId;

        /**
         * コンストラクタ.
         *
         * @param imageId 画像ID
         * @param stringId 文字列ID
         */
        GuidePointDirection(int imageId, int stringId) {
            this.imageResId = imageId;
            this.stringResId = stringId;
        }

        /**
         * 案内アイコンのリソースIDを取得.
         *
         * @return 案内アイコンのリソースID
         */
        public int getImageResourceId() {
            return this.imageResId;
        }

        /**
         * 案内アイコンに当てはまる文字列リソースIDを取得.
         *
         * @return 当てはまるべき文字列リソースID
         */
        public int getStringResoueceId() {
            // Returns the second constructor argument as stored, so for UNKNOWN it yields 0.
            return this.stringResId;
        }
    }

    /** 種別 */
    public GuidePointDataType type;

    /** 名前 */
    public String name;

    /** 距離 */
    public int distance;

    /** 距離の合計 */
    public int totalDistance = 0;

    /** 方向 */
    public GuidePointDirection direction;

    /** 案内点インデックス */
    public int guidePointIndex = UNDEF_GUIDE_POINT_INDEX;

    /** 所要時間 */
    public int travelTime;
}
