package offlineevent

/**
 * What is on disk compared with the requested offline data version.
 */
enum class LocalDataState {
    NOT_DOWNLOADED,
    UNKNOWN_META,
    LATEST,
    DOWNLOADED,
    UPDATE,
}
