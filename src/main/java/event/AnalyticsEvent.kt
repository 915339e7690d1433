package event

/**
 * One analytics record for the app's event reporters: its [type], the record as JSON ([data]) and the [action] it
 * belongs to. PoiSearchLogger sends the rider's choice in a spot search this way.
 */
class AnalyticsEvent(
    val type: AnalyticsEventType,
    val data: String,
    val action: AnalyticsAction,
) : events.AnalyticsEvent
