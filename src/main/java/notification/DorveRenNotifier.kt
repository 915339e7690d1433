package notification

import android.content.Context
import com.sysazo.auto.BikeAppReceiver
import event.TravelLogEvent

/**
 * Tells the phone app's screens that the car app started or stopped the travel log, through the
 * app's in-process broadcast ([BikeAppReceiver]).
 */
object DorveRenNotifier {

    @JvmStatic
    fun send(context: Context, type: TravelLogEvent.Type) {
        BikeAppReceiver.send(context, type.action)
    }
}
