package offlineevent

/**
 * Checks of the offline data: the local state against the meta, reloading the request info, and a
 * state update after a download broadcast.
 */
enum class OfflineDataCheckEvent {
    CHECK_META,
    LOAD_REQUEST_INFO,
    UPDATE_DOWNLOAD_STATE,
}
