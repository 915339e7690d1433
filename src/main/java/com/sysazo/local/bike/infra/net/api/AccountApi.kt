/*
 * Declares Retrofit endpoints for account status checks, login, logout and restore checks. The
 * first three return RxJava Singles, while restoreItemCheck is a suspend call that returns its
 * parsed body directly.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.StatusResponse
import com.sysazo.local.bike.data.account.AccountInformation
import com.sysazo.local.bike.data.account.UserStatusCheckResponse
import com.sysazo.local.bike.data.billing.RestoreItemCheck
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.Single

interface AccountApi {
    /**
     * Both query values are nullable, and Retrofit leaves a query parameter out of the URL when
     * its value is null.
     */
    @GET("account/userstatuscheck")
    fun checkAccountStatus(@Query("notificationToken") token: String?,
                           @Query("isForceRegist") isForceRegist: Boolean?): Single<UserStatusCheckResponse>

    /**
     * ログイン処理
     */
    @FormUrlEncoded
    @POST("account/manage/login")
    fun login(@FieldMap body: Map<String, String>): Single<AccountInformation>

    /**
     * ログアウト処理
     */
    @GET("account/manage/logout")
    fun logout(): Single<StatusResponse>

    /**
     * The full request URL comes from the url argument rather than a path in the annotation. The
     * map entries are sent as form-encoded fields.
     */
    @FormUrlEncoded
    @POST
    suspend fun restoreItemCheck(@Url url: String, @FieldMap body: Map<String, String?>): RestoreItemCheck

}
