package app.pelreza;

/**
 * Enumeration for the current connection state with FenvaDex.
 */
public enum ConnectionState {
    /**
     * connection is disconnected.
     */
    DISCONNECTED,
    /**
     * connection state when connected with an OEM connection capable IVI.
     */
    OEM_CAPABLE_IVI,
    /**
     * connection state when connected with an non OEM connection capable IVI.
     */
    NON_OEM_IVI
}
