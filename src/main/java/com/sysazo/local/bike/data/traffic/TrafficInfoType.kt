/*
 * Kinds of traffic information, each bound to the Android color resource id used for its icon; the
 * values are resource ids, not colors.
 */
package com.sysazo.local.bike.data.traffic

import app.res3.R

enum class TrafficInfoType(val iconColorRes: Int) {
    JAM(R.color.traffic_map_text_info_type_color_jam),
    CONGESTION(R.color.traffic_map_text_info_type_color_congestion),
    CLOSURE(R.color.traffic_map_text_info_type_color_closure),
    CHAIN_REGULATION(R.color.traffic_map_text_info_type_color_chain_regulation),
    ACCIDENT(R.color.traffic_map_text_info_type_color_accident),
    REGULATION(R.color.traffic_map_text_info_type_color_regulation)
}
