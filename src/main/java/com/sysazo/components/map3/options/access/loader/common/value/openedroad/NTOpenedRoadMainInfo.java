/*
 * Turns a ZIP of geobuf parts into newly opened road geometry, grouped by road property.
 * createFromProtoBufZip unzips every part into a name-to-bytes map, then parses each part as
 * Geobuf data. It reads the first feature's properties into an NTOpenedRoadProperty and files the
 * parsed root under that property, with hasRequiredProperties checking the properties first. A
 * failed unzip, an unparsable part, a part without features or a part missing a property makes the
 * whole result null rather than partial. createDefaultValue gives an instance with an empty map.
 */
package com.sysazo.components.map3.options.access.loader.common.value.openedroad;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import maps.util.ZipUtils;

/**
 * Newly opened road geometry grouped by road property, parsed from a ZIP of geobuf parts.
 */
public class NTOpenedRoadMainInfo {

    /**
     * These property names are read from each part's first feature; hasRequiredProperties and the
     * builder call must use the same set.
     */
    private static final String KEY_ROAD_ID = "road_id";
    private static final String KEY_ROAD_NAME = "road_name";
    private static final String KEY_ATTR = "attr";
    private static final String KEY_START_DATE = "start_date";
    private static final String KEY_END_DATE = "end_date";
    private static final String KEY_MESH = "mesh";
    private static final String KEY_ORDINAL_NO = "ordinal_no";

    /**
     * Each list holds the parsed roots of the parts whose properties are equal.
     */
    private Map<NTOpenedRoadProperty, List<NTGeoBufRoot>> mGeoBufMap;

    private NTOpenedRoadMainInfo(Map<NTOpenedRoadProperty, List<NTGeoBufRoot>> geoBufMap) {
        mGeoBufMap = geoBufMap;
    }

    /**
     * デフォルトのインスタンスを生成する.<br>
     *
     * @return デフォルトのインスタンス
     */
    public static NTOpenedRoadMainInfo createDefaultValue() {
        // The default holds an empty, mutable map and no geometry.
        return new NTOpenedRoadMainInfo(new HashMap<NTOpenedRoadProperty, List<NTGeoBufRoot>>());
    }

    /**
     * ZIP圧縮されたgeobufバイナリデータからインスタンスを生成する.<br>
     *
     * @param bytes ZIP圧縮されたgeobufバイナリデータ
     * @return 生成したインスタンス
     */
    public static NTOpenedRoadMainInfo createFromProtoBufZip(final byte[] bytes) {
        // No data gives null here, while createDefaultValue gives an empty instance.
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        // Parts are keyed by entry name, so a later entry with a duplicate name replaces the
        // earlier one.
        final Map<String, byte[]> unzipMap = new HashMap<>();

        boolean result = ZipUtils.forEachZipPart(bytes, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(final String name, final byte[] bytes) {
                unzipMap.put(name, bytes);
                return true;
            }
        });
        // A false return from the unzip walk drops the whole input.
        if (!result) {
            return null;
        }

        Map<NTOpenedRoadProperty, List<NTGeoBufRoot>> geoBufMap = new HashMap<>();

        try {
            for (Map.Entry<String, byte[]> unzipEntry : unzipMap.entrySet()) {
                // parseFrom throws InvalidProtocolBufferException on bytes that are not Geobuf
                // data, and the catch below turns that into null.
                Geobuf.Data data = Geobuf.Data.parseFrom(unzipEntry.getValue());
                NTGeoBufRoot geoBufRoot = NTGeoBufRoot.parse(data);

                // Only the first feature's properties are read. An empty feature list makes get(0)
                // throw IndexOutOfBoundsException, which is also caught and turned into null.
                NTGeoBufFeature geoBufFeature = geoBufRoot.getFeatures().get(0);

                // One part missing a property fails the whole ZIP, before the builder would read
                // an absent value.
                if (!hasRequiredProperties(geoBufFeature)) {
                    return null;
                }

                // The built property is the grouping key, so its equals and hashCode decide which
                // parts share a list.
                NTOpenedRoadProperty property = NTOpenedRoadProperty.builder()
                        .roadId(geoBufFeature.getPropertyAsString(KEY_ROAD_ID))
                        .roadName(geoBufFeature.getPropertyAsString(KEY_ROAD_NAME))
                        .attr(geoBufFeature.getPropertyAsString(KEY_ATTR))
                        .startDate(geoBufFeature.getPropertyAsString(KEY_START_DATE))
                        .endDate(geoBufFeature.getPropertyAsString(KEY_END_DATE))
                        .mesh(geoBufFeature.getPropertyAsString(KEY_MESH))
                        .ordinalNo(geoBufFeature.getPropertyAsLong(KEY_ORDINAL_NO))
                        .build();

                // Parts whose properties share road id and ordinal number land in the same
                // list; their order follows HashMap iteration, not ZIP order.
                if (!geoBufMap.containsKey(property)) {
                    // The first part for a property creates its list; later parts with an equal
                    // property append to it.
                    geoBufMap.put(property, new ArrayList<NTGeoBufRoot>());
                }
                geoBufMap.get(property).add(geoBufRoot);
            }
        } catch (InvalidProtocolBufferException | IndexOutOfBoundsException e) {
            return null;
        }

        return new NTOpenedRoadMainInfo(geoBufMap);
    }

    /**
     * Every key read in createFromProtoBufZip must be present with the expected type: six strings
     * and one long.
     */
    private static boolean hasRequiredProperties(final NTGeoBufFeature feature) {
        // The checks run in the builder's order and stop at the first missing key.
        if (!feature.hasPropertyAsString(KEY_ROAD_ID)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_ROAD_NAME)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_ATTR)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_START_DATE)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_END_DATE)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_MESH)) {
            return false;
        }
        if (!feature.hasPropertyAsLong(KEY_ORDINAL_NO)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the map itself, not a copy, so changes made by a caller show in this instance.
     */
    public Map<NTOpenedRoadProperty, List<NTGeoBufRoot>> getGeoBufMap() {
        return mGeoBufMap;
    }

}
