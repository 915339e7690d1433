/*
 * Base Volley request that keeps its own success and error listeners and routes their callbacks
 * through an optional EndRequestListener. Volley calls parseNetworkResponse, which wraps the raw
 * NetworkResponse in a ResponseWrapper and defers to the subclass's parseNTNetworkResponse. The
 * wrapper can gunzip the body and build a cache entry from the response headers. Results reach
 * deliverResponse and then SuccessListener, and failures reach ErrorListener, which was also
 * passed to Volley as its error listener. Each listener only runs its callback after
 * setEndRequestListener has given it an EndRequestListener; without one, the result is dropped.
 */
package net.norvivia;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;

import net.web.SharedLocks;
import web.WebHeaderListener;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

public abstract class NetworkRequest2<T> extends Request<T> {
    private static final String TAG = "a";
    /**
     * Kept as well as handed to Volley so that setEndRequestListener can reach it.
     */
    private final ErrorListener mErrorListener;
    /**
     * Returned unchanged by getBody; the short constructor leaves it null.
     */
    private final byte[] mRequestBody;
    private final SuccessListener<T> mSuccessListener;
    private final WebHeaderListener mWebRequestListener;

    /**
     * Receives every success or error callback as a Runnable; the implementation decides where the
     * Runnable runs, or whether it runs at all.
     */
    public interface EndRequestListener {
        void post(Runnable runnable);
    }

    public static final class ResponseWrapper {
        public final NetworkResponse networkResponse;

        public ResponseWrapper(NetworkResponse response) {
            this.networkResponse = response;
        }

        /**
         * Returns the raw data when Content-Encoding is missing or empty, and the inflated bytes
         * when it is gzip (case-insensitive). Returns null when inflating fails, and throws for
         * any other encoding, such as deflate.
         */
        public final byte[] decodeBody() throws UnsupportedEncodingException {
            NetworkResponse response = this.networkResponse;
            String contentEncoding = response.headers.get("Content-Encoding");
            if (TextUtils.isEmpty(contentEncoding)) {
                return response.data;
            }
            if (contentEncoding.equalsIgnoreCase("gzip")) {
                byte[] body = response.data;
                try {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(body);
                    GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[2048];
                    try {
                        while (true) {
                            // Reads in 2048-byte chunks until the stream reports -1, then returns
                            // everything collected so far.
                            int read = gZIPInputStream.read(buffer, 0, 2048);
                            if (read != -1) {
                                byteArrayOutputStream.write(buffer, 0, read);
                            } else {
                                return byteArrayOutputStream.toByteArray();
                            }
                        }
                    } catch (ZipException e) {
                        // A corrupt gzip stream ends here and falls through to return null once
                        // the finally block has closed the stream.
                        e.printStackTrace();
                    } finally {
                        gZIPInputStream.close();
                    }
                } catch (Exception e) {
                    // Also catches IOExceptions, including a bad gzip header rejected by the
                    // GZIPInputStream constructor, so the caller gets null.
                    e.printStackTrace();
                }
                return null;
            }
            throw new UnsupportedEncodingException("Unsupported Content-Encoding : ".concat(contentEncoding));
        }

