/*
 * Pairs each distance-check status constant with its wire string.
 */
package com.sysazo.value.routecreate

enum class CheckRouteDistanceStatusType(val status: String) {
    DEFAULT("default"),
    COMMON("common"),
    TOO_LONG("too-long")
}
