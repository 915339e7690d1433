package analytics

/**
 * Builds the analytics event names of the car app's ride mode being refused: the trigger (the
 * "Button" press or the "StartUp" of the car app) and the reason (DataSave, Premium, Free; see
 * AutoManager.notAvailableRideModeReasonForFA), in the car app's "AA_" event style.
 */
object AnalyticsEventFactory {
    @JvmStatic
    fun create(trigger: String, reason: String): String = "AA_RideMode_NotAvailable_${trigger}_$reason"
}
