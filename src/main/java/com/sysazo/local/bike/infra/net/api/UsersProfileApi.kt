package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.profile.ProfileUpdateResponse
import com.sysazo.local.bike.data.profile.UsersProfileResponse
import mz.z_2
import okhttp3.RequestBody
import pz.a_2
import pz.f_2
import pz.o_2
import pz.t_2

interface UsersProfileApi {
    @f_2("users/profile")
    suspend fun getProfile(): z_2<UsersProfileResponse>

    /**
     * Register and update take the same nickname input but use separate paths, so the caller picks
     * which one applies.
     */
    @o_2("users/profile/register")
    suspend fun registerProfile(
        @t_2("nickname") nickname: String,
    ): z_2<ProfileUpdateResponse>

    @o_2("users/profile/update")
    suspend fun updateProfile(
        @t_2("nickname") nickname: String,
    ): z_2<ProfileUpdateResponse>

    /**
     * The image goes out as the given RequestBody, and its content type comes from that body.
     */
    @o_2("users/profile/image/register")
    suspend fun registerProfileImage(
        @a_2 imageBody: RequestBody,
    ): z_2<ProfileUpdateResponse>

    @o_2("users/profile/image/update")
    suspend fun updateProfileImage(
        @a_2 imageBody: RequestBody,
    ): z_2<ProfileUpdateResponse>
}
