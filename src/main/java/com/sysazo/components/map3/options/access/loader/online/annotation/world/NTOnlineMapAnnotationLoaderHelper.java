/*
 * Supports the online annotation loader: it builds main and meta request URLs, compares fresh and
 * cached meta headers to find regions that need updating, and converts annotation payloads between
 * zip archives, decrypted bytes and Base64 strings. Encryption and decryption use a key derived
 * from an identifier string with NTNvDigestUtil.encrypt, so data encoded by createJsonParseDataMap
 * can be read back by decodeJsonData only with the same identifier. The two URL builders are
 * reused across requests and are cleared before each one. Failures are absorbed: decryption errors
 * yield null, and the unzip and decode methods return empty maps or null instead of throwing.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.world;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaInfoDetail;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.online.annotation.world.internal.NTMapAnnotationUriBuilder;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import app.util2.AesCipher;

import web.WebQueryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import maps.util.EnabledFlag;
import maps.util.ZipUtils;

public class NTOnlineMapAnnotationLoaderHelper {

    private static final String SPLIT_CHAR = ",";
    private static final String EMPTY_JSON = "{}";
    private static final String HEADER_FILE_NAME = "header";
    private static final String JSON_EXTENSION = ".json";
    private static final String ZIP_EXTENSION = ".zip";

    private Context mContext;

    /**
     * Reused for every request; makeMainRequestUrl and makeMetaUrl clear their queries first so
     * parameters do not build up between calls.
     */
    private final NTMapAnnotationUriBuilder mMainUriBuilder;
    private final NTMapAnnotationUriBuilder mMetaUriBuilder;

    /**
     * baseUrl feeds the meta builder and mainBaseUrl the main builder; both share the same
     * listener, whose parameters are added to every URL either builder makes.
     */
    public NTOnlineMapAnnotationLoaderHelper(Context context, String baseUrl, String mainBaseUrl, WebQueryListener userQuery) {
        mContext = context;
        mMetaUriBuilder = new NTMapAnnotationUriBuilder(baseUrl, userQuery);
        mMainUriBuilder = new NTMapAnnotationUriBuilder(mainBaseUrl, userQuery);
    }

    /**
     * Returns null when either argument is null or when key derivation or decryption throws, so
     * callers treat null as failure.
     */
    private byte[] decryptAnnotationData(String identifierStr, byte[] data) {
        if (identifierStr == null || data == null) {
            return null;
        }

        byte[] result = null;
        try {
            String key = NTNvDigestUtil.encrypt(identifierStr);
            result = AesCipher.decrypt(key, data);
        } catch (Exception e) {
            // empty impl
        }
        return result;
    }

    /**
     * Inverse of decryptAnnotationData plus Base64 text encoding; any exception, or a null cipher
     * result, yields null instead of a string.
     */
    private String encryptAnnotationData(String identifierStr, byte[] data) {
        String result = null;
        try {
            String key = NTNvDigestUtil.encrypt(identifierStr);

            byte[] compressData = AesCipher.encrypt(key, data);

            if (compressData != null) {
                result = Base64.encodeToString(compressData, Base64.DEFAULT);
            }
        } catch (Exception e) {
            // empty impl
        }
        return result;
    }

    /**
     * Compares only region names, in both directions, and ignores details; for example headers
     * with regions A,B and B,A are equal, while A,B and A are not.
     */
    private boolean isEqualRegionSet(NTMapAnnotationMetaInfoGroup headerMap, NTMapAnnotationMetaInfoGroup cacheHeaderMap) {
        for (NTMapAnnotationMetaInfo metaInfo : headerMap.getMapAnnotationMetaInfoList()) {
            if (cacheHeaderMap.getMetaInfo(metaInfo.getRegion()) == null) {
                return false;
            }
        }

        for (NTMapAnnotationMetaInfo metaInfo : cacheHeaderMap.getMapAnnotationMetaInfoList()) {
            if (headerMap.getMetaInfo(metaInfo.getRegion()) == null) {
                return false;
            }
        }

        return true;
    }

    public Map<NTMapRegion, NTMapAnnotationMetaInfo> createCurrentMetaInfoMap(NTMapAnnotationMetaInfoGroup headerMap) {
        Map<NTMapRegion, NTMapAnnotationMetaInfo> result = new HashMap<>();
        for (NTMapAnnotationMetaInfo annotationMetaInfo : headerMap.getMapAnnotationMetaInfoList()) {
            result.put(new NTMapRegion(annotationMetaInfo.getRegion()), annotationMetaInfo);
        }
        return result;
    }

    /**
     * Keeps only regions that also appear in the main-info map, each stored under its region name
     * as encrypted Base64 text; regions whose encryption fails are dropped.
     */
    public Map<String, String> createJsonParseDataMap(Map<NTMapRegion, byte[]> annotationData, NTMapAnnotationMainInfoGroup currentInfoMap, String regionStr) {
        Map<String, String> currentDataMap = new HashMap<>();
        for (Entry<NTMapRegion, byte[]> entry : annotationData.entrySet()) {
            NTMapRegion region = entry.getKey();
            if (currentInfoMap.getAnnotationMainInfoMap().get(region) == null) {
                continue;
            }

            String dataStr = encryptAnnotationData(regionStr, entry.getValue());

            if (dataStr != null) {
                currentDataMap.put(region.getRegion(), dataStr);
            }
        }
        // When no region survives, an encrypted "{}" is stored under the name of
        // NTMapRegion.createEmptyRegion(), so the map is non-empty unless that encryption also
        // fails.
        if (currentDataMap.isEmpty()) {
            String datastr = encryptAnnotationData(regionStr, EMPTY_JSON.getBytes());
            if (datastr != null) {
                currentDataMap.put(NTMapRegion.createEmptyRegion().getRegion(), datastr);
            }
        }
        return currentDataMap;
    }

    /**
     * Produces, for each region, a map from detail key to its serial, the same values
     * getUpdatedMetaInfoRegion compares.
     */
    public Map<NTMapRegion, Map<String, String>> createLatestMetaSerialMap(NTMapAnnotationMetaInfoGroup headerMap) {
        Map<NTMapRegion, Map<String, String>> result = new HashMap<>();
        for (NTMapAnnotationMetaInfo metaInfo : headerMap.getMapAnnotationMetaInfoList()) {
            Map<String, String> serialMap = new HashMap<>();
            for (Entry<String, NTMapAnnotationMetaInfoDetail> entry : metaInfo.getDetails().entrySet()) {
                serialMap.put(entry.getKey(), entry.getValue().getSerial());
            }
            result.put(new NTMapRegion(metaInfo.getRegion()), serialMap);
        }
        return result;
    }

    /**
     * Joins with commas in the set's iteration order, so {A, B} gives "A,B" or "B,A"; an empty set
     * gives an empty string.
     */
    public String createSplitRegionStr(Set<String> updateRegionSet) {
        return TextUtils.join(SPLIT_CHAR, updateRegionSet);
    }

    /**
     * Reads a JSON object mapping region names to Base64 text, values of the form
     * createJsonParseDataMap produces, and decodes and then decrypts each value with the
     * identifier.
     */
    public Map<NTMapRegion, byte[]> decodeJsonData(String identifierStr, String dataStr) {
        Map<String, String> jsonMap = (Map<String, String>) new Gson().fromJson(dataStr, new TypeToken<HashMap<String, String>>() {
        }.getType());

        Map<NTMapRegion, byte[]> result = new HashMap<>();
        for (Entry<String, String> entry : jsonMap.entrySet()) {
            byte[] decode = Base64.decode(entry.getValue(), Base64.DEFAULT);
            if (decode != null) {
                String regionStr = entry.getKey();
                byte[] decompress = decryptAnnotationData(identifierStr, decode);
                if (decompress != null) {
                    result.put(new NTMapRegion(regionStr), decompress);
                }
                // A single failed decryption discards every region already decoded, so the result
                // is either complete or empty.
                if (decompress == null) {
                    result.clear();
                    return result;
                }
            }

        }

        return result;
    }

    /**
     * If the region sets differ, every region from both headers is returned; for example new A,B
     * against cached A,C gives A,B,C. Otherwise a region is returned when its detail keys differ
     * or when any detail's serial differs.
     */
    public Set<String> getUpdatedMetaInfoRegion(NTMapAnnotationMetaInfoGroup headerMap, NTMapAnnotationMetaInfoGroup cacheHeaderMap) {
        List<NTMapAnnotationMetaInfo> headerDataList = headerMap.getMapAnnotationMetaInfoList();
        List<NTMapAnnotationMetaInfo> cacheHeaderDataList = cacheHeaderMap.getMapAnnotationMetaInfoList();
        Set<String> updateRegionSet = new HashSet<>();
        if (!isEqualRegionSet(headerMap, cacheHeaderMap)) {
            for (NTMapAnnotationMetaInfo metaInfo : headerDataList) {
                updateRegionSet.add(metaInfo.getRegion());
            }
            for (NTMapAnnotationMetaInfo metaInfo : cacheHeaderDataList) {
                updateRegionSet.add(metaInfo.getRegion());
            }
            return updateRegionSet;
        }

        for (NTMapAnnotationMetaInfo metaData : headerDataList) {
            for (NTMapAnnotationMetaInfo metaInfo : cacheHeaderDataList) {
                String region = metaData.getRegion();
                if (!region.equals(metaInfo.getRegion())) {
                    continue;
                }

                Map<String, NTMapAnnotationMetaInfoDetail> detailMap = metaData.getDetails();
                Map<String, NTMapAnnotationMetaInfoDetail> cacheDetailMap = metaInfo.getDetails();

                // Equal key sets are checked first so that cacheDetailMap.get below finds an entry
                // for every key.
                if (!detailMap.keySet().equals(cacheDetailMap.keySet())) {
                    updateRegionSet.add(region);
                    continue;
                }

                for (Entry<String, NTMapAnnotationMetaInfoDetail> entry : detailMap.entrySet()) {
                    if (!TextUtils.equals(entry.getValue().getSerial(), cacheDetailMap.get(entry.getKey()).getSerial())) {
                        updateRegionSet.add(region);
                    }
                }
            }
        }
        return updateRegionSet;
    }

    /**
     * Language, prefer-default and worldwide settings come from the first parameter's annotation
     * key only, so the list must be non-empty; get(0) throws on an empty list.
     */
    public String makeMainRequestUrl(List<NTMapAnnotationMainRequestParam> annotationParamList) {
        List<String> meshList = new ArrayList<>();
        for (NTMapAnnotationMainRequestParam param : annotationParamList) {
            meshList.add(param.getMeshName());
        }

        // Clearing first drops the previous request's mesh and language parameters from the reused
        // builder.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        mMainUriBuilder.appendQueryLanguageParam(annotationParamList.get(0).getAnnotationKey().getLang());
        mMainUriBuilder.appendQueryPreferDefaultParam(annotationParamList.get(0).getAnnotationKey().isPreferDefault());
        mMainUriBuilder.appendQueryWorldwideParam(annotationParamList.get(0).getAnnotationKey().isWorldwideEnable());

        return mMainUriBuilder.makeURL();
    }

    public String makeMetaUrl(NTMapAnnotationMetaRequestParam param) {
        mMetaUriBuilder.clearQuery();
        mMetaUriBuilder.appendQueryWorldwideParam(param.getKey().isWorldwideEnable());

        return mMetaUriBuilder.makeURL();
    }

    /**
     * Walks each region's zip and groups mesh JSON parts under the request parameter whose mesh
     * name matches the part name, then by region. Returns null when a header is invalid or not the
     * latest, and an empty map when ZipUtils.forEachZipPart returns false while the flag is still
     * set.
     */
    public Map<NTMapAnnotationMainRequestParam, Map<NTMapRegion, byte[]>> unZipAnnotationDataByRegion(final List<NTMapAnnotationMainRequestParam> annotationParamList, Map<NTMapRegion, byte[]> zipBinaryMap,
                                                                                                      final NTOnlineMapAnnotationLoader.NTMapAnnotationLoaderListener listener) {
        final Map<NTMapAnnotationMainRequestParam, Map<NTMapRegion, byte[]>> annotationMainInfoMap = new HashMap<>();
        final EnabledFlag zipResult = new EnabledFlag();
        for (Entry<NTMapRegion, byte[]> entry : zipBinaryMap.entrySet()) {
            final Entry<NTMapRegion, byte[]> zipEntry = entry;
            boolean result = ZipUtils.forEachZipPart(zipEntry.getValue(), new ZipUtils.PartListener() {

                @Override
                public boolean onPartCompletion(String entryName, byte[] data) {
                    // Parts not ending in .json are skipped by returning true.
                    if (entryName.endsWith(JSON_EXTENSION)) {
                        // The header part returns false in every case; when it is invalid or not
                        // the latest, the flag is also cleared so the method returns null.
                        if (entryName.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                            NTMapAnnotationMetaInfo metaInfo = NTMapAnnotationMetaInfo.createFromJson(new String(data));
                            if (metaInfo == null || !metaInfo.isValid()) {
                                zipResult.enabled = false;
                                return false;
                            }
                            // region単位の確認
                            boolean isLatest = listener.isLatestMeta(annotationParamList.get(0).getAnnotationKey(), metaInfo);
                            if (!isLatest) {
                                // Data for an outdated region is removed through the listener, and
                                // results gathered so far are discarded.
                                listener.removeUnnecessaryData(annotationParamList.get(0).getAnnotationKey(), metaInfo.getRegion());

                                annotationMainInfoMap.clear();
                                zipResult.enabled = false;
                            }
                            return false;
                        } else {
                            // replace removes every ".json" occurrence, so "5339.json" becomes the
                            // mesh name "5339"; a part that matches no parameter is ignored.
                            String meshStr = entryName.replace(JSON_EXTENSION, "");

                            for (NTMapAnnotationMainRequestParam annotationParam : annotationParamList) {
                                if (annotationParam.getMeshName().equals(meshStr)) {

                                    // A parameter can collect data from several regions, so its
                                    // inner map is created once and then extended.
                                    if (annotationMainInfoMap.containsKey(annotationParam)) {
                                        Map<NTMapRegion, byte[]> binaryMap = annotationMainInfoMap.get(annotationParam);
                                        binaryMap.put(zipEntry.getKey(), data);

                                    } else {
                                        Map<NTMapRegion, byte[]> binaryMap = new HashMap<>();
                                        binaryMap.put(zipEntry.getKey(), data);
                                        annotationMainInfoMap.put(annotationParam, binaryMap);
                                    }
                                    break;
                                }
                            }
                            return true;
                        }
                    } else {
                        return true;
                    }

                }
            });
            if (!result) {
                annotationMainInfoMap.clear();
                break;
            }
        }
        if (!zipResult.enabled) {
            return null;
        }
        return annotationMainInfoMap;
    }

    /**
     * Decrypts the whole payload, then treats each non-JSON part as an encrypted blob named after
     * its region with a .zip suffix and decrypts it with the same identifier. Returns an empty
     * map, never null, for a null identifier, an undecryptable payload, a failed walk or any
     * failed part.
     */
    public Map<NTMapRegion, byte[]> unZipAnnotationDataWhole(byte[] apiBinary, final String identifierStr) {
        final Map<NTMapRegion, byte[]> annotationMainInfoMap = new HashMap<>();

        if (identifierStr == null) {
            return annotationMainInfoMap;
        }

        final EnabledFlag zipResult = new EnabledFlag();
        byte[] decompressData = decryptAnnotationData(identifierStr, apiBinary);
        if (decompressData == null) {
            return annotationMainInfoMap;
        }

        boolean result = ZipUtils.forEachZipPart(decompressData, new ZipUtils.PartListener() {

            @Override
            public boolean onPartCompletion(String entryName, byte[] data) {

                // After the first failed part the flag stays false, so later parts are passed over
                // without decryption.
                if (zipResult.enabled) {
                    if (entryName.endsWith(JSON_EXTENSION)) {
                        return true;
                    }
                    byte[] decompressScramble = decryptAnnotationData(identifierStr, data);
                    if (decompressScramble != null) {
                        // For example a part named "X.zip" is stored under region "X".
                        String regionStr = entryName.replace(ZIP_EXTENSION, "");
                        annotationMainInfoMap.put(new NTMapRegion(regionStr), decompressScramble);

                    } else {
                        zipResult.enabled = false;
                    }
                }
                return true;
            }
        });
        if (!result) {
            annotationMainInfoMap.clear();
        }
        if (!zipResult.enabled) {
            annotationMainInfoMap.clear();
        }
        return annotationMainInfoMap;
    }
}
