package request;

/**
 * Where a map data request goes in its handler's waiting list, from LOW to FORCE. A request goes
 * before every waiting request of a lower priority. FORCE requests are never dropped when the list
 * is trimmed to its size limit.
 */
public enum RequestPriority {
    LOW,
    NORMAL,
    HIGH,
    MAX,
    FORCE
}
