// Stand-in for Fetch2 (com.tonyodev.fetch2): a download's state. z() and q() are the app's obfuscated
// names of getProgress() (percent, -1 while the size is unknown) and getDownloadedBytesPerSecond()
// (-1 while unknown).
package com.tonyodev.fetch2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tonyodev.fetch2core.Extras;

import java.util.Map;

public interface Download {
    int getId();

    @NonNull
    String getNamespace();

    @NonNull
    String getUrl();

    @NonNull
    String getFile();

    int getGroup();

    @NonNull
    Priority getPriority();

    @NonNull
    Map<String, String> getHeaders();

    long getDownloaded();

    long getTotal();

    @NonNull
    Status getStatus();

    @NonNull
    Error getError();

    @NonNull
    NetworkType getNetworkType();

    long getCreated();

    @Nullable
    String getTag();

    @NonNull
    EnqueueAction getEnqueueAction();

    long getIdentifier();

    boolean getDownloadOnEnqueue();

    @NonNull
    Extras getExtras();

    int getAutoRetryMaxAttempts();

    int getAutoRetryAttempts();

    /** Progress in percent, -1 while the total size is unknown. */
    int z();

    /** Download speed in bytes per second, -1 while unknown. */
    long q();
}
