package offlineevent

/**
 * Requests to, and answers from, the offline data download service.
 */
enum class DownloadServiceEvent {
    START,
    STARTED,
    STOP,
    NO_WORKING,
}
