package app.compose

import com.sysazo.naviparts.view.map.widget.compose.VicsTimeButtonView

/**
 * Forwards the handler unchanged to the view's onVicsTimeClick property.
 */
fun VicsTimeButtonView.bindVicsTimeClick(onVicsTimeClick: () -> Unit) {
    this.onVicsTimeClick = onVicsTimeClick
}