        /**
         * Builds a Volley cache entry from the response headers, using local time as the base for
         * expiry. Returns null when there are no headers, or when Cache-Control contains no-cache
         * or no-store.
         */
        public final com.android.volley.Cache.Entry toCacheEntry() {
            long serverDate;
            long maxAge;
            long staleWhileRevalidate;
            boolean mustRevalidate;
            boolean hasCacheControl;
            long serverExpires;
            long currentTimeMillis = System.currentTimeMillis();
            NetworkResponse response = this.networkResponse;
            Map<String, String> map = response.headers;
            if (map == null) {
                return null;
            }
            String date = map.get("Date");
            long lastModified = 0;
            if (date != null) {
                serverDate = com.android.volley.toolbox.HttpHeaderParser.parseDateAsEpoch(date);
            } else {
                serverDate = 0;
            }
            String cacheControl = map.get("Cache-Control");
            if (cacheControl != null) {
                // With a limit of 0, trailing empty pieces are dropped, and each directive is
                // trimmed before it is compared.
                String[] split = cacheControl.split(",", 0);
                maxAge = 0;
                staleWhileRevalidate = 0;
                mustRevalidate = false;
                for (int i = 0; i < split.length; i++) {
                    String trim = split[i].trim();
                    if (trim.equals("no-cache") || trim.equals("no-store")) {
                        return null;
                    }
                    if (trim.startsWith("max-age=")) {
                        try {
                            // Skips the 8 characters of "max-age=". A value that does not parse
                            // leaves maxAge at its earlier value, which starts at 0.
                            maxAge = Long.parseLong(trim.substring(8));
                        } catch (Exception unused) {
                        }
                    } else if (trim.startsWith("stale-while-revalidate=")) {
                        try {
                            // Skips the 23 characters of "stale-while-revalidate="; a value that
                            // does not parse is ignored in the same way.
                            staleWhileRevalidate = Long.parseLong(trim.substring(23));
                        } catch (Exception unused2) {
                        }
                    } else if (trim.equals("must-revalidate") || trim.equals("proxy-revalidate")) {
                        // Cancels the stale window, so the hard and soft expiry become equal.
                        mustRevalidate = true;
                    }
                }
                hasCacheControl = true;
            } else {
                maxAge = 0;
                staleWhileRevalidate = 0;
                mustRevalidate = false;
                hasCacheControl = false;
            }
            String expires = map.get("Expires");
            if (expires != null) {
                serverExpires = com.android.volley.toolbox.HttpHeaderParser.parseDateAsEpoch(expires);
            } else {
                serverExpires = 0;
            }
            String lastModifiedHeader = map.get("Last-Modified");
            if (lastModifiedHeader != null) {
                lastModified = com.android.volley.toolbox.HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader);
            }
            String eTag = map.get("ETag");
            long softExpire = 0;
            long finalExpire = 0;
            if (hasCacheControl) {
                // Example: with max-age=60 and stale-while-revalidate=30, softTtl is now+60000 and
                // ttl is now+90000. If must-revalidate is also present, both are now+60000.
                softExpire = currentTimeMillis + (maxAge * 1000);
                finalExpire = softExpire;
                if (!mustRevalidate) {
                    finalExpire += staleWhileRevalidate * 1000;
                }
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                softExpire = currentTimeMillis + (serverExpires - serverDate);
                finalExpire = softExpire;
            }
            com.android.volley.Cache.Entry entry = new com.android.volley.Cache.Entry();
            entry.data = response.data;
            entry.etag = eTag;
            entry.softTtl = softExpire;
            entry.ttl = finalExpire;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.responseHeaders = map;
            entry.allResponseHeaders = response.allHeaders;
            return entry;
        }
    }

    /**
     * Volley calls onErrorResponse; the subclass's onError runs only when the EndRequestListener
     * runs the Runnable.
     */
    public static abstract class ErrorListener extends EndRequestNotifier implements Response.ErrorListener {
        public abstract void onError(VolleyError volleyError);

        @Override
        public final void onErrorResponse(final VolleyError volleyError) {
            onEndRequest(new Runnable() {
                @Override
                public final void run() {
                    ErrorListener.this.onError(volleyError);
                }
            });
        }
    }

    /**
     * The private constructor is reachable only from inside NetworkRequest2, so outside code has
     * to extend ErrorListener or SuccessListener instead.
     */
    public static abstract class EndRequestNotifier {
        private EndRequestListener mOnEndRequestListener;

        private EndRequestNotifier() {
        }

        /**
         * If no EndRequestListener has been set, the Runnable is discarded and the callback never
         * runs.
         */
        public void onEndRequest(Runnable runnable) {
            EndRequestListener endRequestListener = this.mOnEndRequestListener;
            if (endRequestListener != null) {
                endRequestListener.post(runnable);
            }
        }

        public void setEndRequestListener(EndRequestListener endRequestListener) {
            this.mOnEndRequestListener = endRequestListener;
        }
    }

    public static abstract class SuccessListener<T> extends EndRequestNotifier {
        public abstract void onSuccess(T t);

        /**
         * Called from deliverResponse; onSuccess is deferred through the EndRequestListener in the
         * same way as errors.
         */
        public final void onResponse(final T t) {
            onEndRequest(new Runnable() {
                @Override
                public final void run() {
                    SuccessListener.this.onSuccess(t);
                }
            });
        }
    }

    /**
     * Method 0 is Volley's GET, and the request has no body.
     */
    public NetworkRequest2(String url, WebHeaderListener webHeaderListener, SuccessListener<T> successListener, ErrorListener errorListener) {
        this(url, null, 0, webHeaderListener, successListener, errorListener);
    }

    public NetworkRequest2(String url, byte[] requestBody, int method, WebHeaderListener webHeaderListener, SuccessListener<T> successListener, ErrorListener errorListener) {
        super(method, url, errorListener);
        // Volley neither reads nor writes its queue cache for this request.
        setShouldCache(false);
        this.mWebRequestListener = webHeaderListener;
        this.mSuccessListener = successListener;
        this.mErrorListener = errorListener;
        this.mRequestBody = requestBody;
    }

    /**
     * Subclasses turn the wrapped response into a success or an error Response; this runs inside
     * Volley's parsing step.
     */
    public abstract Response<T> parseNTNetworkResponse(ResponseWrapper responseWrapper);

    @Override
    public final void deliverResponse(T t) {
        this.mSuccessListener.onResponse(t);
    }

    @Override
    public byte[] getBody() {
        return this.mRequestBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copied into a new map because the base headers may not be modifiable. Headers from the
        // WebHeaderListener overwrite base headers that have the same name.
        HashMap hashMap = new HashMap(super.getHeaders());
        WebHeaderListener webHeaderListener = this.mWebRequestListener;
        if (webHeaderListener != null) {
            Map<String, String> headers = webHeaderListener.getHeaders();
            if (headers != null) {
                hashMap.putAll(headers);
            }
        }
        // Waits until no other thread holds SharedLocks.lock, but does nothing while holding it.
        synchronized (SharedLocks.lock) {
        }
        return hashMap;
    }

    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse response) {
        return parseNTNetworkResponse(new ResponseWrapper(response));
    }

    /**
     * Gives both listeners the same EndRequestListener. Call it before the request finishes, or
     * its result is discarded.
     */
    public void setEndRequestListener(EndRequestListener endRequestListener) {
        this.mSuccessListener.setEndRequestListener(endRequestListener);
        this.mErrorListener.setEndRequestListener(endRequestListener);
    }
}
