/*
 * Holds vehicle model details as optional strings, each defaulting to null, so an instance can be
 * built from any subset and serialized whole.
 */
package com.sysazo.value.emergencycall

import java.io.Serializable

data class VehicleModelData(
    val engineSize: String? = null,
    val engineSizeName: String? = null,
    val makerId: String? = null,
    val makerName: String? = null,
    val modelCategory: String? = null,
    val modelCategoryName: String? = null,
    val modelId: String? = null,
    val modelKana: String? = null,
    val modelName: String? = null
) : Serializable
