/*
 * Declares RxJava Single calls to read, register and update traffic-violation user info. All three
 * are GET requests, and the register and update calls send their values as query parameters.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.drivelog.DriveLogUserInfo
import com.sysazo.local.bike.data.drivelog.DriveLogUserInfoRegisterResult
import com.sysazo.local.bike.data.drivelog.DriveLogUserInfoUpdateResult
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface DriveLogApi {
    @GET("traffic/violation/userinfo/get")
    fun getDriveLogUserInfo(): Single<DriveLogUserInfo>

    /**
     * acceptedDate is passed as an already formatted string, and no date conversion happens here.
     */
    @GET("traffic/violation/userinfo/register")
    fun registerAcceptDate(@Query("acceptedDate") acceptedDate: String): Single<DriveLogUserInfoRegisterResult>

    @GET("traffic/violation/userinfo/update")
    fun updateDriveLogUserInfo(@Query("enabled") enabled: String): Single<DriveLogUserInfoUpdateResult>
}
