/*
 * Chooses between repository calls for profile data, returning each repository Result unchanged.
 * Callers pass a flag saying whether a record already exists, and that flag alone selects update
 * or register.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.profile.ProfileUpdateResponse
import com.sysazo.local.bike.data.profile.UsersProfileResult
import com.sysazo.local.bike.infra.UsersProfileRepository

class UsersProfileUseCase(
    private val usersProfileRepository: UsersProfileRepository
) {

    suspend fun getProfile(): Result<UsersProfileResult> {
        return usersProfileRepository.getProfile()
    }

    /**
     * isRegistered true calls updateProfile; false calls registerProfile. A wrong flag sends the
     * nickname to the other endpoint.
     */
    suspend fun saveNickname(nickname: String, isRegistered: Boolean): Result<ProfileUpdateResponse> {
        return if (isRegistered) {
            usersProfileRepository.updateProfile(nickname)
        } else {
            usersProfileRepository.registerProfile(nickname)
        }
    }

    /**
     * hasExistingImage true updates the stored image; false registers a new one with the same
     * bytes.
     */
    suspend fun saveProfileImage(imageBytes: ByteArray, hasExistingImage: Boolean): Result<ProfileUpdateResponse> {
        return if (hasExistingImage) {
            usersProfileRepository.updateProfileImage(imageBytes)
        } else {
            usersProfileRepository.registerProfileImage(imageBytes)
        }
    }
}
