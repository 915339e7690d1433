/*
 * Direction page types, each pairing a string ID with a title resource.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa.page

import androidx.annotation.StringRes
import com.sysazo.local.bike.R

enum class SapaDetailPageType(val id: String, @StringRes val titleResId: Int) {
    INBOUND("1", R.string.traffic_map_sapa_info_spot_direction_inbound),
    OUTBOUND("2", R.string.traffic_map_sapa_info_spot_direction_outbound);

    companion object {
        fun get(id: String): SapaDetailPageType {
            // Any unknown ID, such as "3", falls back to INBOUND instead of throwing.
            return entries.firstOrNull { it.id == id } ?: INBOUND
        }
    }
}
