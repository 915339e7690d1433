/*
 * Supports online map loading by comparing old and new metadata groups to find the regions that
 * need refreshing. It builds main and metadata request URLs through two NTMapUriBuilder instances
 * that share one UserQuery, and each URL method resets and refills its builder field. It unpacks
 * downloaded zip archives into per-region or per-mesh byte maps through ZipUtils.forEachZipPart
 * callbacks, discarding partial results when that call returns false. It also converts region data
 * to and from Base64 strings keyed by region name.
 */
package com.sysazo.components.map3.options.access.loader.online.map.world;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.online.map.world.internal.NTMapUriBuilder;

import query.UserQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import maps.util.EnabledFlag;
import maps.util.ZipUtils;

/**
 * オンライン地図の取得機能を補助するクラス.
 */
public class NTOnlineMapLoaderHelper {

    private static final String HEADER_FILE_NAME = "metadata";
    private static final String JSON_EXTENSION = ".json";
    private static final String ZIP_EXTENSION = ".zip";
    private static final String MESH_EXTENSION = ".mesh";

    private final NTMapUriBuilder mMainUriBuilder;
    private final NTMapUriBuilder mMetaUriBuilder;
    private Context mContext;

    /**
     * コンストラクタ.
     *
     * @param metaBaseUrl メタ情報取得Base Url.
     * @param mainBaseUrl 地図取得Base Url.
     * @param userQuery   ユーザクエリ設定.
     */
    public NTOnlineMapLoaderHelper(Context context, String metaBaseUrl, String mainBaseUrl, UserQuery userQuery) {
        mContext = context;
        mMetaUriBuilder = new NTMapUriBuilder(metaBaseUrl, userQuery);
        mMainUriBuilder = new NTMapUriBuilder(mainBaseUrl, userQuery);
    }

    /*
     * 地域の差分を判定し、差分地域セットを返す
     *
     * @return 差分地域セット. 引数のいずれかがnullの場合はnullを返す.
     */
    public Set<String> getUpdatedMetaInfoRegion(NTMapMetaInfoGroup oldMetaInfoGroup, NTMapMetaInfoGroup newMetaInfoGroup) {
        // Returns null rather than an empty set when either group is missing, so callers must tell
        // this apart from no changes.
        if (null == oldMetaInfoGroup || null == newMetaInfoGroup) {
            return null;
        }

        List<NTMapMetaInfo> oldMetaInfoList = oldMetaInfoGroup.getMapMetaInfoList();
        List<NTMapMetaInfo> newMetaInfoList = newMetaInfoGroup.getMapMetaInfoList();
        // Two cases. When both sides have the same regions, only regions whose serial changed are
        // reported, e.g. old A:1, B:2 and new A:1, B:3 give {B}. When the region sets differ,
        // every region from either side is reported, e.g. old {A} and new {A, B} give {A, B}.
        boolean isEqualRegionSet = isEqualRegionSet(oldMetaInfoGroup, newMetaInfoGroup);
        Set<String> difference = new HashSet<>();

        if (isEqualRegionSet) {
            // The nested scan pairs each old entry with the new entries of the same region, and
            // the set absorbs repeats if a region appears more than once.
            for (NTMapMetaInfo oldMetaInfo : oldMetaInfoList) {
                for (NTMapMetaInfo newMetaInfo : newMetaInfoList) {
                    if (!oldMetaInfo.getRegion().equals(newMetaInfo.getRegion())) {
                        continue;
                    }

                    //シリアルの差分判定.
                    if (!TextUtils.equals(oldMetaInfo.getSerial(), newMetaInfo.getSerial())) {
                        difference.add(oldMetaInfo.getRegion());
                    }
                }
            }
        } else {
            //地域セットが異なる場合は全リージョンを追加する
            for (NTMapMetaInfo oldMetaInfo : oldMetaInfoList) {
                difference.add(oldMetaInfo.getRegion());
            }

            for (NTMapMetaInfo newMetaInfo : newMetaInfoList) {
                difference.add(newMetaInfo.getRegion());
            }
        }
        return difference;
    }

