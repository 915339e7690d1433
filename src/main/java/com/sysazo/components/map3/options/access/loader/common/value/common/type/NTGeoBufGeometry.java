/*
 * Base type for decoded Geobuf geometries. The two static parse methods switch on the protobuf
 * geometry type, hand the message to the matching subclass parser, and then record the type on the
 * result. Point, line string, multi line string and polygon are handled; any other type returns
 * null with no type recorded. The as methods let callers downcast, either after checking
 * getGeometryType or in place of it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.common.type;

import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf.Data.Geometry;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf.Data.Geometry.Type;

public abstract class NTGeoBufGeometry {

    private Type mGeometryType;

    public static NTGeoBufGeometry parse(Geometry geometry) {
        NTGeoBufGeometry geoJsonGeometry = null;
        switch (geometry.getType()) {
            case POINT:
                geoJsonGeometry = NTGeoBufPointGeometry.parsePointGeometry(geometry);
                break;
            case LINESTRING:
                geoJsonGeometry = NTGeoBufLineGeometry.parseLineGeometry(geometry);
                break;
            case MULTILINESTRING:
                geoJsonGeometry = NTGeoBufMultiLineGeometry.parseLineGeometry(geometry);
                break;
            case POLYGON:
                geoJsonGeometry = NTGeoBufPolygonGeometry.parsePolygonGeometry(geometry);
                break;
        }
        // The type field is private to this class, so it is set here after the subclass parser
        // returns rather than inside that parser.
        if (geoJsonGeometry != null) {
            geoJsonGeometry.mGeometryType = geometry.getType();
        }
        return geoJsonGeometry;
    }

    /**
     * Same dispatch as parse(Geometry), but dimension goes to every subclass parser so they can
     * turn integer coordinates into decimals, as NTGeoBufMultiLineGeometry does by dividing by 10
     * to the power of dimension.
     */
    public static NTGeoBufGeometry parse(Geometry geometry, int dimension) {
        NTGeoBufGeometry geoJsonGeometry = null;
        // Any type without a case gives null, as in the overload above.
        switch (geometry.getType()) {
            case POINT:
                geoJsonGeometry = NTGeoBufPointGeometry.parsePointGeometry(geometry, dimension);
                break;
            case LINESTRING:
                geoJsonGeometry = NTGeoBufLineGeometry.parseLineGeometry(geometry, dimension);
                break;
            case MULTILINESTRING:
                geoJsonGeometry = NTGeoBufMultiLineGeometry.parseLineGeometry(geometry, dimension);
                break;
            case POLYGON:
                geoJsonGeometry = NTGeoBufPolygonGeometry.parsePolygonGeometry(geometry, dimension);
                break;
        }
        if (geoJsonGeometry != null) {
            geoJsonGeometry.mGeometryType = geometry.getType();
        }
        return geoJsonGeometry;
    }

    /**
     * Each as method is a checked downcast that returns null instead of throwing on a mismatch. A
     * multi-line geometry does not extend the line type, so asLineGeometry returns null for it.
     */
    public final NTGeoBufLineGeometry asLineGeometry() {
        return (this instanceof NTGeoBufLineGeometry) ? (NTGeoBufLineGeometry) this : null;
    }

    public final NTGeoBufMultiLineGeometry asMultiLineGeometry() {
        return (this instanceof NTGeoBufMultiLineGeometry) ? (NTGeoBufMultiLineGeometry) this : null;
    }

    public final NTGeoBufPointGeometry asPointGeometry() {
        return (this instanceof NTGeoBufPointGeometry) ? (NTGeoBufPointGeometry) this : null;
    }

    public final NTGeoBufPolygonGeometry asPolygonGeometry() {
        return (this instanceof NTGeoBufPolygonGeometry) ? (NTGeoBufPolygonGeometry) this : null;
    }

    /**
     * Stays null when a subclass parser is called directly instead of through parse.
     */
    public Type getGeometryType() {
        return mGeometryType;
    }
}
