/*
 * Holds two static helpers for the hybrid loaders: one folds a double into a running hash, the
 * other caps a request helper's queue.
 */
package com.sysazo.components.map3.options.access.loader.hybrid.annotation;

import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;

public final class HybridLoaderHelper {

    /**
     * Adds the boxed double's hash to result and multiplies the sum by mul, so calls can be
     * chained by feeding each return value in as the next result.
     */
    public static int combineHash(final double value, final int result, final int mul) {
        return (result + Double.valueOf(value).hashCode()) * mul;
    }

    /**
     * DBの有無を判定するリクエストを処理するヘルパクラスを生成する。
     * 
     * @param helper キャッシュデータ保持用
     * @param limit リクエストの制限
     * @param <K> リクエストの情報やID
     * @param <V> リクエストのレスポンス
     * @return DBの有無を判定するリクエストを処理するヘルパクラス
     */
    public static <T> NTLoaderCheckDatabaseHelper<T> createCheckDatabaseHelper(final NTLoaderRequestHelper<?, ?> helper, int limit) {
        // The limit is set on the passed helper, which is changed in place; the returned check
        // helper is a new, separate object.
        helper.setMaxQueueSize(limit);
        return new NTLoaderCheckDatabaseHelper<>();
    }
}
