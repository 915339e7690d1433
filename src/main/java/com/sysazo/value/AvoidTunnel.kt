/*
 * A serializable tunnel entry keyed by road name. findTunnelByName returns the first entry whose
 * officialRoadName equals the given name, or null when the name is empty, the list is empty or
 * nothing matches.
 */
package com.sysazo.value

import android.text.TextUtils
import java.io.Serializable

data class AvoidTunnel(
    val officialRoadName: String? = null,
    val minTunnelDistance: Int = 0,
    val label: String? = null,
) : Serializable {
    companion object {
        @JvmStatic
        fun findTunnelByName(
            avoidTunnelList: List<AvoidTunnel>,
            officialRoadName: String,
        ): AvoidTunnel? = if (officialRoadName.isEmpty() || avoidTunnelList.isEmpty()) {
            null
        } else {
            avoidTunnelList.firstOrNull {
                TextUtils.equals(it.officialRoadName, officialRoadName)
            }
        }
    }
}
