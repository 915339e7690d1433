package com.sysazo.components.routesearch.guidance;

import app.util2.NtLog;

import com.sysazo.components.routesearch.search.ResultHolder;

import network.NetworkRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipDownloadCallback extends NetworkRequest.SuccessListener {
    public final GuidanceDownloadTask downloader;

    public ZipDownloadCallback(GuidanceDownloadTask task) {
        this.downloader = task;
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultHolder resultHolder = (ResultHolder) obj;
        long requestId = resultHolder.timestamp;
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
            if (resultHolder.value instanceof InputStream) {
                try {
                    ((InputStream) resultHolder.value).close();
                } catch (IOException e) {
                    NtLog.logWarningException("h", e);
                }
            }
            return;
        }
        InputStream inputStream = (InputStream) resultHolder.value;
        ZipInputStream zipStream = new ZipInputStream(inputStream);
        try {
            while (true) {
                // Each entry is read fully into memory in 8 KB chunks before being passed to
                // saveZipEntry. An exception ends the loop, and entries saved before it are kept.
                ZipEntry entry = zipStream.getNextEntry();
                if (entry == null) {
                    break;
                }
                String name = entry.getName();
                ByteArrayOutputStream entryStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = zipStream.read(buffer, 0, buffer.length);
                    if (read == -1) {
                        break;
                    }
                    entryStream.write(buffer, 0, read);
                }
                byte[] data = entryStream.toByteArray();
                downloadTask.saveZipEntry(name, data);
                zipStream.closeEntry();
            }
        } catch (Exception e) {
            NtLog.logWarningException("h", e);
        } finally {
            // Requested voice names are removed from the name map under the task lock, whether
            // extraction finished or not.
            synchronized (GuidanceDownloadTask.lock) {
                ArrayList<String> names = downloadTask.requestedVoiceNames;
                if (names != null && downloadTask.mVoiceNameMap != null) {
                    for (String voiceName : names) {
                        downloadTask.mVoiceNameMap.remove(voiceName);
                    }
                }
            }
            try {
                zipStream.close();
            } catch (IOException e) {
                NtLog.logWarningException("h", e);
            }
        }
        this.downloader.markFailed();
        // Removes by position, using the index found above.
        this.downloader.pendingRequestIds.remove(index);
    }
}
