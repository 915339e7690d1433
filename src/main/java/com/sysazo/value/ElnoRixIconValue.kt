/*
 * Holds one icon's details: categories, identifiers, name, integer coordinates, address, phone,
 * postal code, caption, contents, real-time text, speed camera or police trap data, and tags. Only
 * categories lacks a default; every other field defaults to null or zero.
 */
package com.sysazo.value

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixPoliceTrap
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixSpeedCamera
import java.io.Serializable

data class ElnoRixIconValue(
    val categories: List<String>?,
    val provId: String? = null,
    val spotId: String? = null,
    val detailKeys: Map<String, String>? = null,
    val name: String? = null,
    val lat: Int = 0,
    val lon: Int = 0,
    val address: String? = null,
    val phone: String? = null,
    val postalCode: String? = null,
    val caption: String? = null,
    val contents: String? = null,
    val realTimeInfo: String? = null,
    val speedCamera: NTElnoRixSpeedCamera? = null,
    val policeTrap: NTElnoRixPoliceTrap? = null,
    val tags: List<String>? = null
): Serializable
