package map.traffic;

/**
 * 台風の予報期間: how far ahead a typhoon's forecast track and circles reach, three or five days.
 */
public enum RouteSearch {
    THREE_DAYS,
    FIVE_DAYS;
}
