/*
 * Declares suspend profile calls that read the profile and register or update the nickname and
 * image, each returning a Retrofit Response whose success the caller checks. The nickname goes in
 * the query string even on POST. The image is the raw body, so its media type comes from the
 * RequestBody the caller builds.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.profile.ProfileUpdateResponse
import com.sysazo.local.bike.data.profile.UsersProfileResponse
import retrofit2.Response
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UsersProfileApi {
    @GET("users/profile")
    suspend fun getProfile(): Response<UsersProfileResponse>

    @POST("users/profile/register")
    suspend fun registerProfile(
        @Query("nickname") nickname: String,
    ): Response<ProfileUpdateResponse>

    @POST("users/profile/update")
    suspend fun updateProfile(
        @Query("nickname") nickname: String,
    ): Response<ProfileUpdateResponse>

    @POST("users/profile/image/register")
    suspend fun registerProfileImage(
        @Body imageBody: RequestBody,
    ): Response<ProfileUpdateResponse>

    @POST("users/profile/image/update")
    suspend fun updateProfileImage(
        @Body imageBody: RequestBody,
    ): Response<ProfileUpdateResponse>
}
