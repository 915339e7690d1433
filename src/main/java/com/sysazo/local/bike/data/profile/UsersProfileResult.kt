/*
 * Separates a fetched profile from no registration; NotRegistered reports profile as null, so
 * callers can read profile without matching the subtype.
 */
package com.sysazo.local.bike.data.profile

sealed interface UsersProfileResult {

    val profile: UsersProfileResponse?

    data class Registered(override val profile: UsersProfileResponse) : UsersProfileResult
    object NotRegistered : UsersProfileResult {
        override val profile: UsersProfileResponse? = null
    }
}
