package events

/**
 * An event the app hands to EventDispatcher, which passes it on to every registered reporter.
 */
interface AnalyticsEvent
