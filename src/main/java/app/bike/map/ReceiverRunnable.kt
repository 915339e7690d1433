/*
 * Adapts a ReceiveListener to Runnable, calling onReceive when run.
 */
package app.bike.map

class ReceiverRunnable(val receiver: CallbackRegistry.ReceiveListener) : Runnable {

    override fun run() {
        receiver.onReceive()
    }
}
