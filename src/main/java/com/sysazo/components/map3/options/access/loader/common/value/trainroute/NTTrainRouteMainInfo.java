/*
 * Turns a zip archive of Geobuf parts into a map that groups the parsed Geobuf roots by train
 * route key. createFromProtoBufZip first collects every zip part into a name-to-bytes map. It then
 * parses each part, checks and reads eight properties from its first feature through
 * hasRequiredProperties and the NTTrainRouteProperty builder, and appends the root to the list for
 * that key. Any unzip, parse or property failure yields null instead of a partial result.
 * Instances come only from the two static factories, since the constructor is private.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trainroute;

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
 * 路線情報のメイン情報クラス.
 */
public class NTTrainRouteMainInfo {

    private static final String KEY_COMPANY_ID = "company_id";
    private static final String KEY_COMPANY_NAME = "company_name";
    private static final String KEY_RELLINE_ID = "relline_id";
    private static final String KEY_RELLINE_NAME = "relline_name";
    private static final String KEY_RELLINE_COLOR = "relline_color";
    private static final String KEY_DEP_NODE_ID = "dep_node_id";
    private static final String KEY_ARV_NODE_ID = "arv_node_id";
    private static final String KEY_COURSE_SEQ_NO = "course_seq_no";

    /**
     * Keys compare only by relline id and course sequence number (see
     * NTTrainRouteProperty.equals), so each list holds every part sharing those two values.
     */
    private Map<NTTrainRouteProperty, List<NTGeoBufRoot>> mGeoBufMap;

    /**
     * Geobufを鉄道路線情報ごとに配列にまとめたMapを取得.
     *
     * @return 鉄道路線情報ごとのGeobufのMap
     */
    public Map<NTTrainRouteProperty, List<NTGeoBufRoot>> getGeoBufMap() {
        // Returns the internal map itself, so changes made by the caller change this instance.
        return mGeoBufMap;
    }

    // クラス生成時はstaticの場合のみ
    private NTTrainRouteMainInfo(Map<NTTrainRouteProperty, List<NTGeoBufRoot>> bufList) {
        mGeoBufMap = bufList;
    }

    /**
     * デフォルトインスタンスを生成.
     *
     * @return デフォルト値数クラスのインスタンス
     */
    public static NTTrainRouteMainInfo createDefaultValue() {
        // Empty, mutable map, so callers get an instance that holds no routes rather than null.
        return new NTTrainRouteMainInfo(new HashMap<NTTrainRouteProperty, List<NTGeoBufRoot>>());
    }

    /**
     * 渡されたzipファイルからgeobufを生成.
     *
     * @param value zipファイルのバイト列
     * @return 生成したインスタンス、失敗時はnull
     */
    public static NTTrainRouteMainInfo createFromProtoBufZip(byte[] value) {

        // Null or zero-length input returns null before any unzip work.
        if (value == null || value.length == 0) {
            return null;
        }

        final Map<String, byte[]> unzipMap = new HashMap<>();
        // The listener stores each part it receives under its name and returns true; a part whose
        // name was already seen replaces the earlier bytes. If forEachZipPart reports failure,
        // nothing is parsed and null is returned.
        if (!ZipUtils.forEachZipPart(value, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] data) {
                unzipMap.put(name, data);
                return true;
            }
        })) {
            return null;
        }

        Map<NTTrainRouteProperty, List<NTGeoBufRoot>> resultMap = new HashMap<>();
        try {
            // unzipMap is a HashMap, so parts are visited in no defined order, and the order of
            // roots in each list need not match the archive. If the archive gave no parts, the
            // loop is skipped and an instance with an empty map is returned.
            for (Map.Entry<String, byte[]> entry : unzipMap.entrySet()) {
                NTGeoBufRoot geoBufRoot = NTGeoBufRoot.parse(Geobuf.Data.parseFrom(entry.getValue()));
                // Only the first feature's properties form the key; an IndexOutOfBoundsException
                // from this lookup, as with an empty list, is caught below and gives null.
                NTGeoBufFeature feature = geoBufRoot.getFeatures().get(0);
                // One part lacking any of the eight properties makes the whole archive fail, not
                // just that part.
                if (!hasRequiredProperties(feature)) {
                    return null;
                }
                // keyを作成
                NTTrainRouteProperty property = NTTrainRouteProperty.builder()
                        .companyId(feature.getPropertyAsString(KEY_COMPANY_ID))
                        .companyName(feature.getPropertyAsString(KEY_COMPANY_NAME))
                        .rellineId(feature.getPropertyAsString(KEY_RELLINE_ID))
                        .rellineName(feature.getPropertyAsString(KEY_RELLINE_NAME))
                        .rellineColor(feature.getPropertyAsString(KEY_RELLINE_COLOR))
                        .departureNodeId(feature.getPropertyAsString(KEY_DEP_NODE_ID))
                        .arrivalNodeId(feature.getPropertyAsString(KEY_ARV_NODE_ID))
                        .courseSeqNo(feature.getPropertyAsLong(KEY_COURSE_SEQ_NO))
                        .build();
                // keyごとにgeobufを追加
                if (!resultMap.containsKey(property)) {
                    // The first key built for a relline id and course sequence pair stays as the
                    // map key; a later part with the same pair but, for example, a different
                    // company name only adds its root to this list, and its other property values
                    // are not kept.
                    resultMap.put(property, new ArrayList<NTGeoBufRoot>());
                }
                resultMap.get(property).add(geoBufRoot);
            }
        } catch (InvalidProtocolBufferException | IndexOutOfBoundsException e) {
            // A malformed Geobuf part or a root without features discards every result gathered so
            // far.
            return null;
        }

        return new NTTrainRouteMainInfo(resultMap);
    }

    /**
     * Geobufのフィーチャーが必要な情報を持っているかチェック.
     *
     * @param feature 調査対象Geobufのフィーチャー
     * @return 必要な情報が含まれているならtrue
     */
    private static boolean hasRequiredProperties(NTGeoBufFeature feature) {
        // The first missing key returns false. The seven string keys use hasPropertyAsString and
        // course_seq_no uses hasPropertyAsLong, matching the getters the caller then uses to build
        // the key.
        if (!feature.hasPropertyAsString(KEY_COMPANY_ID)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_COMPANY_NAME)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_RELLINE_ID)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_RELLINE_NAME)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_RELLINE_COLOR)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_DEP_NODE_ID)) {
            return false;
        }
        if (!feature.hasPropertyAsString(KEY_ARV_NODE_ID)) {
            return false;
        }
        if (!feature.hasPropertyAsLong(KEY_COURSE_SEQ_NO)) {
            return false;
        }
        return true;
    }
}
