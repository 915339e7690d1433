/*
 * Builds the request URLs for the palette meta and main endpoints, works out which palette
 * languages changed between two sets of meta information, and splits a downloaded palette zip into
 * data per region. getUpdatedPaletteMap goes through the new group region by region.
 * getUpdatedPaletteDetailMap then goes palette by palette, and getUpdatedPaletteLangList compares
 * the serials for each language. Each URL builder keeps its query between calls, so each make
 * method clears it before appending the new parameters.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.world;

import android.content.Context;
import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaInfoDetail;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.online.palette.world.internal.NTPaletteUriBuilder;

import web.WebQueryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import maps.util.ZipUtils;

public class NTOnlinePaletteLoaderHelper {

    /**
     * Removed from zip entry names to get region names; entries ending in JSON_EXTENSION are
     * skipped instead.
     */
    private static final String ZIP_EXTENSION = ".zip";
    private static final String JSON_EXTENSION = ".json";

    /**
     * One builder per endpoint, both built with the same query listener; each is reused by its
     * make method on every call.
     */
    private final NTPaletteUriBuilder mMetaUriBuilder;
    private final NTPaletteUriBuilder mMainUriBuilder;

    private Context mContext;


    public NTOnlinePaletteLoaderHelper(Context context, String metaUri, String mainUri, WebQueryListener queryListener) {
        super();
        mContext = context;
        mMetaUriBuilder = new NTPaletteUriBuilder(metaUri, queryListener);
        mMainUriBuilder = new NTPaletteUriBuilder(mainUri, queryListener);
    }

    /**
     * 更新情報を取得します.
     *
     * @param oldGroup 更新前情報
     * @param newGroup 更新後情報
     * @return 更新情報
     */
    public Map<NTMapRegion, Map<String, List<String>>> getUpdatedPaletteMap(NTPaletteMetaInfoGroup oldGroup,
                                                                            NTPaletteMetaInfoGroup newGroup) {
        // Only regions present in the new group become keys, so a region that exists only in the
        // old group is not reported.
        Map<NTMapRegion, Map<String, List<String>>> updatedMap = new HashMap<>();
        for (NTPaletteMetaInfo metaInfo : newGroup.getPaletteMetaInfoList()) {
            String region = metaInfo.getRegion();
            // Null when the region is new; getUpdatedPaletteDetailMap treats that as every palette
            // and language being updated.
            NTPaletteMetaInfo oldMetaInfo = oldGroup.getMetaInfo(region);
            updatedMap.put(new NTMapRegion(region), getUpdatedPaletteDetailMap(oldMetaInfo, metaInfo));
        }
        return updatedMap;
    }

    /**
     * Maps every palette name in the new info to its updated languages, so a palette with no
     * changes still appears, with an empty list.
     */
    private Map<String, List<String>> getUpdatedPaletteDetailMap(NTPaletteMetaInfo oldInfo, NTPaletteMetaInfo newInfo) {
        Map<String, List<String>> result = new HashMap<>();
        for (NTPaletteMetaInfoDetail detail : newInfo.getDetails()) {
            String key = detail.getPaletteName();
            NTPaletteMetaInfoDetail oldDetail = null;
            // With no old region info, oldDetail stays null and every language of the palette is
            // reported.
            if (oldInfo != null) {
                oldDetail = oldInfo.getDetail(key);
            }
            result.put(key, getUpdatedPaletteLangList(oldDetail, detail));
        }
        return result;
    }

    /**
     * Example: old serials {ja:"1", en:"2"} and new serials {ja:"1", en:"3", zh:"1"} give [en,
     * zh]; languages present only in the old detail are not reported, and the order follows the
     * new map's key iteration.
     */
    private List<String> getUpdatedPaletteLangList(NTPaletteMetaInfoDetail oldDetail, NTPaletteMetaInfoDetail newDetail) {
        if (oldDetail == null) {
            return new ArrayList<>(newDetail.getSerials().keySet());
        }

        List<String> result = new ArrayList<>();
        Map<String, String> serials = newDetail.getSerials();
        for (String key : serials.keySet()) {
            String value = serials.get(key);
            String oldValue = oldDetail.getSerials().get(key);
            // A language missing from the old serials, or mapped to null there, counts as updated
            // even when its new value is also null, because TextUtils.equals alone would treat two
            // nulls as equal.
            if (oldValue == null || !TextUtils.equals(value, oldValue)) {
                result.add(key);
            }
        }
        return result;
    }

    /**
     * Meta情報のリクエスト文字列を作成します.
     *
     * @param param リクエストパラメータ
     * @return リクエスト文字列
     */
    public String makeMetaUrl(List<NTPaletteMetaRequestParam> param) {
        // Clearing first keeps parameters from an earlier call out of this URL.
        mMetaUriBuilder.clearQuery();
        // Only the first element is read, so the list must not be empty or get(0) throws
        // IndexOutOfBoundsException.
        NTPaletteMetaRequestParam retParam = param.get(0);
        mMetaUriBuilder.appendQueryWorldwideParam(retParam.isWorldWideEnable());
        return mMetaUriBuilder.makeURL();
    }

    /**
     * 本体情報のリクエスト文字列を作成します.
     *
     * @param param リクエストパラメータ
     * @return リクエスト文字列
     */
    public String makeMainRequestUrl(List<NTPaletteMainRequestParam> param) {
        mMainUriBuilder.clearQuery();
        // Density, name, language and the two flags come from the first element's key; the other
        // elements add only their regions.
        NTPaletteMainRequestParam retParam = param.get(0);
        NTPaletteKey key = retParam.getKey();
        mMainUriBuilder.appendQueryDensityParam(key.getDensity());
        mMainUriBuilder.appendQueryNameParam(key.getName());
        mMainUriBuilder.appendQueryLanguageParam(key.getLang());
        mMainUriBuilder.appendQueryPreferDefaultParam(key.isPreferDefault());
        mMainUriBuilder.appendQueryWorldwideParam(key.isWorldwideEnable());

        // The set drops duplicate regions, so each region is passed to the builder once; HashSet
        // gives no fixed order.
        Set<NTMapRegion> regions = new HashSet<>();
        for (NTPaletteMainRequestParam reqParams : param) {
            regions.add(reqParams.getRegion());
        }
        mMainUriBuilder.appendQueryRegionParam(regions);
        return mMainUriBuilder.makeURL();
    }

    /**
     * 本体情報のzipファイルを解凍します.
     *
     * @param data zip形式のバイトデータ
     * @return リージョンごとの解凍したバイトデータ
     */
    public Map<NTMapRegion, byte[]> unZipPaletteDataWhole(byte[] data) {
        // Declared final so the anonymous listener below can fill it.
        final Map<NTMapRegion, byte[]> unZipDataMap = new HashMap<>();
        boolean result = ZipUtils.forEachZipPart(data, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] data) {
                // JSON entries are skipped; every other entry is stored as the data for one
                // region.
                if (name.endsWith(JSON_EXTENSION)) {
                    return true;
                }
                // replace removes every ".zip" occurrence, not just a suffix: "JP.zip" becomes
                // region "JP". An entry whose derived name matches an earlier one overwrites it.
                name = name.replace(ZIP_EXTENSION, "");
                unZipDataMap.put(new NTMapRegion(name), data);
                return true;
            }
        });
        // When forEachZipPart reports failure, the regions gathered so far are discarded, so the
        // caller gets an empty map rather than a partial one.
        if (!result) {
            unZipDataMap.clear();
        }

        return unZipDataMap;
    }
}
