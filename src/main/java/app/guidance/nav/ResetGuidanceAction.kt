/*
 * Handles a map result by resetting the guide point index, sending the navigation stop command to
 * the HUD and clearing its started flag.
 */
package app.guidance.nav

import app.map.control.MapResult

class ResetGuidanceAction(private val owner: HudController) : (MapResult<*, *>) -> Unit {
    override fun invoke(t: MapResult<*, *>) {
        // 案内地点インデックスを未設定に戻す
        owner.navState = -1
        owner.sendNaviStopCommand()
        owner.navStarted = false
    }
}
