/*
 * Downloads one synthesized utterance on its own thread using the manager's URL headers. On HTTP
 * 200 it stores the body and several response headers in the manager's cache while holding the
 * manager's lock. For other codes it reads an optional numeric Retry-After. Afterwards, while
 * synchronized on the manager's thread list, it removes itself from that list, updates the
 * manager's shared server-error backoff state and reports the outcome to each listener. If the
 * thread is found interrupted at any checkpoint, it returns without removing itself or notifying
 * anyone.
 */
package com.sysazo.components.texttospeech;

import android.text.TextUtils;

import net.web.SharedLocks;
import app.util2.NtLog;

import java.net.HttpURLConnection;

public final class SpeechDownloadTask extends TtsManager.SynthesisThread {

    public final TtsManager client;
    public final String url;

    public SpeechDownloadTask(
            final TtsManager client,
            final NTTtsParameter parameter,
            final SynthesisListener listener, String url
    ) {
        super(parameter, listener);
        this.client = client;
        this.url = url;
    }

    @Override
    public final void run() {
        if (isInterrupted()) {
            return;
        }

        // wait until the shared lock is free
        synchronized (SharedLocks.lock) {
        }

        // A value of -1 means no response or no header. An exception resets both to -1, and -1 /
        // 100 is 0 in integer division, so such a failure matches neither the 5xx nor the 4xx
        // branch and is reported as SynthesizeFailedHttp.
        int responseCode = -1;
        int retryAfter = -1;
        final NTTtsParameter requested = parameter;
        HttpURLConnection connection = null;
        try {
            // connect to server
            connection = TtsManager.openConnection2(url, client.headers);
            if (isInterrupted()) {
                return;
            }

            // retrieve response header
            responseCode = connection.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                final int responseVersion;
                // version number to include with cache
                String header = connection.getHeaderField("X-com-sysazo-tts-version");
                // The header must be non-empty and all digits: "12" becomes 12, while a missing
                // header or "v2" becomes -1.
                responseVersion = !TextUtils.isEmpty(header)
                        && TextUtils.isDigitsOnly(header) ? Integer.parseInt(header) : -1;
                // engine to include with cache
                String cacheEngine = connection.getHeaderField("X-com-sysazo-tts-engine");
                // speaker revision number to include with cache
                String cacheSpeakerRevision = connection.getHeaderField("X-com-sysazo-tts-speaker-revision");
                final int responseSpeakerRevision = !TextUtils.isEmpty(cacheSpeakerRevision)
                        && TextUtils.isDigitsOnly(cacheSpeakerRevision) ? Integer.parseInt(cacheSpeakerRevision) : -1;
                // codec type to include with cache
                String cacheCodec = connection.getHeaderField("Content-Type");

                // read data
                byte[] cacheData = TtsManager.readResponseBody(connection);
                if (isInterrupted()) {
                    return;
                }
                // store data in cache
                client.lock.lock();
                try {
                    // If there is no cache, the write is skipped, but success is still reported to
                    // the listeners.
                    if (null != client.cache) {
                        client.cache.writeData(requested,
                                responseVersion,
                                cacheEngine,
                                responseSpeakerRevision,
                                cacheData,
                                cacheCodec
                        );
                    }
                } finally {
                    client.lock.unlock();
                }

            } else {
                // retrieve Retry-After header
                String retryAfterHeader = connection.getHeaderField("Retry-After");
                // Only the delta-seconds form is used; any other form leaves retryAfter at -1.
                if (!TextUtils.isEmpty(retryAfterHeader)
                        && TextUtils.isDigitsOnly(retryAfterHeader)) {
                    retryAfter = Integer.parseInt(retryAfterHeader);
                }
            }
        } catch (Exception e) {
            NtLog.logWarningException("e", e);
            retryAfter = -1;
            responseCode = -1;
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }

        // An interrupted task leaves itself in client.threads and calls no listener.
        if (isInterrupted()) {
            return;
        }

        synchronized (client.threads) {
            // remove this thread from the running threads
            client.threads.remove(this);

            SynthesisListener.SynthesisFailure failureReason = SynthesisListener.SynthesisFailure.SynthesizeFailedHttp;
            // For example, 503 / 100 is 5. Both 5xx codes and 403 start a backoff window, but only
            // when none is already recorded (-1), so an existing window is never extended.
            if (5 == responseCode / 100 || 403 == responseCode) {
                if (-1L == client.lastServerErrorTime) {
                    client.errorIntervalMillis = 300000L; // 5 * 60 * 1000
                    if (-1 != retryAfter) {
                        // Retry-After is given in seconds; 120 becomes 120000 ms and replaces the
                        // 5-minute default.
                        client.errorIntervalMillis = (1000 * retryAfter);
                    }
                    client.lastServerErrorTime = System.currentTimeMillis();
                }
                failureReason = SynthesisListener.SynthesisFailure.SynthesizeFailedServerErrorInterval;
            } else if (4 == responseCode / 100) {
                // Other 4xx codes record the parameter in requestedParameters and report
                // SynthesizeFailedHttp; 403 never reaches this branch.
                client.requestedParameters.add(requested);
            }

            // Listeners run while the thread-list monitor is held, so a slow listener delays other
            // threads that need that monitor.
            for (SynthesisListener listener : listeners) {
                if (HttpURLConnection.HTTP_OK == responseCode) {
                    listener.onSuccess(requested);
                } else {
                    listener.onFailure(failureReason);
                }
            }
        }
    }
}
