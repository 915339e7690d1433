package hudstate

/**
 * Whether the helmet HUD takes commands: 1 when it does, 0 when it does not.
 */
class SendAvailability(@JvmField val value: Int)
