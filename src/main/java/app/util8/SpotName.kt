/*
 * Turns a passing point's stored spot name into display text, replacing the encrypted home and
 * office names with their plain names.
 */
package app.util8

import app.guidepoint.PassingPoint
import com.sysazo.local.bike.data.route.RouteSpotName

fun PassingPoint.getSpotDisplayName(): String {
    val spotName = this.spotName ?: ""
    return when (spotName) {
        RouteSpotName.MyHome.encryptedName -> {
            RouteSpotName.MyHome.name
        }
        RouteSpotName.MyOffice.encryptedName -> {
            RouteSpotName.MyOffice.name
        }
        else -> {
            // Any other name is shown as stored, and null becomes an empty string.
            this.spotName ?: ""
        }
    }
}
