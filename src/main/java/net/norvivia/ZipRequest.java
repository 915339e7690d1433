/*
 * Parses a response body that is a zip archive, optionally gzip-encoded as well, and hands each
 * entry's name and bytes to the subclass. For each response the calls run in order: onParseStart,
 * then onParseEntry for each entry in stream order, then getSuccessResponse. The charset read from
 * the headers stays available through getCharset while entries are parsed. Any failure or rejected
 * entry yields a ParseError instead of a result.
 */
package net.norvivia;

import com.android.volley.ParseError;

import app.util2.NtLog;
import app.util2.PooledZipReader;

import web.WebHeaderListener;

import com.android.volley.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class ZipRequest<T> extends NetworkRequest2<T> {
    private static final String TAG = NetworkRequest2.class.getSimpleName();
    private String mCharset;

    public ZipRequest(String url, WebHeaderListener webHeaderListener, SuccessListener<T> successListener, ErrorListener errorListener) {
        super(url, webHeaderListener, successListener, errorListener);
    }

    @Override
    public Response<T> parseNTNetworkResponse(ResponseWrapper responseWrapper) {
        onParseStart();
        ZipInputStream zipInputStream = null;
        try {
            this.mCharset = com.android.volley.toolbox.HttpHeaderParser.parseCharset(responseWrapper.networkResponse.headers);
            zipInputStream = new ZipInputStream(new ByteArrayInputStream(responseWrapper.decodeBody()));
            ZipEntry nextEntry;
            while ((nextEntry = zipInputStream.getNextEntry()) != null) {
                // getSize returns -1 when the entry header gives no size, and the cast passes that
                // -1 to the reader. A false return from the subclass stops parsing with a
                // ParseError.
                if (!onParseEntry(nextEntry.getName(), PooledZipReader.readStreamToBytes(zipInputStream, (int) nextEntry.getSize()))) {
                    return Response.error(new ParseError());
                }
                zipInputStream.closeEntry();
            }
        } catch (Exception unused) {
            // Also covers a null body from decodeBody and an unsupported encoding, since both
            // throw here.
            return Response.error(new ParseError());
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    NtLog.logWarningException(TAG, e);
                }
            }
        }
        // The cache entry is null when the headers forbid caching.
        return Response.success(getSuccessResponse(), responseWrapper.toCacheEntry());
    }

    public String getCharset() {
        return this.mCharset;
    }

    public abstract T getSuccessResponse();

    public abstract boolean onParseEntry(String entry, byte[] buffer);

    public abstract void onParseStart();
}
