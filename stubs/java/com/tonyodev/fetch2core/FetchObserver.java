// Stand-in for Fetch2 core (com.tonyodev.fetch2core.FetchObserver): told of each change of the data it
// was attached to, with the reason.
package com.tonyodev.fetch2core;

import androidx.annotation.NonNull;

public interface FetchObserver<T> {
    void onChanged(@NonNull T data, @NonNull Reason reason);
}
