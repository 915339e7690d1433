/*
 * Declares driving history sync calls against mydata/mydatasearch and mydata/mydataedit/merge,
 * each in several forms. One form returns an RxJava Single. One is a suspend call returning the
 * body, which Retrofit makes throw on a non-2xx status. One is a suspend call returning Response,
 * so the caller reads the status itself. Merge calls send each map entry as one form-encoded
 * field.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import com.sysazo.local.bike.infra.net.response.history.MyDataResult
import com.sysazo.local.bike.infra.net.response.history.post.HistoryPostResult
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Single

/**
 * 運転履歴同期API.
 */
interface LanraZoHistoryApi {

    /**
     * My運転履歴同期用URL取得.
     *
     * @return My運転履歴結果
     */
    @GET("mydata/mydatasearch")
    fun getMyData(
    ): Single<MyDataResult>

    /**
     * My運転履歴同期用URL取得.
     *
     * @return My運転履歴結果
     */
    @GET("mydata/mydatasearch")
    suspend fun getMyDataCoroutineSafe(
    ): Response<MyDataResult>

    /**
     * 運転履歴のマージ実行POST.
     *
     * @param params mydataedit/merge用のパラメータを複数指定（個数可変）
     * @return My運転履歴結果
     */
    @FormUrlEncoded
    @POST("mydata/mydataedit/merge")
    fun updateMyData(
        @FieldMap params: Map<String, String>
    ): Single<MyDataMergeResult>

    /**
     * 運転履歴のマージ実行POST.
     *
     * @param params mydataedit/merge用のパラメータを複数指定（個数可変）
     * @return My運転履歴結果
     */
    @FormUrlEncoded
    @POST("mydata/mydataedit/merge")
    suspend fun updateMyDataCoroutine(
        @FieldMap params: Map<String, String>
    ): MyDataMergeResult

    /**
     * 運転履歴のマージ実行POST.
     *
     * @param params mydataedit/merge用のパラメータを複数指定（個数可変）
     * @return My運転履歴結果
     */
    @FormUrlEncoded
    @POST("mydata/mydataedit/merge")
    suspend fun updateMyDataCoroutineSafe(
        @FieldMap params: Map<String, String>
    ): Response<MyDataMergeResult>

    /**
     * Posts the form fields to my/mydataedit/merge, a different path from the mydata merge calls
     * above, and emits a HistoryPostResult once subscribed.
     */
    @FormUrlEncoded
    @POST("my/mydataedit/merge")
    fun post(
        @FieldMap params: Map<String, String>
    ): Single<HistoryPostResult>
}
