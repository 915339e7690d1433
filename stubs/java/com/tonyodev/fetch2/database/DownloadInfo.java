// Stand-in for Fetch2 (com.tonyodev.fetch2.database.DownloadInfo): the stored, mutable form of a Download
// (one row of the "requests" table).
package com.tonyodev.fetch2.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's class, this one carries no Room entity annotations, so none of its fields
 * is stored.
 */
public class DownloadInfo implements Download {
    private int id;
    private String namespace = "";
    private String url = "";
    private String file = "";
    private int group;
    private Priority priority = Priority.NORMAL;
    private Map<String, String> headers = new HashMap<>();
    private long downloaded;
    private long total = -1L;
    private Status status = Status.NONE;
    private Error error = Error.NONE;
    private NetworkType networkType = NetworkType.ALL;
    private long created = System.currentTimeMillis();
    @Nullable
    private String tag;
    private EnqueueAction enqueueAction = EnqueueAction.REPLACE_EXISTING;
    private long identifier;
    private boolean downloadOnEnqueue = true;
    private Extras extras = new Extras(Collections.<String, String>emptyMap());
    private int autoRetryMaxAttempts;
    private int autoRetryAttempts;
    private long downloadedBytesPerSecond = -1L;

    @Override public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    @NonNull @Override public String getNamespace() { return namespace; }
    public void setNamespace(@NonNull String namespace) { this.namespace = namespace; }

    @NonNull @Override public String getUrl() { return url; }
    public void setUrl(@NonNull String url) { this.url = url; }

    @NonNull @Override public String getFile() { return file; }
    public void setFile(@NonNull String file) { this.file = file; }

    @Override public int getGroup() { return group; }
    public void setGroup(int group) { this.group = group; }

    @NonNull @Override public Priority getPriority() { return priority; }
    public void setPriority(@NonNull Priority priority) { this.priority = priority; }

    @NonNull @Override public Map<String, String> getHeaders() { return headers; }
    public void setHeaders(@NonNull Map<String, String> headers) { this.headers = headers; }

    @Override public long getDownloaded() { return downloaded; }
    public void setDownloaded(long downloaded) { this.downloaded = downloaded; }

    @Override public long getTotal() { return total; }
    public void setTotal(long total) { this.total = total; }

    @NonNull @Override public Status getStatus() { return status; }
    public void setStatus(@NonNull Status status) { this.status = status; }

    @NonNull @Override public Error getError() { return error; }
    public void setError(@NonNull Error error) { this.error = error; }

    @NonNull @Override public NetworkType getNetworkType() { return networkType; }
    public void setNetworkType(@NonNull NetworkType networkType) { this.networkType = networkType; }

    @Override public long getCreated() { return created; }
    public void setCreated(long created) { this.created = created; }

    @Nullable @Override public String getTag() { return tag; }
    public void setTag(@Nullable String tag) { this.tag = tag; }

    @NonNull @Override public EnqueueAction getEnqueueAction() { return enqueueAction; }
    public void setEnqueueAction(@NonNull EnqueueAction enqueueAction) { this.enqueueAction = enqueueAction; }

    @Override public long getIdentifier() { return identifier; }
    public void setIdentifier(long identifier) { this.identifier = identifier; }

    @Override public boolean getDownloadOnEnqueue() { return downloadOnEnqueue; }
    public void setDownloadOnEnqueue(boolean downloadOnEnqueue) { this.downloadOnEnqueue = downloadOnEnqueue; }

    @NonNull @Override public Extras getExtras() { return extras; }
    public void setExtras(@NonNull Extras extras) { this.extras = extras; }

    @Override public int getAutoRetryMaxAttempts() { return autoRetryMaxAttempts; }
    public void setAutoRetryMaxAttempts(int autoRetryMaxAttempts) { this.autoRetryMaxAttempts = autoRetryMaxAttempts; }

    @Override public int getAutoRetryAttempts() { return autoRetryAttempts; }
    public void setAutoRetryAttempts(int autoRetryAttempts) { this.autoRetryAttempts = autoRetryAttempts; }

    public long getDownloadedBytesPerSecond() { return downloadedBytesPerSecond; }
    public void setDownloadedBytesPerSecond(long downloadedBytesPerSecond) { this.downloadedBytesPerSecond = downloadedBytesPerSecond; }

    /** Progress in percent: 100 once complete, -1 while the total is unknown. */
    @Override
    public int z() {
        if (status == Status.COMPLETED) {
            return 100;
        }
        if (total < 1) {
            return -1;
        }
        if (downloaded >= total) {
            return 100;
        }
        return (int) (downloaded * 100 / total);
    }

    @Override
    public long q() {
        return downloadedBytesPerSecond;
    }

    @NonNull
    @Override
    public String toString() {
        return "DownloadInfo{id=" + id + ", namespace=" + namespace + ", url=" + url + ", file=" + file
                + ", status=" + status + ", downloaded=" + downloaded + ", total=" + total + ", tag=" + tag + "}";
    }
}
