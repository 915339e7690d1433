// Stand-in for Fetch2 (com.tonyodev.fetch2): a small downloader. One instance per namespace; enqueued
// requests are fetched one at a time over HttpURLConnection into their files, and the listeners are told
// of each step (added, queued, started, progress, completed / error / cancelled / removed) on the main
// thread. Records live in memory only.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fetch {
    private static final Map<String, Fetch> instances = new HashMap<>();
    /**
     * Fixed at half a second here, whereas the library takes the progress reporting interval from
     * FetchConfiguration.
     */
    private static final long PROGRESS_INTERVAL_MS = 500L;

    private final FetchConfiguration configuration;
    private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    private final Map<Integer, Set<FetchObserver<Download>>> observers = new HashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Fetch(@NonNull FetchConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The instance of the configuration's namespace, made on first use. */
    @NonNull
    public static Fetch getInstance(@NonNull FetchConfiguration configuration) {
        synchronized (instances) {
            Fetch fetch = instances.get(configuration.getNamespace());
            if (fetch == null) {
                fetch = new Fetch(configuration);
                instances.put(configuration.getNamespace(), fetch);
            }
            return fetch;
        }
    }

    /** This stand-in is never closed. */
    public boolean isClosed() {
        return false;
    }

    @NonNull
    public String getNamespace() {
        return configuration.getNamespace();
    }

    @NonNull
    public Fetch addListener(@NonNull FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    @NonNull
    public Fetch removeListener(@NonNull FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** Records the request (replacing a record of the same id) and queues its download. */
    @NonNull
    public Fetch enqueue(@NonNull Request request) {
        final DownloadInfo info = new DownloadInfo();
        info.setId(request.getId());
        info.setNamespace(getNamespace());
        info.setUrl(request.getUrl());
        info.setFile(request.getFile());
        info.setGroup(request.getGroupId());
        info.setPriority(request.getPriority());
        info.setHeaders(new HashMap<>(request.getHeaders()));
        // Network type and priority are only copied: unlike the library, this stub neither waits
        // for a matching network nor orders the queue by priority.
        info.setNetworkType(request.getNetworkType());
        info.setTag(request.getTag());
        info.setStatus(Status.ADDED);
        synchronized (downloads) {
            downloads.put(info.getId(), info);
        }
        notifyListeners(info, Status.ADDED, null, null);
        info.setStatus(Status.QUEUED);
        notifyListeners(info, Status.QUEUED, null, null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        });
        return this;
    }

    /** The downloads known to this namespace, oldest first. */
    @NonNull
    public List<Download> getDownloads() {
        synchronized (downloads) {
            return new ArrayList<Download>(downloads.values());
        }
    }

    /** Forgets the download (a running one stops); its file stays. */
    @NonNull
    public Fetch remove(int id) {
        DownloadInfo info;
        synchronized (downloads) {
            info = downloads.remove(id);
        }
        if (info != null) {
            info.setStatus(Status.REMOVED);
            notifyListeners(info, Status.REMOVED, null, null);
        }
        return this;
    }

    /** Forgets the download (a running one stops) and deletes its file. */
    @NonNull
    public Fetch delete(int id) {
        DownloadInfo info;
        synchronized (downloads) {
            info = downloads.remove(id);
        }
        if (info != null) {
            info.setStatus(Status.DELETED);
            new File(info.getFile()).delete();
            notifyListeners(info, Status.DELETED, null, null);
        }
        return this;
    }

    /** Forgets every download of this namespace and deletes their files. */
    @NonNull
    public Fetch deleteAll() {
        List<Download> all = getDownloads();
        for (Download download : all) {
            delete(download.getId());
        }
        return this;
    }

    /** The observers are told of every later change of the download with this id. */
    @NonNull
    @SafeVarargs
    public final Fetch attachFetchObserversForDownload(int downloadId, @NonNull FetchObserver<Download>... fetchObservers) {
        synchronized (observers) {
            Set<FetchObserver<Download>> set = observers.get(downloadId);
            if (set == null) {
                set = new CopyOnWriteArraySet<>();
                observers.put(downloadId, set);
            }
            for (FetchObserver<Download> observer : fetchObservers) {
                set.add(observer);
            }
        }
        return this;
    }

    /** Forgets every download of this namespace; files stay. */
    @NonNull
    public Fetch removeAll() {
        List<Download> all = getDownloads();
        for (Download download : all) {
            remove(download.getId());
        }
        return this;
    }

    private boolean isKnown(DownloadInfo info) {
        synchronized (downloads) {
            return downloads.get(info.getId()) == info;
        }
    }

    private void download(@NonNull DownloadInfo info) {
        if (!isKnown(info)) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            for (Map.Entry<String, String> header : info.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                fail(info, Error.HTTP_NOT_FOUND, null);
                return;
            }
            if (code < 200 || code >= 300) {
                fail(info, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code));
                return;
            }
            info.setTotal(connection.getContentLengthLong());
            info.setDownloaded(0L);
            info.setStatus(Status.DOWNLOADING);
            notifyListeners(info, Status.DOWNLOADING, null, null);
            File file = new File(info.getFile());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                fail(info, Error.FILE_NOT_CREATED, null);
                return;
            }
            long start = System.currentTimeMillis();
            long lastReport = start;
            // There is no resuming: each run rewrites the file from its first byte, whereas the
            // library can continue a partial download, and the auto-retry counts are never used.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (!isKnown(info)) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    info.setDownloaded(info.getDownloaded() + read);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        long elapsed = Math.max(1L, now - start);
                        info.setDownloadedBytesPerSecond(info.getDownloaded() * 1000L / elapsed);
                        notifyListeners(info, null, null, null);
                    }
                }
            }
            if (!isKnown(info)) {
                return;
            }
            if (info.getTotal() < 1) {
                info.setTotal(info.getDownloaded());
            }
            long elapsed = Math.max(1L, System.currentTimeMillis() - start);
            info.setDownloadedBytesPerSecond(info.getDownloaded() * 1000L / elapsed);
            notifyListeners(info, null, null, null);
            info.setStatus(Status.COMPLETED);
            notifyListeners(info, Status.COMPLETED, null, null);
        } catch (UnknownHostException e) {
            fail(info, Error.UNKNOWN_HOST, e);
        } catch (SocketTimeoutException e) {
            fail(info, Error.CONNECTION_TIMED_OUT, e);
        } catch (IOException | RuntimeException e) {
            fail(info, Error.UNKNOWN, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(@NonNull DownloadInfo info, @NonNull Error error, @Nullable Throwable throwable) {
        if (!isKnown(info)) {
            return;
        }
        info.setError(error);
        info.setStatus(Status.FAILED);
        notifyListeners(info, Status.FAILED, error, throwable);
    }

    /** status null means a progress report. */
    private void notifyListeners(@NonNull final DownloadInfo info, @Nullable final Status status,
                                 @Nullable final Error error, @Nullable final Throwable throwable) {
        final long bytesPerSecond = info.q();
        final long eta = bytesPerSecond > 0 && info.getTotal() > 0
                ? (info.getTotal() - info.getDownloaded()) * 1000L / bytesPerSecond : -1L;
        final Set<FetchObserver<Download>> attached;
        synchronized (observers) {
            attached = observers.get(info.getId());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (attached != null) {
                    Reason reason = reasonOf(status);
                    for (FetchObserver<Download> observer : attached) {
                        observer.onChanged(info, reason);
                    }
                }
                for (FetchListener listener : listeners) {
                    if (status == null) {
                        listener.onProgress(info, eta, bytesPerSecond);
                        continue;
                    }
                    // The library's onQueued and onStarted take more arguments (a
                    // waiting-on-network flag, download blocks) than this stub's listener offers.
                    switch (status) {
                        case ADDED: listener.onAdded(info); break;
                        case QUEUED: listener.onQueued(info); break;
                        case DOWNLOADING: listener.onStarted(info); break;
                        case COMPLETED: listener.onCompleted(info); break;
                        case FAILED: listener.onError(info, error != null ? error : Error.UNKNOWN, throwable); break;
                        case CANCELLED: listener.onCancelled(info); break;
                        // A deletion reaches onRemoved here, while the library reports it through
                        // onDeleted.
                        case REMOVED:
                        case DELETED: listener.onRemoved(info); break;
                        default: break;
                    }
                }
            }
        });
    }

    private static Reason reasonOf(@Nullable Status status) {
        if (status == null) {
            return Reason.DOWNLOAD_PROGRESS_CHANGED;
        }
        switch (status) {
            case ADDED: return Reason.DOWNLOAD_ADDED;
            case QUEUED: return Reason.DOWNLOAD_QUEUED;
            case DOWNLOADING: return Reason.DOWNLOAD_STARTED;
            case COMPLETED: return Reason.DOWNLOAD_COMPLETED;
            case FAILED: return Reason.DOWNLOAD_ERROR;
            case CANCELLED: return Reason.DOWNLOAD_CANCELLED;
            case REMOVED: return Reason.DOWNLOAD_REMOVED;
            case DELETED: return Reason.DOWNLOAD_DELETED;
            default: return Reason.NOT_SPECIFIED;
        }
    }
}
