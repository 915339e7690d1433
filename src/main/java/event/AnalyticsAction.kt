package event

/** What an [AnalyticsEvent] is collected for. */
enum class AnalyticsAction {
    /** Improving the spot search. */
    POI_SEARCH_IMPROVE,
}
