/*
 * Represents one tenant from JSON that can also be passed between Android components as a
 * Parcelable. Its helpers derive an initial letter, child status, or a map Spot from it.
 */
package com.sysazo.local.bike.data.partnership

import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class TenantPartnership(
    val code: String? = null,
    val name: String? = null,
    val ruby: String? = null,
    val coord: Coord? = null,
    val relation: String? = null,
    val detail: TenantPartnershipDetail? = null
) : Parcelable {
    /**
     * ルビの先頭1文字
     */
    fun initial(): String? = ruby?.firstOrNull()?.toString()

    val isChild: Boolean
        get() = TenantPartnershipType
            .findByType(relation) == TenantPartnershipType.CHILD

    /**
     * Returns null when there are no coordinates, because a Spot is always built with a coord.
     */
    fun toSpot(): Spot? {
        if (coord == null) return null
        return Spot(code = code, name = name, coord = coord)
    }
}
