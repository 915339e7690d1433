package com.sysazo.value.drawer

import Pe.g_2
import java.io.Serializable

/**
 * Every field down the tree is nullable, so callers must check results before reading the profile
 * or the weather.
 */
@g_2(generateAdapter = true)
data class DrawerGetResponseModel(
    val results: DrawerResults?
) : Serializable
