// Stand-in for Fetch2 (com.tonyodev.fetch2): what to download (url) to where (file). Its id is derived
// from the url and the file, so the same pair always gives the same id.
package com.tonyodev.fetch2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Lacks Fetch2's extras, enqueue action, identifier and auto-retry settings of a request.
 */
public class Request {
    private final String url;
    private final String file;
    private final int id;
    private final Map<String, String> headers = new HashMap<>();
    private Priority priority = Priority.NORMAL;
    private NetworkType networkType = NetworkType.ALL;
    @Nullable
    private String tag;
    private int groupId;

    public Request(@NonNull String url, @NonNull String file) {
        this.url = url;
        this.file = file;
        this.id = url.hashCode() * 31 + file.hashCode();
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getFile() {
        return file;
    }

    public void addHeader(@NonNull String key, @NonNull String value) {
        headers.put(key, value);
    }

    @NonNull
    public Map<String, String> getHeaders() {
        return headers;
    }

    @NonNull
    public Priority getPriority() {
        return priority;
    }

    public void setPriority(@NonNull Priority priority) {
        this.priority = priority;
    }

    @NonNull
    public NetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(@NonNull NetworkType networkType) {
        this.networkType = networkType;
    }

    @Nullable
    public String getTag() {
        return tag;
    }

    public void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
