package app.navi.guidance2;

/**
 * 案内状態. Sent with each guidance update: the start, passing a guide point, a via point or a
 * target point, and arrival.
 *
 * GuidanceEventRelay refreshes the navigation state by ordinal (2 and 3), so the order must not
 * change.
 */
public enum GuideStatus {
    GUIDE_STATUS_NONE,
    GUIDE_STATUS_START,
    GUIDE_STATUS_PASSPOINT,
    GUIDE_STATUS_PASSVIAPOINT,
    GUIDE_STATUS_PASSTARGETPOINT,
    GUIDE_STATUS_ARRIVAL
}
