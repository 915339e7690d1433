/*
 * Moshi-generated JSON body holding the traffic map states; a missing states field yields an empty
 * list.
 */
package com.sysazo.net.response.trafficmap.state

import Pf.a_2
import androidx.annotation.Keep
import com.sysazo.data.trafficmap.states.TrafficMapState
import com.squareup.moshi.JsonClass

@a_2
@Keep
@JsonClass(generateAdapter = true)
data class TrafficMapStateResponse(
    val states: List<TrafficMapState> = emptyList()
)
