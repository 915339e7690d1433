/*
 * Pairs a status result with a non-null user profile value.
 */
package com.sysazo.value.mypage

import com.sysazo.value.UsersProfileValue

data class UserProfileResponse(
    val result: Result,
    val usersProfileValue: UsersProfileValue
)
