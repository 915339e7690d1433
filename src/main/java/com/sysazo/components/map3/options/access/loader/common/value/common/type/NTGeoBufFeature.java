/*
 * Wraps one decoded Geobuf feature. The static parse methods build its geometry through
 * NTGeoBufGeometry, resolve its property pairs against the shared key list into a name-to-Value
 * map, and read a four-slot bounding box from the custom properties. The object is filled once
 * inside parse and only read afterwards. Each typed getter pairs with a hasPropertyAs check and
 * falls back to false, 0, 0.0 or null when the key is absent or holds another kind of value.
 */
package com.sysazo.components.map3.options.access.loader.common.value.common.type;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf.Data.Feature;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf.Data.Value;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NTGeoBufFeature {

    private NTGeoRect mBBox;

    private NTGeoBufGeometry mGeometry;

    private Map<String, Value> mProperties;

    /**
     * Uses the geometry overload that takes no dimension. keys must be the key list that the
     * feature's property key indices point into.
     */
    public static NTGeoBufFeature parse(Feature feature, List<String> keys) {
        NTGeoBufFeature geoJsonFeature = new NTGeoBufFeature();
        geoJsonFeature.mGeometry = NTGeoBufGeometry.parse(feature.getGeometry());

        geoJsonFeature.mProperties = parseProperties(feature, keys);
        NTGeoRect bbox = parseBBox(feature);
        geoJsonFeature.mBBox = bbox;
        return geoJsonFeature;
    }

    /**
     * Same steps as the overload above, but dimension is passed on to the geometry parser, which
     * divides coordinates by 10 to that power in the multi-line case.
     */
    public static NTGeoBufFeature parse(Feature feature, List<String> keys, int dimension) {
        NTGeoBufFeature geoJsonFeature = new NTGeoBufFeature();
        geoJsonFeature.mGeometry = NTGeoBufGeometry.parse(feature.getGeometry(), dimension);
        geoJsonFeature.mProperties = parseProperties(feature, keys);
        NTGeoRect bbox = parseBBox(feature);
        geoJsonFeature.mBBox = bbox;
        return geoJsonFeature;
    }

    private NTGeoBufFeature() {
    }

    private boolean hasPropertyAsNegInt(String key) {
        Value value = mProperties.get(key);
        return value != null && value.hasNegIntValue();
    }

    private boolean hasPropertyAsPosInt(String key) {
        Value value = mProperties.get(key);
        return value != null && value.hasPosIntValue();
    }

    /**
     * Custom properties come as flat pairs: an even slot holds an index 0 to 3 into location, and
     * the next slot holds an index into the feature's values, whose positive int is stored there.
     * Example: pairs [2, 7] put the positive int of value 7 into slot 2. Slots never named stay 0,
     * and an index of 4 or more throws. The first corner is built from slots 1 and 0, the second
     * from slots 3 and 2, each narrowed to int.
     */
    private static NTGeoRect parseBBox(Feature feature) {
        long[] location = new long[4];
        for (int i = 0; i < feature.getCustomPropertiesCount(); i += 2) {
            Value value = feature.getValues(feature.getCustomProperties(i + 1));
            location[feature.getCustomProperties(i)] = value.getPosIntValue();
        }
        NTGeoLocation leftTop = new NTGeoLocation((int) location[1], (int) location[0]);
        NTGeoLocation rightBottom = new NTGeoLocation((int) location[3], (int) location[2]);
        return new NTGeoRect(leftTop, rightBottom);

    }

    /**
     * Properties are flat pairs as well: entry i indexes keys for the name, and entry i+1 indexes
     * the feature's values. Example: [0, 3, 2, 1] maps keys[0] to value 3 and keys[2] to value 1.
     * A repeated name keeps the last value, and no pairs give an empty map.
     */
    private static Map<String, Value> parseProperties(Feature feature, List<String> keys) {
        Map<String, Value> properties = new HashMap<>();
        for (int i = 0; i < feature.getPropertiesCount(); i += 2) {
            Value value = feature.getValues(feature.getProperties(i + 1));
            properties.put(keys.get(feature.getProperties(i)), value);
        }
        return properties;
    }

    public NTGeoRect getBBox() {
        return mBBox;
    }

    public NTGeoBufGeometry getGeometry() {
        return mGeometry;
    }

    public Map<String, Value> getProperties() {
        return mProperties;
    }

    /**
     * Tests the value kinds in a fixed order and returns the first one present, boxed. Returns
     * null both for an absent key and for a Value with none of the six kinds set.
     */
    public Object getProperty(String key) {
        Value value = mProperties.get(key);
        if (value == null) {
            return null;
        }
        if (value.hasBoolValue()) {
            return Boolean.valueOf(value.getBoolValue());
        }
        if (value.hasDoubleValue()) {
            return Double.valueOf(value.getDoubleValue());
        }
        if (value.hasNegIntValue()) {
            return Long.valueOf(value.getNegIntValue());
        }
        if (value.hasPosIntValue()) {
            return Long.valueOf(value.getPosIntValue());
        }
        if (value.hasStringValue()) {
            return value.getStringValue();
        }
        if (value.hasJsonValue()) {
            return value.getJsonValue();
        }
        return null;
    }

    /**
     * A missing key or a non-boolean value yields false, which callers can tell apart from a
     * stored false only through hasPropertyAsBool.
     */
    public boolean getPropertyAsBool(String key) {
        Value value = mProperties.get(key);
        return hasPropertyAsBool(key) ? value.getBoolValue() : false;
    }

    public double getPropertyAsDouble(String key) {
        Value value = mProperties.get(key);
        return hasPropertyAsDouble(key) ? value.getDoubleValue() : 0.0;
    }

    public String getPropertyAsJson(String key) {
        Value value = mProperties.get(key);
        return hasPropertyAsJson(key) ? value.getJsonValue() : null;
    }

    /**
     * The negative kind is tested first, and its value is multiplied by -1, so a stored 5 gives
     * -5. With neither integer kind present, 0 is returned, the same result as a stored positive
     * 0.
     */
    public long getPropertyAsLong(String key) {
        Value value = mProperties.get(key);
        if (hasPropertyAsNegInt(key)) {
            return value.getNegIntValue() * -1L;
        } else if (hasPropertyAsPosInt(key)) {
            return value.getPosIntValue();
        } else {
            return 0;
        }
    }

    public String getPropertyAsString(String key) {
        Value value = mProperties.get(key);
        return hasPropertyAsString(key) ? value.getStringValue() : null;
    }

    public boolean hasPropertyAsBool(String key) {
        Value value = mProperties.get(key);
        return value != null && value.hasBoolValue();
    }

    public boolean hasPropertyAsDouble(String key) {
        Value value = mProperties.get(key);
        return value != null && value.hasDoubleValue();
    }

    public boolean hasPropertyAsJson(String key) {
        Value value = mProperties.get(key);
        return value != null && value.hasJsonValue();
    }

    /**
     * True for either integer kind, matching the two branches that getPropertyAsLong reads.
     */
    public boolean hasPropertyAsLong(String key) {
        return hasPropertyAsNegInt(key) || hasPropertyAsPosInt(key);
    }

    public boolean hasPropertyAsString(String key) {
        Value value = mProperties.get(key);
        return value != null && value.hasStringValue();
    }
}
