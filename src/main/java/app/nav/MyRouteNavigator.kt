/*
 * Screen callbacks for leaving, showing a message, or receiving loaded route points.
 */
package app.nav

import com.sysazo.local.bike.data.Spot

interface MyRouteNavigator {
    fun goBack(messageId: Int? = null)
    fun showMessage(messageId: Int)
    fun onRoutePointsLoaded(target: Spot, viaList: List<Spot>)
}
