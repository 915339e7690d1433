package com.sysazo.components.map3.options.access.loader.online.additiontile;

import web.WebHeaderListener;

import java.util.List;
import java.util.Map;

import app.util4.RectPayload;
import config.NTConnectionErrorHandlingType;

/**
 * 追加地図用のサーバ情報を保持しているリスナです。
 */
public interface NTAdditionTileServerInfoListener extends WebHeaderListener {

    /**
     * 追加地図のシリアルを取得します。
     *
     * @return 追加地図のシリアル
     */
    String getSerial();

    /**
     * 追加地図の著作情報を取得します。
     *
     * @return 著作情報のリスト
     */
    List<String> getCopyright();

    /**
     * 指定したタイルに対するリクエストURLを取得します。
     *
     * @param rectPayload リクエストタイル情報
     * @return リクエストURL
     */
    String getRequestUrl(final RectPayload rectPayload);

    /**
     * 指定したステータスコードに対するハンドリングの種類を取得します。
     *
     * @param statusCode ステータスコード
     * @return ハンドリングの種類
     */
    NTConnectionErrorHandlingType getErrorHandlingType(final int statusCode);

    /**
     * Redeclared from WebHeaderListener, so an implementer of this listener must also supply
     * request headers. The loader hands the whole server info object to its base class
     * constructor.
     */
    @Override
    Map<String, String> getHeaders();

    /**
     * 取得可能な最小のズームレベルを取得します。
     *
     * @return 取得可能の最小ズームレベル
     */
    int getMinZoomLevel();

    /**
     * 取得可能な最大のズームレベルを取得します。
     *
     * @return 取得可能の最大ズームレベル
     */
    int getMaxZoomLevel();

}
