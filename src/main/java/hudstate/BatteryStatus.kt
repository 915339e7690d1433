package hudstate

/**
 * The helmet HUD's battery level as it reports it (0 while not connected).
 */
class BatteryStatus(@JvmField val value: Int)
