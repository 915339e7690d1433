/*
 * Uploads a request body over HttpURLConnection on a background thread and reports the outcome to
 * a LogPoster on the main thread. doInBackground opens the connection, applies session and
 * provider headers, streams the body, checks the status and lets the callback read the response;
 * failures go into request.error instead of being thrown. onPostExecute reads that error to choose
 * between onComplete and an error message, then clears it.
 */
package net.rentarex;

import android.os.AsyncTask;

import app.util2.NtLog;

import com.sysazo.components.jaltator.a_2;
import com.sysazo.components.jaltator.internal.http.HeaderData;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.jaltator.upload.HttpConnector;
import app.jaltator.upload.LogPoster;

import app.carlocation.HeaderProvider;
import app.carlocation.RouteDataHolder;

public final class HttpTask extends AsyncTask<Void, Void, Object> {

    public final HttpRequest request;
    public final LogPoster callback;

    public HttpTask(HttpRequest request, LogPoster callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Void... voids) {
        final LogPoster callback = this.callback;
        final HttpRequest request = this.request;
        final HttpRequest.RequestOptions options = request.options;

        final URL url = request.url;
        final HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            // Opening happens before the try below, so this failure escapes doInBackground instead
            // of setting request.error.
            throw new RuntimeException(e);
        }
        // setDoOutput makes HttpURLConnection send a body, turning a GET into POST; chunk length 0
        // picks the default chunk size, so the body length need not be known.
        connection.setDoOutput(true);
        connection.setChunkedStreamingMode(0);

        // The 60-second timeouts apply only when options are present; otherwise connection
        // defaults hold.
        if (options != null) {
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);
        }

        if (request.connectionHolder != null) {
            request.connectionHolder.connection = connection;

            // The holder must be an HttpConnector; otherwise this cast throws ClassCastException
            // before anything is sent.
            final HttpConnector holder = (HttpConnector) request.connectionHolder;
            if (holder.session != null) {
                final a_2 session = holder.session;
                if (session.f != null) {
                    for (final HeaderData dataObject : session.f) {
                        final String key = dataObject.c;
                        final String value = dataObject.i;
                        if (value == null) {
                            continue;
                        }
                        holder.connection.setRequestProperty(key, value);
                    }
                }
                final RouteDataHolder deviceInfo = session.g;
                if (deviceInfo != null) {
                    // Provider headers are copied into HeaderData entries and applied like session
                    // headers, skipping null values; a key set twice keeps the later value.
                    final ArrayList<HeaderData> headers = new ArrayList<>();
                    final HeaderProvider headerProvider = deviceInfo.settings.headerProvider;
                    if (headerProvider != null) {
                        final Map<String, String> headerMap = headerProvider.getHeaders();
                        if (headerMap != null) {
                            for (final String headerName : headerMap.keySet()) {
                                headers.add(new HeaderData(headerName, headerMap.get(headerName)));
                            }
                        }
                    }
                    for (final HeaderData header : headers) {
                        final String name = header.c;
                        final String value = header.i;
                        if (value == null) {
                            continue;
                        }
                        holder.connection.setRequestProperty(name, value);
                    }
                }
            }
        }

        // Set after the custom headers, so it replaces any Content-Type they supplied.
        connection.setRequestProperty("Content-Type", "application/octet-stream");

        BufferedOutputStream bufferedOutputStream = null;
        try {
            try {
                bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
                bufferedOutputStream.write(request.body);
                bufferedOutputStream.flush();
            } catch (IOException e) {
                request.error = new HttpError();
                return null;
            } finally {
                // Closing runs in finally; an IOException from close reaches the outer catch as a
                // failed request.
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            }

            // binarySearch returns a negative index for any code except 200 and 206, e.g. 404 or
            // 204, which is recorded as an error.
            if (Arrays.binarySearch(HttpRequest.SUCCESS_CODES, connection.getResponseCode()) < 0) {
                request.error = new HttpError();
                return null;
            }

            final ResponseStream responseStream = HttpRequest.wrapResponse(connection);
            // The onConnect result is what onPostExecute receives; the callback must read the
            // stream here, since finally disconnects right after.
            return callback.onConnect(responseStream);
        } catch (IOException e) {
            request.error = new HttpError();
            return null;
        } catch (Exception e) {
            // Other exceptions are logged and recorded, so onPostExecute reports the failure.
            NtLog.logException("e", e);
            request.error = new HttpError();
            return null;
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        final HttpRequest request = this.request;
        try {
            // Nothing is delivered after cancellation. On error the callback is marked not busy
            // and message 2 carrying the HttpError goes to its handler.
            if (!isCancelled()) {
                final HttpError error = request.error;
                final LogPoster callback = this.callback;
                if (error == null) {
                    callback.onComplete(object);
                } else {
                    callback.busy = false;
                    callback.handler.obtainMessage(2, error).sendToTarget();
                }
            }
        } finally {
            // Clearing in finally empties the error slot even when a callback throws.
            request.error = null;
        }
    }

}
