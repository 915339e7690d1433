/*
 * Binds a click handler onto the view; a null handler keeps the current one.
 */
package app.bike.ui

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView

fun TextButtonMainHighFilledView.setOnClickButton(function: (() -> Unit)?) {
    if (function == null) return
    onClickButton = function
}