    /*
     * 二つのMetaInfoGroupの地域セットが一致するか判定する.
     */
    private boolean isEqualRegionSet(NTMapMetaInfoGroup oldMetaInfoGroup, NTMapMetaInfoGroup newMetaInfoGroup) {
        // Checks containment both ways through each group's hasRegion, so the sets match only if
        // neither side has a region the other lacks; repeats within a list do not matter.
        for (NTMapMetaInfo oldMetaInfo : oldMetaInfoGroup.getMapMetaInfoList()) {
            if (!newMetaInfoGroup.hasRegion(oldMetaInfo.getRegion())) {
                return false;
            }
        }
        for (NTMapMetaInfo newMetaInfo : newMetaInfoGroup.getMapMetaInfoList()) {
            if (!oldMetaInfoGroup.hasRegion(newMetaInfo.getRegion())) {
                return false;
            }

        }

        return true;
    }


    /**
     * マップ取得リクエストURLの取得.
     *
     * @param requestParamList リクエストパラメータ.
     * @return リクエストURL.
     */
    public String makeMainRequestUrl(List<NTMapMainRequestParam> requestParamList) {
        List<String> meshKeyList = new ArrayList<>();
        for (NTMapMainRequestParam param : requestParamList) {
            meshKeyList.add(param.getMeshName());
        }

        // Clearing first drops parameters left on the shared builder by the previous request.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshKeyList);
        // The list must be non-empty because get(0) throws otherwise, and the worldwide flag comes
        // from the first param's key alone.
        mMainUriBuilder.appendQueryWorldwideParam(requestParamList.get(0).getKey().isWorldwideEnable());
        return mMainUriBuilder.makeURL();
    }

    /**
     * メタ取得リクエストURLの取得.
     *
     * @param requestParam リクエストパラメータ.
     * @return リクエストURL.
     */
    public String makeMetaUrl(NTMapMetaRequestParam requestParam) {
        // Uses the same reset-then-fill order as makeMainRequestUrl, with only the worldwide
        // parameter added here.
        mMetaUriBuilder.clearQuery();
        mMetaUriBuilder.appendQueryWorldwideParam(requestParam.getKey().isWorldwideEnable());
        return mMetaUriBuilder.makeURL();
    }


    /*
     * 復号した地図データを展開し、メッシュごとの全リージョン地図データを取得する.
     */
    public Map<NTMapMainRequestParam, Map<NTMapRegion, byte[]>> unZipAnnotationDataByRegion(final List<NTMapMainRequestParam> requestParamList, Map<NTMapRegion, byte[]> datas, final NTOnlineMapLoader.NTMapLoaderListener listener) {
        //不要なデータの場合は削除まで
        final Map<NTMapMainRequestParam, Map<NTMapRegion, byte[]>> localCache = new HashMap<>();
        // Set false when a metadata part is invalid or not the latest; the method returns null
        // whenever the flag ends false.
        final EnabledFlag zipResult = new EnabledFlag();
        // Each entry holds the zip bytes for one region, and its mesh parts are filed under that
        // region in the result.
        for (Map.Entry<NTMapRegion, byte[]> entry : datas.entrySet()) {
            byte[] data = entry.getValue();
            boolean ret = ZipUtils.forEachZipPart(data, new ZipUtils.PartListener() {
                @Override
                public boolean onPartCompletion(String name, byte[] data) {
                    if (name.endsWith(JSON_EXTENSION) || name.endsWith(MESH_EXTENSION)) {
                        if (name.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                            NTMapMetaInfo info = NTMapMetaInfo.create(new String(data));
                            // Missing or invalid metadata stops this archive and, through the
                            // flag, makes the whole call return null.
                            if (info == null || !info.isValid()) {
                                zipResult.enabled = false;
                                return false;
                            }
                            // Stale metadata makes the listener remove that region's stored data
                            // and discards everything gathered so far, including other regions.
                            if (!listener.isLatestMeta(info)) {
                                //metaファイルを取得時に不要なデータの削除を行う
                                listener.removeUnnecessaryData(info.getRegion());
                                localCache.clear();
                                zipResult.enabled = false;
                                return false;
                            }
                            return true;
                        }
                        // Strips every .mesh occurrence, so abc.mesh becomes abc before it is
                        // matched against the requested mesh names.
                        String meshName = name.replace(MESH_EXTENSION, "");
                        // Every param with a matching mesh name receives the data, and parts that
                        // match no param are dropped; a later part for the same param and region
                        // replaces the earlier one.
                        for (NTMapMainRequestParam param : requestParamList) {
                            if (!param.getMeshName().equals(meshName)) {
                                continue;
                            }
                            if (localCache.containsKey(param)) {
                                Map<NTMapRegion, byte[]> regionDatas = localCache.get(param);
                                regionDatas.put(entry.getKey(), data);
                            } else {
                                Map<NTMapRegion, byte[]> regionDatas = new HashMap<>();
                                regionDatas.put(entry.getKey(), data);
                                localCache.put(param, regionDatas);
                            }
                        }
                        return true;
                    }
                    return true;
                }
            });
            // A failed pass empties the cache and skips the remaining regions.
            if (!ret) {
                localCache.clear();
                break;
            }
        }
        return zipResult.enabled ? localCache : null;
    }

