/*
 * Holds the fixed settings of one optional map layer's tile server and answers the listener
 * queries directly from them. Only the request URL is computed. It comes from a URI builder that
 * is made once from the base URL and query parameters, and every tile query delegates to it.
 */
package com.sysazo.components.map3.options.access.loader.online.additiontile;

import com.sysazo.components.map3.options.access.loader.online.additiontile.internal.NTAdditionTileUriBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util4.RectPayload;
import config.NTConnectionErrorHandlingType;

/**
 * オプションレイヤ用のサーバ情報を保持するクラスです。
 */
public class NTAdditionTileServerInfo implements NTAdditionTileServerInfoListener {

    private final String mSerial;
    private final List<String> mCopyright;
    private final NTAdditionTileUriBuilder mMainUrlBuilder;
    private final int mMinZoomLevel;
    private final int mMaxZoomLevel;
    private final Map<String, String> mWebHeaders;

    /**
     * パラメータとヘッダを持たないコンストラクタです。
     *
     * @param serial 更新判断用のシリアル
     * @param copyright 著作情報のリスト
     * @param mainUrl 本体データ取得のURL
     * @param minZoomLevel 最小のズームレベル
     * @param maxZoomLevel 最大のズームレベル
     */
    public NTAdditionTileServerInfo(final String serial, final List<String> copyright, final String mainUrl, final int minZoomLevel, final int maxZoomLevel) {
        // Passes two separate new empty maps, so the builder gets no extra parameters and
        // getHeaders returns an empty map.
        this(serial, copyright, mainUrl, minZoomLevel, maxZoomLevel, new HashMap<String, String>(), new HashMap<String, String>());
    }

    /**
     * パラメータとヘッダを指定するコンストラクタです。
     *
     * @param serial 更新判断用のシリアル
     * @param copyright 著作情報のリスト
     * @param mainUrl 本体データ取得のURL
     * @param minZoomLevel 最小のズームレベル
     * @param maxZoomLevel 最大のズームレベル
     * @param uriParams 取得先のパラメータ
     * @param webHeaders 取得時のヘッダ付帯情報
     */
    public NTAdditionTileServerInfo(final String serial, final List<String> copyright, final String mainUrl, final int minZoomLevel, final int maxZoomLevel, final Map<String, String> uriParams, final Map<String, String> webHeaders) {
        mSerial = serial;
        mCopyright = copyright;
        // The builder is created once here and reused for every tile URL, with uriParams handed to
        // it as given.
        mMainUrlBuilder = new NTAdditionTileUriBuilder(mainUrl, uriParams);
        mMinZoomLevel = minZoomLevel;
        mMaxZoomLevel = maxZoomLevel;
        // The caller's map is kept by reference and returned as is by getHeaders, so later changes
        // the caller makes to it show through there.
        mWebHeaders = webHeaders;
    }

    @Override
    public List<String> getCopyright() {
        return mCopyright;
    }

    @Override
    public String getSerial() {
        return mSerial;
    }

    @Override
    public String getRequestUrl(final RectPayload rectPayload) {
        // Each call builds the URL for the given tile from the base URL and parameters stored in
        // the builder.
        return mMainUrlBuilder.makeTileURL(rectPayload);
    }

    @Override
    public Map<String, String> getHeaders() {
        return mWebHeaders;
    }

    @Override
    public NTConnectionErrorHandlingType getErrorHandlingType(final int statusCode) {
        // The status code is ignored, so every HTTP error maps to a retryable failure and the
        // loader's empty-data branch is never taken for this class.
        return NTConnectionErrorHandlingType.FAILURE_WILL_RETRY;
    }

    @Override
    public int getMinZoomLevel() {
        return mMinZoomLevel;
    }

    @Override
    public int getMaxZoomLevel() {
        return mMaxZoomLevel;
    }
}
