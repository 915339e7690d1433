/*
 * Exposes user location calls for one item ID by passing each call to UserLocationApi and
 * returning its result unchanged, with no caching or mapping. Two methods return RxJava Singles,
 * and the icon lookup is a suspend function.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.userlocation.UserLocationState
import com.sysazo.local.bike.infra.net.api.UserLocationApi
import com.sysazo.local.bike.userLocation.UserLocationIcon
import okhttp3.ResponseBody
import io.reactivex.Single

/**
 * ユーザロケーション関連のリポジトリー
 *
 */
class UserLocationRepository(private val api: UserLocationApi) {

    /**
     * 指定アイテムのユーザロケーションが更新されているか取得する
     *
     * @param itemId アイテムID
     * @return ユーザロケーションの更新を表すState
     */
    fun checkUserLocation(itemId: String): Single<UserLocationState> {
        return api.checkUserLocation(itemId)
    }

    /**
     * 指定アイテムのユーザロケーションデータをダウンロードする
     *
     * @param itemId アイテムID
     * @return ServerResponseのResponseBody
     */
    fun downloadUserLocation(itemId: String): Single<ResponseBody> {
        // The raw ResponseBody is returned, so the caller must read and close it.
        return api.downloadUserLocation(itemId)
    }

    /**
     * ユーザロケーションアイコンのURLを取得する
     *
     * @param itemId アイテムID
     * @return アイコンのUrl
     */
    suspend fun getUserLocationIconUrl(itemId: String): UserLocationIcon? {
        // The result is nullable and must be called from a coroutine.
        return api.getUserLocationIconUrl(itemId)
    }
}
