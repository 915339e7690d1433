/*
 * Models one JSON response body: eight nullable delete and edit results that default to null when
 * absent, plus one required Boolean that has no default.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonClass

/**
 * Lets Moshi read and write this class through ResultJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Result(
    val deleteMyFolderResultListItem: List<DeleteMyFolderResultListItem>? = null,
    val deleteMyRouteResultListItem: List<DeleteMyRouteResultListItem>? = null,
    val deleteLanraZoResultListItem: List<DeleteLanraZoResultListItem>? = null,
    val editMyFolderResultListItem: List<EditMyFolderResultListItem>? = null,
    val editMyHomeResult: EditMyHomeResult? = null,
    val editMyRouteResultListItem: List<EditMyRouteResultListItem>? = null,
    val editLanraZoResultListItem: List<EditLanraZoResultListItem>? = null,
    val editSpotHistoryResultList: List<EditSpotHistoryResultListItem>? = null,
    val isMyhomeDeleteResult: Boolean,
)
