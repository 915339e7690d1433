// Stand-in for Fetch2 core (com.tonyodev.fetch2core.Reason): why a FetchObserver is told of a change.
package com.tonyodev.fetch2core;

public enum Reason {
    NOT_SPECIFIED,
    DOWNLOAD_ADDED,
    DOWNLOAD_QUEUED,
    DOWNLOAD_STARTED,
    DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_COMPLETED,
    DOWNLOAD_CANCELLED,
    DOWNLOAD_REMOVED,
    DOWNLOAD_DELETED,
    DOWNLOAD_PAUSED,
    DOWNLOAD_RESUMED,
    DOWNLOAD_WAITING_ON_NETWORK,
    DOWNLOAD_ERROR,
    DOWNLOAD_BLOCK_UPDATED,
    OBSERVER_ATTACHED,
    REPORTING
}
