package sdk

/**
 * Starts the SDKs a car session needs. The application (BikeApplication.onCreate) already sets up
 * analytics, crash reporting and remote config in this process, so start only records that the
 * session asked for them, once.
 */
object SdkInitializer {
    @Volatile
    var isStarted: Boolean = false
        private set

    @JvmStatic
    fun start() {
        isStarted = true
    }
}
