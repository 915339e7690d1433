package app.rainfall

/**
 * Hears the rainfall time bar: onStop2 is called when the bar stops, and the rainfall at the
 * current location is then requested (WeatherViewModel).
 */
interface RainfallListener {
    fun onStop2()
}
