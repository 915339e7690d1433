/*
 * Holds route-search parameters read from JSON. Every field is optional and defaults to null, and
 * @Json maps the snake_case keys. Fields whose JSON type may vary are kept as Any?, and the
 * properties below convert them through toLenientInt and toLenientBoolean.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteDetailParameters(
    @Json(name = "route_type")
    val routeType: String? = null,
    val basis: String? = null,
    @Json(name = "base_time")
    val baseTime: String? = null,
    val displacement: Any? = null,
    @Json(name = "smart_ic")
    val smartIc: Any? = null,
    val etc: Any? = null,
    val ferry: Any? = null,
    @Json(name = "use_traffic")
    val useTraffic: Any? = null,
    val tandem: Any? = null,
    @Json(name = "narrow_path_less_use")
    val narrowPathLessUse: Any? = null,
) {
    /**
     * None of these getters has a backing field, so the conversion runs again on every read of the
     * current raw value.
     */
    val displacementValue: Int? get() = displacement.toLenientInt()
    val smartIcValue: Boolean? get() = smartIc.toLenientBoolean()
    val etcValue: Boolean? get() = etc.toLenientBoolean()
    val ferryValue: Boolean? get() = ferry.toLenientBoolean()
    val useTrafficValue: Boolean? get() = useTraffic.toLenientBoolean()
    val tandemValue: Boolean? get() = tandem.toLenientBoolean()
    val narrowPathLessUseValue: Boolean? get() = narrowPathLessUse.toLenientBoolean()
}
