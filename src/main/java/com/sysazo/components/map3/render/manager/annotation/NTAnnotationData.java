/*
 * Carries one annotation's type, geographic position, label text and node ID, and is built through
 * a fluent Builder. Each Builder setter stores one value and returns the same builder, so calls
 * can be chained. build passes the builder to a private constructor, which reads the four fields
 * through the static getter helpers. A field that is never set stays null in the result, and the
 * built object has no setters.
 */
package com.sysazo.components.map3.render.manager.annotation;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * アノテーション情報管理クラス.
 */
public class NTAnnotationData {

    /** タイプ */
    private String mType;
    /** 座標 */
    private NTGeoLocation mLocation;
    /** 表示文字列 */
    private String mLabel;
    /** ノードID */
    private String mNodeId;

    /**
     * アノテーション情報のビルダー.
     */
    public static final class Builder {

        /** タイプ */
        private String mType = null;
        /** 座標 */
        private NTGeoLocation mLocation = null;
        /** 表示文字列 */
        private String mLabel = null;
        /** ノードID */
        private String mNodeId = null;

        public Builder() {
            // Do nothing.
        }

        /**
         * タイプを設定.
         * @param type タイプ
         */
        public Builder type(String type) {
            mType = type;
            return this;
        }

        /**
         * 座標を設定.
         * @param longitude 経度
         * @param latitude 緯度
         */
        public Builder location(int longitude, int latitude) {
            // Each call creates a new NTGeoLocation from the integer longitude and latitude and
            // replaces any earlier one; the longitude is the first argument.
            mLocation = new NTGeoLocation(longitude, latitude);
            return this;
        }

        /**
         * 表示文字列を設定.
         * @param label 表示文字列
         */
        public Builder label(String label) {
            mLabel = label;
            return this;
        }

        /**
         * ノードIDを設定.
         * @param nodeId ノードID
         */
        public Builder nodeId(String nodeId) {
            mNodeId = nodeId;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new NTAnnotationData holding the
         * builder's values at that moment.
         */
        public NTAnnotationData build() {
            return new NTAnnotationData(this);
        }

        /**
         * These static readers let the outer class's constructor pull each builder field; they
         * return the stored reference as it is, or null if the field was never set.
         */
        public static String getType2(Builder builder) {
            return builder.mType;
        }

        public static  NTGeoLocation getLocation2(Builder builder) {
            return builder.mLocation;
        }

        public static  String getLabel2(Builder builder) {
            return builder.mLabel;
        }

        public static String getNodeId2(Builder builder) {
            return builder.mNodeId;
        }
    }

    /**
     * アノテーション情報管理クラスのコンストラクタ.
     *
     * @param builder アノテーション情報のビルダー
     */
    private NTAnnotationData(Builder builder) {
        mType = Builder.getType2(builder);
        mLocation = Builder.getLocation2(builder);
        mLabel = Builder.getLabel2(builder);
        mNodeId = Builder.getNodeId2(builder);
    }

    /**
     * アノテーション情報のビルダーを取得.
     *
     * @return ビルダー
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 表示文字列を取得.
     *
     * @return 表示文字列 (nullable)
     */
    public String getLabel() {
        return mLabel;
    }

    /**
     * 座標を取得.
     *
     * @return 座標
     */
    public NTGeoLocation getLocation() {
        return mLocation;
    }

    /**
     * ノードIDを取得.
     *
     * @return ノードID (nullable)
     */
    public String getNodeId() {
        return mNodeId;
    }

    /**
     * タイプを取得.
     *
     * @return タイプ
     */
    public String getType() {
        return mType;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // Null fields print as the word null, so a builder given only type("icon") prints
        // type=icon, location=null, label=null, nodeId=null.
        b.append("type=").append(mType)
                .append(", location=").append(mLocation)
                .append(", label=").append(mLabel)
                .append(", nodeId=").append(mNodeId);
        return b.toString();
    }
}