    /*
     * 復号した地図データを展開し、全リージョン地図データを取得する.
     */
    public Map<NTMapRegion, byte[]> unZipAnnotationDataWhole(byte[] datas) {
        final Map<NTMapRegion, byte[]> unZipDataMap = new HashMap<>();

        //地域のjsonファイルとzipファイルを判定して展開する.
        boolean ret = ZipUtils.forEachZipPart(datas, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] data) {
                // JSON parts are skipped. Every other part is taken as one region's archive, named
                // by its file name minus .zip, e.g. r1.zip becomes region r1.
                if (name.endsWith(JSON_EXTENSION)) {
                    return true;
                }
                final String regionName = name.replace(ZIP_EXTENSION, "");
                unZipDataMap.put(new NTMapRegion(regionName), data);
                return true;
            }
        });
        //zip展開失敗だたっらデータが空にする
        if (!ret) {
            unZipDataMap.clear();
        }
        return unZipDataMap;
    }


    /*
     * CurrentMetaInfoのMapを作成する.
     */
    public Map<NTMapRegion, NTMapMetaInfo> createCurrentMetaInfoMap(NTMapMetaInfoGroup metaInfoGroup) {
        Map<NTMapRegion, NTMapMetaInfo> ret = new HashMap<>();
        // Entries are keyed by an NTMapRegion built from each info's region string, matching the
        // region-keyed data maps the other methods produce.
        for (NTMapMetaInfo metaInfo : metaInfoGroup.getMapMetaInfoList()) {
            ret.put(new NTMapRegion(metaInfo.getRegion()), metaInfo);
        }
        return ret;
    }

    /*
     * リージョンごとのデータをBase64文字列に変換したMapを作成する.
     */
    public Map<String, String> createJsonParseDataMap(Map<NTMapRegion, byte[]> datas) {
        Map<String, String> jsonParseDataMap = new HashMap<>();
        for (Map.Entry<NTMapRegion, byte[]> entry : datas.entrySet()) {
            NTMapRegion key = entry.getKey();
            // An entry whose encoding throws is left out, so the result can hold fewer regions
            // than the input with no signal.
            try {
                byte[] value = entry.getValue();
                // Base64.DEFAULT inserts line breaks into long output, and decodeJsonData decodes
                // with the same flag.
                String base64Str = Base64.encodeToString(value, Base64.DEFAULT);
                jsonParseDataMap.put(key.getRegion(), base64Str);
            } catch (Exception ex) {
                continue;
            }
        }
        return jsonParseDataMap;
    }

    /*
     * リージョンをリストに変換して文字列に連結する.
     */
    public String createSplitRegionStr(Set<String> differenceSet) {
        // Joined in the set's iteration order, e.g. {A, B} may give "A, B"; an empty set gives an
        // empty string.
        List<String> differenceList = new ArrayList<>(differenceSet);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < differenceList.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(differenceList.get(i));
        }
        return sb.toString();
    }

    /**
     * Reads a JSON object of region name to Base64 string, the shape createJsonParseDataMap
     * produces, and turns it back into region-keyed bytes. A null decode empties the result, so
     * callers get every region or none.
     */
    public Map<NTMapRegion, byte[]> decodeJsonData(String data) {
        Map<String, String> resultMap = new Gson().fromJson(data, new TypeToken<HashMap<String, String>>() {
        }.getType());
        Map<NTMapRegion, byte[]> result = new HashMap<>();
        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
            byte[] bytes = Base64.decode(entry.getValue(), Base64.DEFAULT);
            if (null == bytes) {
                result.clear();
                break;
            } else {
                result.put(new NTMapRegion(entry.getKey()), bytes);
            }
        }
        return result;
    }


}
