/*
 * Gson-decoded page of published routes plus its paging counts.
 */
package com.sysazo.value.ridersroute.publishedridersroute

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * JSON key routes maps to ridersRouteList, which may be null when decoded.
 */
data class PublishedRidersRouteResponse(
        val limit: Int,
        val offset: Int,
        val total: Int,
        @SerializedName("routes")
        val ridersRouteList: List<PublishedRidersRoute>?
) : Serializable
