/*
 * Forwards each MapButtonBase it receives to the handler's handle method.
 */
package app.pager

import mapbutton.MapButtonHandler

class ReceiverCallback(private val receiver: MapButtonHandler) : (MapButtonBase) -> Unit {
    override fun invoke(r: MapButtonBase) {
        receiver.handle(r)
    }
}
