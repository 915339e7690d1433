package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestResult;

import map.traffic.MapDrawPriority;

/**
 * 地図アノテーション読み込み用インターフェース。.
 */
public interface INTMapAnnotationLoader {

    /**
     * 描画プライオリティを設定.
     *
     * @param mapDrawPriority 地図描画プライオリティ
     */
    void setMapDrawPriority(MapDrawPriority mapDrawPriority);

    /**
     * メタデータキャッシュが最新であるかを判定します.<br>
     *
     * @param loadParam リクエストパラメータ
     * @param metaInfoGroup キャッシュデータ
     * @return 最新であるかどうか
     */
    boolean isLatestMeta(NTMapAnnotationKey loadParam, NTMapAnnotationMetaInfoGroup metaInfoGroup);

    /**
     * メタ地図データリクエストキューに追加.
     *
     * @param params リクエストパラメータ
     * @return リクエストキューに追加されたかどうか
     */
    boolean addMetaRequestQueue(NTMapAnnotationMetaRequestParam params);

    /**
     * メイン地図データリクエストキューに追加.
     *
     * @param params リクエストパラメータ
     * @return リクエストキューに追加されたかどうか
     */
    boolean addMainRequestQueue(NTMapAnnotationMainRequestParam params);

    /**
     * キャッシュデータクリア.
     */
    void clearCache();

    /**
     * メタ地図データキャッシュを取得.
     *
     * @param params リクエストパラメータ
     * @return データ取得結果
     */
    NTMapAnnotationMetaRequestResult getMetaCacheData(NTMapAnnotationMetaRequestParam params);

    /**
     * メイン地図データキャッシュを取得.
     *
     * @param params リクエストパラメータ
     * @return キャッシュに条件に合うデータがない場合は null
     */
    NTMapAnnotationMainRequestResult getMainCacheData(NTMapAnnotationMainRequestParam params);
}
