/*
 * Holds a mileage spot's details as parsed from JSON and passed between Android components as a
 * Parcelable. It also turns the spot's weekly and date-specific point rules into display text.
 * Both display methods build one block per entry: a label line, then one line per rule, with blank
 * lines between blocks. Each method returns null when its list is null.
 */
package com.sysazo.local.bike.data.mileage

import android.content.Context
import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Provider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import resources.R

/**
 * Moshi generates the adapter from these annotations. Every property has a default, so a key
 * absent from the JSON parses to null. toData is read from the to_date key.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SpotMileage(
    @Json(name = "beacon_id")
    val beaconId: String? = null,

    @Json(name = "point_group_id")
    val pointGroupId: String? = null,

    val code: String? = null,

    val provider: Provider? = null,

    val name: String? = null,

    val coord: Coord? = null,

    @Json(name = "max_point")
    val maxPoint: Int? = null,

    @Json(name = "from_date")
    val fromDate: String? = null,

    @Json(name = "to_date")
    val toData: String? = null,

    val mileages: List<Mileage>? = null,

    @Json(name = "specific_mileage")
    val specificMileage: List<SpecificMileage>? = null,
) : Parcelable {
    /**
     * The label uses the week found from dayId through MileageWeek.findByCode, so a null dayId
     * leaves the title null.
     */
    fun displayMileage(
        context: Context
    ): String? = mileages?.joinToString(
        separator = "\n\n",
        transform = { mileage ->
            val dayOfWeek = mileage.dayId?.let { MileageWeek.findByCode(it) }
            val title = dayOfWeek?.let { dayOfWeek ->
                context.getString(
                    R.string.mileage_point_label,
                    context.getString(dayOfWeek.weekNameRes)
                )
            }
            val text = mileage.rules?.map { rule ->
                context.getString(
                    R.string.mileage_point_value,
                    rule.startTime,
                    rule.endTime,
                    rule.point,
                )
            }?.joinToString(
                separator = "\n",
            )

            "${title}\n${text}"
        }
    )
    fun displaySpecifyMileage(
        context: Context,
    ): String? = specificMileage?.joinToString(
        separator = "\n\n",
        transform = { mileage ->
            val specificDay = mileage.specificDay?.let {
                // Unlike the weekly version, this fills the label placeholder with the specificDay
                // string itself rather than a week-name resource.
                context.getString(
                    R.string.mileage_point_label,
                    it,
                )
            }
            val text = mileage.rules?.map { rule ->
                context.getString(
                    R.string.mileage_point_value,
                    rule.startTime,
                    rule.endTime,
                    rule.point,
                )
            }?.joinToString(
                separator = "\n",
            )

            "${specificDay}\n${text}"
        }
    )
}
