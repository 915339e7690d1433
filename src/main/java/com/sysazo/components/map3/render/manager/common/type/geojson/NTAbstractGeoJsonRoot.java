package com.sysazo.components.map3.render.manager.common.type.geojson;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.ArrayList;
import java.util.List;

/**
 * GeoJsonタイプのルートの抽象クラス.
 */
public class NTAbstractGeoJsonRoot {

    /** 緯度の取りうる最大値. */
    private static final double MAX_LATITUDE_DECIMAL_DEGREES = 180.0d;
    /** 経度の取りうる最大値. */
    private static final double MAX_LONGITUDE_DECIMAL_DEGREES = 360.0d;

    /** タイプ. */
    @SerializedName("type")
    private String mType;

    /** Feature. */
    @SerializedName("features")
    private List<NTAbstractGeoJsonFeature> mGeoJsonFeatureList;

    /** The optional bounding box member must have as many elements as the highest number of dimensions of the feature. */
    @SerializedName("bbox")
    private List<Double> mBoundingBox;

    /** プロパティ. */
    @SerializedName("properties")
    private JsonObject mProperties;

    /**
     * 必要なら継承先でオーバーライドする.
     * 
     * @return 領域
     */
    public NTGeoRect getBoundingBox() {
        // Reads only the first four entries, in the order lon, lat, lon, lat. Index 1/0 give the
        // south-west corner and 3/2 the north-east corner. A null list or fewer than four entries
        // returns null.
        if (mBoundingBox != null && !mBoundingBox.isEmpty() && mBoundingBox.size() >= 4) {
            NTGeoLocation swCoordinate = createGeoLocation(mBoundingBox.get(1), mBoundingBox.get(0));
            NTGeoLocation neCoordinate = createGeoLocation(mBoundingBox.get(3), mBoundingBox.get(2));
            return new NTGeoRect(swCoordinate, neCoordinate);
        }
        return null;
    }

    /**
     * GeoLocationを生成する.
     * 
     * @param element jsonFeatureから取得する配列
     * @return 生成したGeoLocation 、取得できない場合はnull
     */
    static NTGeoLocation createGeoLocation(final List<Double> element) {
        // GeoJSON positions are [longitude, latitude], so index 1 is the latitude. A null list or
        // fewer than two entries gives null instead of throwing.
        if (element == null || element.isEmpty() || element.size() < 2) {
            return null;
        }

        double latitude = element.get(1);
        double longitude = element.get(0);

        return createGeoLocation(latitude, longitude);
    }

    /**
     * GeoLocationを生成する. <br>
     * 度の範囲を超える値は整数値の座標として扱います.
     * 
     * @param latitude 緯度
     * @param longitude 経度
     * @return 生成したGeoLocation
     */
    static NTGeoLocation createGeoLocation(final double latitude, final double longitude) {
        // A value beyond ±180 latitude or ±360 longitude is taken as an integer coordinate and
        // truncated toward zero. For example, 503000000.9 becomes 503000000, while (35.5, 139.7)
        // stays in degrees. Java saturates casts above Integer.MAX_VALUE.
        if (Math.abs(latitude) > MAX_LATITUDE_DECIMAL_DEGREES || Math.abs(longitude) > MAX_LONGITUDE_DECIMAL_DEGREES) {
            return new NTGeoLocation((int) latitude, (int) longitude);
        } else {
            return new NTGeoLocation(latitude, longitude);
        }
    }

    /**
     * A root with an empty feature list, for data that is missing or could not be read.
     */
    public static NTAbstractGeoJsonRoot createEmptyGeoJsonRoot() {
        NTAbstractGeoJsonRoot root = new NTAbstractGeoJsonRoot();
        root.mGeoJsonFeatureList = new ArrayList<>();
        return root;
    }

    /**
     * @return .Geometoryタイプ, 必須
     */
    public String getType() {
        return mType;
    }

    /**
     * @return {@link NTAbstractGeoJsonFeature} の配列
     */
    public List<NTAbstractGeoJsonFeature> getGeoJsonFeatureList() {
        return mGeoJsonFeatureList;
    }

    /**
     * @return プロパティ
     */
    public JsonObject getProperties() {
        return mProperties;
    }
}
