package hudmodel

import hudstate.BatteryStatus
import hudstate.SendAvailability

/**
 * The helmet HUD's current state: its battery level and whether it takes commands. A new state is
 * made from a [Builder]; a fresh builder starts at battery 0 and not available.
 */
class HlHudStateModel(@JvmField val state: Builder) {

    /** The battery level of [state]. */
    val batteryLevel: Int
        get() = state.batteryStatus.value

    class Builder {
        @JvmField
        var batteryStatus: BatteryStatus = BatteryStatus(0)

        @JvmField
        var sendAvailability: SendAvailability = SendAvailability(0)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
