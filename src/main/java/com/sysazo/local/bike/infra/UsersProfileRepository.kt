/*
 * Turns the profile endpoints of UsersProfileApi into suspend calls that return Result. Fetching
 * tells apart a registered profile, a 403 that means no profile yet, and any other failure.
 * Registering and updating the nickname or image go through safeCall, and image bytes are sent as
 * an octet-stream body.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.profile.ProfileUpdateResponse
import com.sysazo.local.bike.data.profile.UsersProfileResult
import com.sysazo.local.bike.infra.net.api.UsersProfileApi
import com.sysazo.local.bike.infra.net.response.safeCall
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class UsersProfileRepository(
    private val usersProfileApi: UsersProfileApi,
) {
    /**
     * Reads the raw response instead of throwing on non-2xx codes. A 200 with an empty body is not
     * 403, so it ends as an HttpException failure, not as Registered.
     */
    suspend fun getProfile(): Result<UsersProfileResult> {
        return try {
            val apiResult = usersProfileApi.getProfile()

            val profile = apiResult.body()
            val raw = apiResult.raw()

            when {
                raw.isSuccessful && profile != null -> Result.success(UsersProfileResult.Registered(profile))

                // 403 means the user has no profile yet
                raw.code == HTTP_FORBIDDEN -> Result.success(UsersProfileResult.NotRegistered)

                else -> Result.failure(HttpException(apiResult))
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call come back as a failed Result instead of being thrown.
            Result.failure(e)
        }
    }

    suspend fun registerProfile(nickname: String): Result<ProfileUpdateResponse> = safeCall {
        usersProfileApi.registerProfile(nickname)
    }

    suspend fun registerProfileImage(imageBytes: ByteArray): Result<ProfileUpdateResponse> =
        safeCall {
            // The bytes become the request body as they are, labelled application/octet-stream.
            val body = imageBytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            usersProfileApi.registerProfileImage(body)
        }

    suspend fun updateProfile(nickname: String): Result<ProfileUpdateResponse> = safeCall {
        usersProfileApi.updateProfile(nickname)
    }

    suspend fun updateProfileImage(imageBytes: ByteArray): Result<ProfileUpdateResponse> =
        safeCall {
            val body = imageBytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            usersProfileApi.updateProfileImage(body)
        }

    private companion object {
        const val HTTP_FORBIDDEN = 403
    }
}
