/*
 * Holds the drawer's user profile. Every field, including distance and times, is a nullable string
 * that callers must parse.
 */
package com.sysazo.value.drawer

import java.io.Serializable

data class DrawerUsersProfile(
    val iconPath: String?,
    val sysazoId: String?,
    val nickname: String?,
    val publicUserId: String?,
    val registerTime: String?,
    val serviceType: String?,
    val totalDistance: String?,
    val updateTime: String?
) : Serializable
