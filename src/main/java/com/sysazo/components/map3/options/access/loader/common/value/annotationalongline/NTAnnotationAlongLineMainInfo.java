/*
 * Builds a map from along-line annotation properties to their geometries out of zipped Geobuf
 * protobuf data. createFromProtoBufZip first inflates each zip part into a map keyed by the part's
 * md5 string. It then decodes each part as Geobuf data and walks its features, skipping any
 * feature that lacks a required property. From each remaining feature it builds a property object
 * and stores the feature's geometry under it. createDefaultValue gives an instance with an empty
 * map, and getGeoBufMap exposes the result.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationalongline;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufGeometry;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot;

import java.util.HashMap;
import java.util.Map;

import maps.util.ZipUtils;

/**
 *　沿線注記情報のクラス
 */
public class NTAnnotationAlongLineMainInfo {
    /**
     * Keyed by NTAnnotationAlongLineProperty, whose equality uses only mesh, ordinal number and
     * count id. Features that share those three values end up as a single entry.
     */
    private Map<NTAnnotationAlongLineProperty, NTGeoBufGeometry> mGeoBufMap;

    /**
     * Property names read from each Geobuf feature. All of them except target_index and
     * roadway_ids are checked by hasRequiredProperties before the builder reads them.
     */
    private static final String KEY_COUNT_ID = "count_id";
    private static final String KEY_ORG_MESH = "mesh";
    private static final String KEY_ORDINAL_NO = "ordinal_no";
    private static final String KEY_LINE_NTJCODE = "line_ntjcode";
    private static final String KEY_MAIN_NAME_NTJCODE = "main_name_ntjcode";
    private static final String KEY_SUB_NAME_NTJCODE = "sub_name_ntjcode";
    private static final String KEY_MAIN_NAME = "main_name";
    private static final String KEY_SUB_NAME = "sub_name";
    private static final String KEY_TARGET_INDEX = "target_index";
    private static final String KEY_ROADWAY_IDS = "roadway_ids";

    private NTAnnotationAlongLineMainInfo(Map<NTAnnotationAlongLineProperty, NTGeoBufGeometry> geoBufMap) {
        mGeoBufMap = geoBufMap;
    }

    /**
     * 空のインスタンスを作成.
     */
    public static NTAnnotationAlongLineMainInfo createDefaultValue() {
        // Gives an instance holding an empty HashMap, unlike createFromProtoBufZip, which returns
        // null on unusable input.
        return new NTAnnotationAlongLineMainInfo(new HashMap<NTAnnotationAlongLineProperty, NTGeoBufGeometry>());
    }

    /**
     * ZipしたProtobufデータからインスタンスを作成.
     *
     * @param protoBufZip Zipしたデータ
     * @return 沿線注記情報のメインデータ
     */
    public static NTAnnotationAlongLineMainInfo createFromProtoBufZip(byte[] protoBufZip) {
        // Null or zero-length input yields null rather than an empty instance.
        if (protoBufZip == null || protoBufZip.length == 0) {
            return null;
        }

        // Parts are keyed by their md5 string, so two parts with the same md5 keep only the bytes
        // stored last. HashMap iteration also means the parts are later processed in no fixed
        // order.
        final Map<String, byte[]> unzipMap = new HashMap<>();
        // If forEachZipPart reports failure, the whole result is null and any parts already
        // collected are discarded.
        if (!ZipUtils.forEachZipPart(protoBufZip, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String md5, byte[] inflateBytes) {
                unzipMap.put(md5, inflateBytes);
                return true;
            }
        })) {
            return null;
        }

        Map<NTAnnotationAlongLineProperty, NTGeoBufGeometry> geoBufMap = new HashMap<>();

        // An InvalidProtocolBufferException or IndexOutOfBoundsException from any part throws away
        // every feature gathered so far, and the method returns null instead of a partial map.
        try {
            for (Map.Entry<String, byte[]> entry : unzipMap.entrySet()) {
                byte[] bytes = entry.getValue();
                // Each part's bytes are decoded as Geobuf.Data and converted to NTGeoBufRoot
                // before its features are read.
                NTGeoBufRoot result = NTGeoBufRoot.parse(Geobuf.Data.parseFrom(bytes));
                for (NTGeoBufFeature feature : result.getFeatures()) {
                    // 必須となる要素が存在しない場合は読み飛ばす
                    if (!hasRequiredProperties(feature)) {
                        continue;
                    }

                    // target_index and roadway_ids are not checked in advance. Their JSON strings
                    // are handed to the builder, which parses them with Gson.
                    NTAnnotationAlongLineProperty property = NTAnnotationAlongLineProperty.builder()
                            .mesh(feature.getPropertyAsString(KEY_ORG_MESH))
                            .ordinalNo(feature.getPropertyAsLong(KEY_ORDINAL_NO))
                            .lineNtjCode(feature.getPropertyAsLong(KEY_LINE_NTJCODE))
                            .mainNameNtjCode(feature.getPropertyAsLong(KEY_MAIN_NAME_NTJCODE))
                            .subNameNtjCode(feature.getPropertyAsLong(KEY_SUB_NAME_NTJCODE))
                            .mainName(feature.getPropertyAsString(KEY_MAIN_NAME))
                            .subName(feature.getPropertyAsString(KEY_SUB_NAME))
                            .countId(feature.getPropertyAsLong(KEY_COUNT_ID))
                            .targetIndex(feature.getPropertyAsJson(KEY_TARGET_INDEX))
                            .roadwayIDs(feature.getPropertyAsJson(KEY_ROADWAY_IDS))
                            .build();
                    // Only the first geometry seen for an equal property is kept. Because
                    // properties match on mesh, ordinal number and count id, a later feature with
                    // those same three values but different names or codes is dropped. Which one
                    // counts as first depends on the unordered part iteration.
                    if (!geoBufMap.containsKey(property)) {
                        geoBufMap.put(property, feature.getGeometry());
                    }
                }
            }
        } catch (InvalidProtocolBufferException | IndexOutOfBoundsException e) {
            // Protobufとして解釈できなくても特に例外は出さない
            return null;
        }

        return new NTAnnotationAlongLineMainInfo(geoBufMap);
    }

    /**
     * Checks, each with its expected type, the eight properties the builder reads through typed
     * getters. The first missing one rejects the feature.
     */
    private static boolean hasRequiredProperties(NTGeoBufFeature feature) {
        if (!feature.hasPropertyAsString(KEY_ORG_MESH)) {
            return false;
        }
        if (!feature.hasPropertyAsLong(KEY_ORDINAL_NO)) {
            return false;
        }
        if (!feature.hasPropertyAsLong(KEY_LINE_NTJCODE)) {
            return false;
        }
        if (!feature.hasPropertyAsLong(KEY_MAIN_NAME_NTJCODE)) {
            return false;
        }
        if (!feature.hasPropertyAsLong(KEY_SUB_NAME_NTJCODE)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_MAIN_NAME)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_SUB_NAME)) {
            return false;
        }
        if (!feature.hasPropertyAsLong(KEY_COUNT_ID)) {
            return false;
        }
        return true;
    }

    /**
     * 沿線注記情報を取得.
     *
     * @return 沿線注記情報マップ
     */
    public Map<NTAnnotationAlongLineProperty, NTGeoBufGeometry> getGeoBufMap() {
        // Returns the internal map itself, so changes the caller makes to it change this instance.
        return mGeoBufMap;
    }
}
