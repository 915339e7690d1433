// Stand-in for Fetch2 (com.tonyodev.fetch2): what a Fetch instance reports about its downloads.
package com.tonyodev.fetch2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FetchListener {
    void onAdded(@NonNull Download download);

    void onQueued(@NonNull Download download);

    void onStarted(@NonNull Download download);

    void onProgress(@NonNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(@NonNull Download download);

    void onError(@NonNull Download download, @NonNull Error error, @Nullable Throwable throwable);

    void onCancelled(@NonNull Download download);

    /**
     * Deletions come here too, as this stub has no onDeleted.
     */
    void onRemoved(@NonNull Download download);
}
