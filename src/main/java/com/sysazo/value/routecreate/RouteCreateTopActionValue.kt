/*
 * Holds the spots for a route-create top action, and each Spot turns itself into a new SpotValue
 * through toSpotValue. The conversion copies fields across and wraps category codes and the
 * priority number in their typed forms.
 */
package com.sysazo.value.routecreate

import com.squareup.moshi.JsonClass as JsonClassAnnotation
import priority.RoutePriorityType
import com.google.gson.annotations.SerializedName
import com.sysazo.value.Coordinate
import com.sysazo.value.SpotCategoryValue
import com.sysazo.value.SpotValue
import java.io.Serializable

@JsonClassAnnotation(generateAdapter = true)
data class RouteCreateTopActionValue(
    val spots: List<Spot>
) : Serializable {

    data class Spot(
        @SerializedName("spot_name")
        val spotName: String,
        @SerializedName("spot_code")
        val spotCode: String? = null,
        @SerializedName("spot_id")
        val spotId: String? = null,
        @SerializedName("address_code")
        val addressCode: String? = null,
        @SerializedName("prov_id")
        val provId: String? = null,
        val coord: Coordinate,
        val categories: List<String>? = null,
        @SerializedName("node_id")
        val nodeId: String? = null,
        @SerializedName("individual_priority")
        val individualPriority: Int? = null,
        @SerializedName("intersection_id")
        val intersectionId: String? = null
    ) : Serializable {
        fun toSpotValue(): SpotValue = SpotValue().apply {
            name = spotName
            privateSpotCode = this@Spot.spotCode
            setSpotId(this@Spot.spotId)
            // The this@Spot qualifier is needed because inside apply an unqualified addressCode
            // resolves to the SpotValue's own property.
            addressCode = this@Spot.addressCode
            setProvId(this@Spot.provId)
            coord = this@Spot.coord
            // Each code becomes a new SpotCategoryValue with only code set, so a null list stays
            // null and an empty list stays empty.
            categories = this@Spot.categories?.map { SpotCategoryValue().apply { code = it } }
            nodeId = this@Spot.nodeId
            // The setter runs only when a priority is present, so 2 becomes
            // RoutePriorityType.fromValue(2), while null skips the call entirely.
            this@Spot.individualPriority?.let { setIndividualPriority(RoutePriorityType.fromValue(it)) }
            intersectionId = this@Spot.intersectionId
        }
    }
}
