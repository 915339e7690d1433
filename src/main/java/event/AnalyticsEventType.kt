package event

/** The kinds of [AnalyticsEvent] the app sends. */
enum class AnalyticsEventType {
    /** A spot chosen from a spot search's results. */
    POI_SEARCH,
}
