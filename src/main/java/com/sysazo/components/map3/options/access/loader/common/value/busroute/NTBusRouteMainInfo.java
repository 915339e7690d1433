/*
 * Turns a ZIP archive of geobuf protobuf entries into a map grouping the parsed geobuf roots by
 * route property. createFromProtoBufZip first unzips every part into a name-to-bytes map, then
 * parses each part, reads the first feature's properties into an NTBusRouteProperty and appends
 * the root to that property's list. Since NTBusRouteProperty equality uses only course id and
 * sequence number, parts sharing those two values share one list even when their other properties
 * differ. Any failure makes the whole result null rather than partial, while createDefaultValue
 * gives an instance with an empty map.
 */
package com.sysazo.components.map3.options.access.loader.common.value.busroute;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import maps.util.ZipUtils;

public class NTBusRouteMainInfo {

    private static final String KEY_COMPANY_ID = "company_id";
    private static final String KEY_COMPANY_NAME = "company_name";
    private static final String KEY_COURSE_DIR = "course_dir";
    private static final String KEY_COURSE_TYPE = "course_type";
    private static final String KEY_COURSE_ID = "course_id";
    private static final String KEY_COURSE_NUMBER = "course_number";
    private static final String KEY_COURSE_SEQ_NO = "course_seq_no";
    private static final String KEY_MAX_SECTION_DISTANCE = "max_section_distance";

    /**
     * Each key maps to every parsed root whose first feature produced an equal property, in the
     * order the parts were visited.
     */
    private Map<NTBusRouteProperty, List<NTGeoBufRoot>> mGeoBufMap;

    private NTBusRouteMainInfo(Map<NTBusRouteProperty, List<NTGeoBufRoot>> geoBufMap) {
        mGeoBufMap = geoBufMap;
    }

    /**
     * デフォルトのインスタンスを生成する.<br>
     *
     * @return デフォルトのインスタンス
     */
    public static NTBusRouteMainInfo createDefaultValue() {
        return new NTBusRouteMainInfo(new HashMap<NTBusRouteProperty, List<NTGeoBufRoot>>());
    }

    /**
     * ZIP圧縮されたgeobufバイナリデータからインスタンスを生成する.<br>
     *
     * @param bytes ZIP圧縮されたgeobufバイナリデータ
     * @return 生成したインスタンス
     */
    public static NTBusRouteMainInfo createFromProtoBufZip(final byte[] bytes) {
        // Null or empty input yields null, not the empty default instance.
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        // Keyed by part name; a repeated name overwrites the earlier part's bytes.
        final Map<String, byte[]> unzipMap = new HashMap<>();

        // The listener stores every part it is given and returns true for each one.
        boolean result = ZipUtils.forEachZipPart(bytes, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(final String name, final byte[] bytes) {
                unzipMap.put(name, bytes);
                return true;
            }
        });
        // When forEachZipPart reports failure, nothing parsed so far is kept.
        if (!result) {
            return null;
        }

        Map<NTBusRouteProperty, List<NTGeoBufRoot>> geoBufMap = new HashMap<>();

        try {
            // HashMap iteration order is unspecified, so roots within one list are not ordered by
            // part name.
            for (Map.Entry<String, byte[]> unzipEntry : unzipMap.entrySet()) {
                Geobuf.Data data = Geobuf.Data.parseFrom(unzipEntry.getValue());
                NTGeoBufRoot geoBufRoot = NTGeoBufRoot.parse(data);

                // Only the first feature's properties are read; if the feature list is empty,
                // get(0) on a standard list throws IndexOutOfBoundsException, which the catch
                // below turns into null.
                NTGeoBufFeature geoBufFeature = geoBufRoot.getFeatures().get(0);

                // A single part with a missing property discards the results of all parts.
                if (!hasRequiredProperties(geoBufFeature)) {
                    return null;
                }

                NTBusRouteProperty property = NTBusRouteProperty.builder()
                        .companyId(geoBufFeature.getPropertyAsString(KEY_COMPANY_ID))
                        .companyName(geoBufFeature.getPropertyAsString(KEY_COMPANY_NAME))
                        .courseDir(geoBufFeature.getPropertyAsString(KEY_COURSE_DIR))
                        .courseType(geoBufFeature.getPropertyAsString(KEY_COURSE_TYPE))
                        .courseId(geoBufFeature.getPropertyAsString(KEY_COURSE_ID))
                        .courseNumber(geoBufFeature.getPropertyAsString(KEY_COURSE_NUMBER))
                        .courseSeqNo(geoBufFeature.getPropertyAsLong(KEY_COURSE_SEQ_NO))
                        .maxSectionDistance(geoBufFeature.getPropertyAsLong(KEY_MAX_SECTION_DISTANCE))
                        .build();

                // Creates the list the first time a property value (course id plus sequence
                // number) is seen.
                if (!geoBufMap.containsKey(property)) {
                    geoBufMap.put(property, new ArrayList<NTGeoBufRoot>());
                }
                geoBufMap.get(property).add(geoBufRoot);
            }
        } catch (InvalidProtocolBufferException | IndexOutOfBoundsException e) {
            // A part that fails to parse also drops every group already built.
            return null;
        }

        return new NTBusRouteMainInfo(geoBufMap);
    }

    /**
     * Checks all eight keys with the same string or long accessor that the builder chain later
     * uses, so that chain never reads an absent property.
     */
    private static boolean hasRequiredProperties(final NTGeoBufFeature feature) {
        if (!feature.hasPropertyAsString(KEY_COMPANY_ID)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_COMPANY_NAME)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_COURSE_DIR)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_COURSE_TYPE)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_COURSE_ID)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_COURSE_NUMBER)) {
            return false;
        }
        if (!feature.hasPropertyAsLong(KEY_COURSE_SEQ_NO)) {
            return false;
        }
        if (!feature.hasPropertyAsLong(KEY_MAX_SECTION_DISTANCE)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the held map itself, so changes made by callers affect this instance.
     */
    public Map<NTBusRouteProperty, List<NTGeoBufRoot>> getGeoBufMap() {
        return mGeoBufMap;
    }

}
