/*
 * Builds the request URLs for the world split map and its palette, and unpacks per-region zip
 * archives of mesh data. Each of the four URI builders is bound to one base URL and the shared
 * query listener. Each is cleared before every URL it makes, and all four URL methods are
 * synchronized on this instance, so concurrent callers cannot mix query parameters on one builder.
 * unZipMapDataByRegion walks each region's zip, keeps only ".mesh" entries whose name equals a
 * requested mesh ID, and groups their bytes by mesh ID and then by region. If forEachZipPart
 * reports false for any region, everything gathered is discarded and the remaining regions are
 * skipped.
 */
package com.sysazo.components.map3.options.access.loader.online.capture.world;

import android.content.Context;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.online.NTMapUriBuilder;

import web.WebQueryListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import maps.util.ZipUtils;

/**
 * World分割地図の通信を行うクラス
 */
public class NTMapOnlineCaptureLoaderHelper {

    /**
     * The suffix selects the mesh entries, and stripping it from the entry name yields the mesh
     * ID.
     */
    private static final String MESH_EXTENSION = ".mesh";

    private Context mContext;
    private final NTMapUriBuilder mMapMetaUriBuilder;
    private final NTMapUriBuilder mMapMainUriBuilder;
    private final NTMapUriBuilder mPaletteMetaUriBuilder;
    private final NTMapUriBuilder mPaletteMainUriBuilder;

    public NTMapOnlineCaptureLoaderHelper(Context context,
                                          String mapMetaUrl,
                                          String mapMainUrl,
                                          String paletteMetaUrl,
                                          String paletteMainUrl,
                                          WebQueryListener queryStatusListener) {
        mContext = context;
        mMapMetaUriBuilder = new NTMapUriBuilder(mapMetaUrl, queryStatusListener);
        mMapMainUriBuilder = new NTMapUriBuilder(mapMainUrl, queryStatusListener);
        mPaletteMetaUriBuilder = new NTMapUriBuilder(paletteMetaUrl, queryStatusListener);
        mPaletteMainUriBuilder = new NTMapUriBuilder(paletteMainUrl, queryStatusListener);
    }

    /**
     * パレットのメタ情報取得(world)のURL作成
     *
     * @return URL
     */
    public synchronized String makePaletteMetaUrl() {
        // Clearing first keeps parameters from an earlier call on this shared builder out of the
        // new URL.
        mPaletteMetaUriBuilder.clearQuery();
        return mPaletteMetaUriBuilder.makeURL();
    }

    /**
     * パレットのコンテンツ取得(world)のURL作成
     *
     * @param paletteKey パレットキー
     * @param serial     パレットシリアル
     * @return URL
     */
    public synchronized String makePaletteUrl(NTPaletteKey paletteKey, String serial) {
        mPaletteMainUriBuilder.clearQuery();
        // Density comes from the palette key, while the serial is passed through exactly as given.
        mPaletteMainUriBuilder.appendQueryParameter("density",
                                                    String.valueOf(paletteKey.getDensity()));
        mPaletteMainUriBuilder.appendQueryParameter("serial", serial);
        return mPaletteMainUriBuilder.makeURL();
    }

    /**
     * 地図のバージョン情報を取得するURL作成
     *
     * @return URL
     */
    public synchronized String makeVFormatMetaUrl() {
        mMapMetaUriBuilder.clearQuery();
        return mMapMetaUriBuilder.makeURL();
    }

    /**
     * 地理情報地図分割URL作成
     *
     * @param meshList 取得対象となるメッシュリスト
     * @return URL
     */
    public synchronized String makeVFormatUrl(List<String> meshList) {
        mMapMainUriBuilder.clearQuery();
        // The whole mesh list goes into one URL, so a single request covers every listed mesh.
        mMapMainUriBuilder.appendQueryMeshList(meshList);
        return mMapMainUriBuilder.makeURL();
    }

    /**
     * 地域ごとのZIP形式の地図画像データを展開する.
     *
     * @param requestMeshList 取得する地図ID
     * @param zipData         地域ごとのzipファイルバイナリ
     * @return String 地図ID Map[NTMapRegion, byte[]] 地図画像データ
     */
    public Map<String, Map<NTMapRegion, byte[]>> unZipMapDataByRegion(final List<String> requestMeshList,
                                                                                 final Map<NTMapRegion, byte[]> zipData) {
        // The outer key is the mesh ID and the inner key is the region, so a mesh found in three
        // regions' zips ends up with three inner entries.
        final Map<String, Map<NTMapRegion, byte[]>> meshDataMap = new HashMap<>();
        for (final Map.Entry<NTMapRegion, byte[]> decryptedData: zipData.entrySet()) {
            Boolean result =
                    ZipUtils.forEachZipPart(decryptedData.getValue(), new ZipUtils.PartListener() {

                        @Override
                        public boolean onPartCompletion(String entry, byte[] buffer) {
                            // ファイル名と一致するデータがあれば追加する
                            if (!entry.endsWith(MESH_EXTENSION)) {
                                return true;
                            }
                            // replace removes every occurrence of ".mesh", not only the trailing
                            // one; for example "5339.mesh" becomes "5339".
                            String meshDataMapId = entry.replace(MESH_EXTENSION, "");
                            // The whole request list is scanned, so a duplicated ID matches again
                            // and rewrites the same region entry with the same buffer.
                            for (String meshId : requestMeshList) {
                                if (!meshId.equals(meshDataMapId)) {
                                    continue;
                                }

                                // A mesh already seen in another region gains one more region
                                // entry; the same region arriving twice overwrites the earlier
                                // buffer.
                                if (meshDataMap.containsKey(meshId)) {
                                    meshDataMap.get(meshId)
                                            .put(decryptedData.getKey(), buffer);
                                    continue;
                                }

                                final Map<NTMapRegion, byte[]> dataMap = new HashMap<>();
                                dataMap.put(decryptedData.getKey(), buffer);
                                meshDataMap.put(meshId, dataMap);
                            }
                            // Entries that are not meshes, or are meshes that nobody requested,
                            // are dropped, but the listener still returns true for them.
                            return true;
                        }
                    });
            // ZIPパースが失敗したら即座にループを中止する
            if (!result) {
                // The caller receives an empty map rather than partial data, and no later region
                // is parsed.
                meshDataMap.clear();
                break;
            }
        }
        return meshDataMap;
    }

}
