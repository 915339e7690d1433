/*
 * Immutable map URL, direction, optional name and enabled flag, held together.
 */
package app.resource2

import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.map.MapUrl

class MapState(
    val mapUrl: MapUrl,
    val direction: MapDirection,
    val name: String?,
    val enabled: Boolean
)
