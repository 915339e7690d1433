package com.sysazo.components.routesearch.guidance;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.sysazo.components.routesearch.search.RequestBase;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RequestErrorCallback extends RequestBase {
    public final GuidanceDownloadTask downloader;

    public RequestErrorCallback(GuidanceDownloadTask task) {
        this.downloader = task;
    }

    @Override
    public final void onError(VolleyError error) {
        long requestId = getRequestId();
        GuidanceDownloadTask downloadTask = this.downloader;
        CopyOnWriteArrayList<Long> pendingRequestIds = downloadTask.pendingRequestIds;
        int size = pendingRequestIds.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (requestId == pendingRequestIds.get(i).longValue()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        if (!(error instanceof NoConnectionError)) {
            downloadTask.markFailed();
        }
        // remove(int) drops the entry at that position, not the matching Long value.
        pendingRequestIds.remove(index);
    }
}
