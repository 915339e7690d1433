/*
 * Names the scheme "sysazo", the authority "totalnavisearch" and the query keys of a total navi
 * search URI: start and goal latitude, longitude and name, a goal spot id, and g_adv_id. Every
 * constant is private to the companion object.
 */
package com.sysazo.local.bike.data.intent

class TotalNaviIntentActionConfig {
    companion object {
        private const val INTENT_AUTHORITY = "totalnavisearch"
        private const val INTENT_SCHEME = "sysazo"
        private const val INTENT_QUERY_START_LAT = "s_lat"
        private const val INTENT_QUERY_START_LON = "s_lon"
        private const val INTENT_QUERY_START_NAME = "s_name"
        private const val INTENT_QUERY_GOAL_LAT = "g_lat"
        private const val INTENT_QUERY_GOAL_LON = "g_lon"
        private const val INTENT_QUERY_GOAL_NAME = "g_name"
        private const val INTENT_QUERY_GOAL_SPOT_ID = "g_spot_id"
        private const val INTENT_QUERY_ADV_ID = "g_adv_id"
    }
}
