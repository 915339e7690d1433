/*
 * Holds one result item of fourteen nullable fields, each defaulting to null; Moshi maps
 * same-named JSON keys onto them with a generated adapter, leaving missing keys null.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditLanraZoResultListItem(
    val note: String? = null,
    val address: String? = null,
    val registerTime: String? = null,
    val spotId: String? = null,
    val lon: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null,
    val folderId: String? = null,
    val dispList: String? = null,
    val name: String? = null,
    val tel: String? = null,
    val provId: String? = null,
    val lat: String? = null,
    val key: String? = null,
)
