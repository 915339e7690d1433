/*
 * Kinds of road structure a section can describe: tunnel or bridge.
 */
package com.sysazo.local.bike.data.winddisaster

enum class RoadStructType {
    TUNNEL,
    BRIDGE,
}
