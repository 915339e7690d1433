/*
 * Deserializes a GeoJSON feature object by reading the "type" string under its "geometry" member
 * and mapping it to an NTGeometoryType constant by exact string match. It then hands the same
 * object back to Gson's context, typed as the concrete class the subclass returns for that
 * constant. A subclass only has to supply getFeatureTypeClass. A type string with no matching
 * constant raises JsonParseException.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * GeoのjsonをGeoのValueObjectに変換する際のベースとなるクラス.
 */
public abstract class NTAbstractGeoJsonTypeAdapter implements JsonDeserializer<NTAbstractGeoJsonFeature> {

    /** ジオメトリのキー. */
    private static final String NAME_GEOMETORY = "geometry";
    private static final String NAME_TYPE = "type";

    /**
     * Geoのメタ情報のタイプ.
     */
    public enum NTGeometoryType {
        /** Positions. */
        POSITIONS("Positions"),
        /** 点. */
        POINT("Point"),
        /** 複数の点. */
        MULTI_POINT("MultiPoint"),
        /** 線. */
        LINE_STRING("LineString"),
        /** 複数の線. */
        MULTI_LINE_STRING("MultiLineString"),
        /** 多角形. */
        POLYGON("Polygon"),
        /** 複数の多角形. */
        MULTI_POLYGON("MultiPolygon"),
        /** Geometoryのコレクション. */
        GEOMETRY_COLLECTION("GeometryCollection");

        /**
         * This is the exact, case-sensitive text compared with the geometry "type" in the JSON, so
         * "LineString" maps to LINE_STRING but "linestring" matches nothing.
         */
        public final String value;

        /**
         * コンストラクタ.
         * 
         * @param name 対応するValueの名称
         */
        private NTGeometoryType(final String name) {
            value = name;
        }
    }

    @Override
    public NTAbstractGeoJsonFeature deserialize(final JsonElement json, final Type typeOfT,
            final JsonDeserializationContext context) {

        // A feature with no geometry object, or a geometry with no type member, fails in the next
        // step with an exception other than JsonParseException.
        JsonObject jsonObject = json.getAsJsonObject();

        // 解析対象のtypeを取得
        String type = jsonObject.getAsJsonObject(NAME_GEOMETORY).get(NAME_TYPE).getAsString();

        // typeをenumに変換
        NTGeometoryType geometoryType = getGeometoryType(type);

        if (geometoryType == null) {
            throw new JsonParseException("geometry type not found. type =" + type);
        }

        // JSONのコンテキストからvalueObjectへ変換
        return context.deserialize(jsonObject, getFeatureTypeClass(geometoryType));
    }

    /**
     * Scans all eight constants in declaration order and returns the first whose value equals the
     * input. For example, "Polygon" gives POLYGON. No constant has a null value, so a null type
     * also ends in null.
     */
    private NTGeometoryType getGeometoryType(final String type) {
        for (NTGeometoryType geometoryType : NTGeometoryType.values()) {
            if (TextUtils.equals(geometoryType.value, type)) {
                return geometoryType;
            }
        }

        return null;
    }

    /**
     * The returned class is passed to context.deserialize together with the whole feature object,
     * so it must be a type Gson can build from that object.
     */
    protected abstract Class<?> getFeatureTypeClass(NTGeometoryType geometoryType);
}
