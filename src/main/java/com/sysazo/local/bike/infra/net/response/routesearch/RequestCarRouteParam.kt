/*
 * Turns the route options set on an NTCarSection into one request string, such as
 * "smic.tunnel_avoidance:1". Each true flag adds its enum value, and the narrow-road setting adds
 * at most one of its two values. The parts are joined with dots in a fixed order: ETC, smart IC,
 * ferry, narrow road, tunnel. If no option is set, the result is null rather than an empty string.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.sysazo.components.routesearch.search.NTCarSection

/**利用回避経路の種別*/
enum class RequestCarRouteParam(val value: String) {
    /**ETC-ONLY ゲートを経由しないルートを探す（回避）*/
    AVOID_ETC("avoid_etc"),

    /**スマートICをより考慮したルートを探す*/
    SMART_IC("smic"),

    /**フェリーをより利用するルートを探す*/
    FERRY_MORE("ferry_more"),

    /**狭路をより避けるルートを探す*/
    NARROW_PATH_LESS_USE("narrow_path_less_use"),

    /**狭路をより使用するルートを探す*/
    NARROW_PATH_USE("narrow_path_use"),

    /**トンネル回避*/
    TUNNEL_AVOIDANCE("tunnel_avoidance:1");

    companion object {
        /**
         * Reads the section flags only and keeps no state, so each call builds a fresh list.
         */
        fun createCarRouteParam(section: NTCarSection): String? {
            val carRouteParams = mutableListOf<RequestCarRouteParam>()

            // 回避
            if (section.isETCOnlyTollgateAvoidance) {
                carRouteParams.add(AVOID_ETC)
            }

            // スマートIC
            if (section.smartIC) {
                carRouteParams.add(SMART_IC)
            }

            // フェリー優先
            if (section.ferry) {
                carRouteParams.add(FERRY_MORE)
            }

            // 狭路
            when (section.unwarrantedRoadRestriction) {
                // NONE adds nothing, so the string has no narrow-road part.
                NTCarSection.UnwarrantedRoadRestriction.NONE -> {}
                NTCarSection.UnwarrantedRoadRestriction.AVOIDANCE -> {
                    // 狭い道を避ける
                    carRouteParams.add(NARROW_PATH_LESS_USE)
                }
                NTCarSection.UnwarrantedRoadRestriction.PRIORITY -> {
                    // 狭い道路優先
                    carRouteParams.add(NARROW_PATH_USE)
                }
            }

            // トンネル回避
            if (section.isTunnelAvoidance) {
                carRouteParams.add(TUNNEL_AVOIDANCE)
            }

            // A section with every flag off returns null. The caller must treat null as "no
            // options".
            return if (carRouteParams.isEmpty()) {
                null
            } else {
                // For example, with ferry and AVOIDANCE set the result is
                // "ferry_more.narrow_path_less_use".
                carRouteParams.joinToString(".") { it.value }
            }
        }
    }
}
