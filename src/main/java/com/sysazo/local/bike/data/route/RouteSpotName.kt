/*
 * Names the kinds of route spot with their Japanese display labels; home and office also build a
 * key from the saved area's latitude, longitude and a one-letter id.
 */
package com.sysazo.local.bike.data.route

import com.sysazo.local.bike.data.my.MyArea

sealed class RouteSpotName(val name: String) {
    object Current : RouteSpotName("現在地")

    object MyHome : RouteSpotName("自宅") {
        const val id = "h"

        /**
         * Shared state on the object; stays null until encryptedNameInit gets an area with both
         * latitude and longitude.
         */
        var encryptedName: String? = null

        fun encryptedNameInit(myArea: MyArea?) {
            // Cleared first so that a missing area or coordinate leaves no value from an earlier
            // call.
            encryptedName = null
            if (myArea == null) return
            val areaLat = myArea.areaLat ?: return
            val areaLon = myArea.areaLon ?: return
            // Joined with no separator, e.g. values printing as 35.6 and 139.7 give "35.6139.7h".
            encryptedName = "${areaLat}${areaLon}${id}"
        }
    }

    object MyOffice : RouteSpotName("職場") {
        const val id = "o"

        var encryptedName: String? = null

        fun encryptedNameInit(myArea: MyArea?) {
            encryptedName = null
            if (myArea == null) return
            val areaLat = myArea.areaLat ?: return
            val areaLon = myArea.areaLon ?: return
            // Built as for MyHome, but ending in "o".
            encryptedName = "${areaLat}${areaLon}${id}"
        }
    }

    object Unknown : RouteSpotName("指定した地点")
}
