package event

/**
 * A change of the travel log made outside the phone's screens (the car app's navigation starting
 * or ending it), told to the phone app by [notification.DorveRenNotifier].
 */
class TravelLogEvent(val type: Type) {

    enum class Type {
        /** The log was started with a navigation. */
        AUTO_START,

        /** The log was stopped when the navigation ended. */
        AUTO_STOP,
        ;

        /** The event name sent in the app's local broadcast. */
        val action: String get() = "ACTION_TRAVEL_LOG_$name"
    }
}
