/*
 * Groups the user profile and weather parts; either may be null.
 */
package com.sysazo.value.drawer

import java.io.Serializable

data class DrawerResults(

    val usersProfile: DrawerUsersProfile?,
    val weatherInfo: DrawerWeatherInfo?
    ) : Serializable
