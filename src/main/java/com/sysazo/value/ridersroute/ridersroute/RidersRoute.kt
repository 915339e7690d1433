/*
 * Describes one rider's route as decoded from snake_case JSON by Gson: identifiers, visibility,
 * title and text, file paths, distance, required time, fare, displacement, start and end names
 * with coordinates, timestamps and a favorite count.
 */
package com.sysazo.value.ridersroute.ridersroute

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Coordinates and timestamps stay raw strings and displacement a plain Int, so any parsing is left
 * to readers; author, description and both paths are the only nullable fields, and unannotated
 * properties use their own names as JSON keys.
 */
data class RidersRoute(
        @SerializedName("route_key")
        val routeKey: Int,
        @SerializedName("service_type")
        val serviceType: String,
        @SerializedName("public_route_id")
        val publicRouteId: String,
        @SerializedName("sysazo_id")
        val sysazoId: String,
        @SerializedName("author")
        val author: String?,
        @SerializedName("is_public")
        val _isPublic: Boolean,
        val title: String,
        val description: String?,
        @SerializedName("route_path")
        val routePath: String?,
        @SerializedName("thumbnail_path")
        val thumbnailPath: String?,
        val distance: Double,
        @SerializedName("time_required")
        val timeRequired: Int,
        val fare: Int,
        val displacement: Int,
        @SerializedName("org_name")
        val orgName: String,
        @SerializedName("org_latlng")
        val orgLatLng: String,
        @SerializedName("dest_name")
        val destName: String,
        @SerializedName("dest_latlng")
        val destLatLng: String,
        @SerializedName("register_time")
        val registerTime: String,
        @SerializedName("update_time")
        val updateTime: String,
        @SerializedName("favorite_count")
        val favoriteCount: Int
) : Serializable
