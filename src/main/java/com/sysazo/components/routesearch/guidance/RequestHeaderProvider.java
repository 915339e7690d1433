package com.sysazo.components.routesearch.guidance;

import web.WebHeaderListener;

import java.util.Map;

/**
 * Headers are read from the task's current request on each call, not captured at construction.
 */
public final class RequestHeaderProvider implements WebHeaderListener {
    public final GuidanceDownloadTask downloader;

    public RequestHeaderProvider(GuidanceDownloadTask task) {
        this.downloader = task;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.downloader.request.getHeaders();
    }
}
