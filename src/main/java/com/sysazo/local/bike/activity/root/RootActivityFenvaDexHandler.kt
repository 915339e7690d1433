package com.sysazo.local.bike.activity.root

/**
 * The root screen's side of the mySPIN (bike display) connection. It is enabled while the display
 * is connected; the phone's back button is then left to the display's own focus control. The
 * connection callbacks set it; until a display connects it stays disabled.
 */
class RootActivityFenvaDexHandler {
    var isEnabled: Boolean = false
}
