/*
 * Carries one request's URL, options, connection holder and body, plus an error slot that the
 * sending task fills. SUCCESS_CODES lists the status codes counted as success and is sorted once
 * so lookups can use Arrays.binarySearch.
 */
package net.rentarex;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public final class HttpRequest<T> {

    public static final int[] SUCCESS_CODES = { 200, 206 };

    public final URL url;
    public final RequestOptions options;
    public final ConnectionHolder connectionHolder;

    public HttpError error;
    public final byte[] body;

    public interface RequestOptions {
    }

    public static abstract class ConnectionHolder {
        public HttpURLConnection connection;
    }

    // sorted for Arrays.binarySearch
    static {
        Arrays.sort(SUCCESS_CODES);
    }

    public HttpRequest(URL url,
                       RequestOptions options,
                       ConnectionHolder connectionHolder,
                       byte[] body) {
        this.url = url;
        this.options = options;
        this.connectionHolder = connectionHolder;
        this.body = body;
    }

    /**
     * An IOException from getInputStream is rethrown unchecked, so callers see a RuntimeException.
     */
    public static ResponseStream wrapResponse(HttpURLConnection connection) {
        final InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new ResponseStream(inputStream);
    }
}
