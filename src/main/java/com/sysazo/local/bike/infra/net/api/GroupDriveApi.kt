/*
 * Declares the group drive calls as a Retrofit interface whose methods return RxJava Single or
 * Completable, so no request goes out until the result is subscribed. Every call sends the API key
 * as an x-api-key header. Creating, joining and updating a group post a string map as the body and
 * emit a GroupInfoResult. The other calls pass query parameters keyed by groupCode, and delete,
 * leave and member update only report completion.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.groupdrive.GroupInfoResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Header name shared by the calls below. joinGroup writes the same name as a literal, so renaming
 * this constant alone does not change that call.
 */
private const val API_KEY = "x-api-key"

/**
 * Kotlin defaults such as osType and serviceProvider apply only when a caller leaves them out.
 * Nullable query values, such as arrivalTime, lat and lon in updateGroupMemberInfo, are left out
 * of the URL by Retrofit when they are null.
 */
interface GroupDriveApi {
    /** グループ新規作成. */
    @POST("group/create")
    fun createGroup(
        @Header(API_KEY) apiKey: String,
        @Body body: Map<String, String>
    ): Single<GroupInfoResult>

    /** グループの削除. */
    @GET("group/delete")
    fun deleteGroup(
        @Header(API_KEY) apiKey: String,
        @Query("groupCode") groupCode: String,
        @Query("appVer") appVer: String,
        @Query("osType") osType: String = "android",
        @Query("serviceProvider") serviceProvider: String = "ntj",
    ): Completable

    /** グループ情報取得. */
    @GET("share/getstatus")
    fun getGroupInfo(
        @Header(API_KEY) apiKey: String,
        @Query("groupCode") groupCode: String,
        @Query("appVer") appVer: String,
        @Query("osType") osType: String = "android",
        @Query("contentUrl") contentUrl: String,
        @Query("name") userName: String,
        @Query("serviceProvider") serviceProvider: String = "ntj",
    ): Single<GroupInfoResult>

    /** グループ参加. */
    @POST("group/join")
    fun joinGroup(
        @Header("x-api-key") apiKey: String,
        @Body body: Map<String, String>
    ): Single<GroupInfoResult>

    /** グループの脱退. */
    @GET("group/leave")
    fun leaveGroup(
        @Header(API_KEY) apiKey: String,
        @Query("groupCode") groupCode: String,
        @Query("uuid") uuid: String,
        @Query("appVer") appVer: String,
        @Query("osType") osType: String = "android",
        @Query("serviceProvider") serviceProvider: String = "ntj",
    ): Completable

    /** グループ情報更新. */
    @POST("group/update")
    fun updateGroupInfo(
        @Header(API_KEY) apiKey: String,
        @Body body: Map<String, String>
    ): Single<GroupInfoResult>

    /** グループ情報メンバー更新. */
    @GET("share/updatestatus")
    fun updateGroupMemberInfo(
        @Header(API_KEY) apiKey: String,
        @Query("groupCode") groupCode: String,
        @Query("name") userName: String,
        @Query("arrivalTime") arrivalTime: String?,
        @Query("lat") memberLat: String?,
        @Query("lon") memberLon: String?,
        @Query("angle") angle: String,
        @Query("routeStatus") routeStatus: String,
        @Query("uuid") uuid: String,
        @Query("appVer") appVer: String,
        @Query("osType") osType: String = "android",
        @Query("serviceProvider") serviceProvider: String = "ntj",
    ): Completable
}
