/*
 * Sends a list of UploadBatch objects over HTTP one at a time. sendAll copies the list and starts
 * the first batch. sendBatch serializes the header and entries into one byte array, records what
 * ResultHandler needs to clean up after the batch, and runs an HttpTask with this object as
 * callback. onConnect reads the whole response body, and onComplete posts it as message 1 to the
 * ResultHandler, which sends the next batch or ends the upload.
 */
package app.jaltator.upload;

import android.os.HandlerThread;

import app.collections.ListUtils;
import app.sync.SharedLocks;
import app.util2.NtLog;

import com.sysazo.components.jaltator.Annotation2.LogSessionListener;
import com.sysazo.components.jaltator.NTGPSLogPostException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import net.rentarex.HttpRequest;
import net.rentarex.HttpTask;
import net.rentarex.Response2;
import net.rentarex.ResponseStream;

public final class LogPoster {

    /**
     * Counts batches started, not confirmed; ResultHandler sends another batch while it is below
     * totalBatches.
     */
    public int sentIndex = 0;
    public int totalBatches = 0;

    public long startTimeStamp = 0;
    public ArrayList<UploadBatch> pendingBatches = null;
    public JaltatorUploader uploader = null;

    public HttpRequest<byte[]> request = null;
    public final URL url;
    public final HttpRequest.Connector connector;
    public final HttpRequest.RequestOptions config;

    public final ResultHandler handler;
    // 送信中の場合はtrueになる
    public boolean busy = false;
    public int lastRecordTime = 0;
    //後続レコードフラグ
    public boolean hasCarry = false;

    public LogPoster(final URL url, final LogSessionListener callbackCfg, final HttpConnector http, final HandlerThread thread) {
        this.url = url;
        this.config = callbackCfg;
        this.connector = http;
        // thread must already be started so its looper exists; JaltatorUploader starts it in its
        // constructor.
        this.handler = new ResultHandler(this, thread.getLooper());
    }

    public final void sendAll(final ArrayList<UploadBatch> arraylist, final JaltatorUploader context) throws NTGPSLogPostException {
        if (arraylist.size() == 0) {
            throw new NTGPSLogPostException("Post data is null.");
        }
        if (this.busy) {
            throw new NTGPSLogPostException("Log is sending now...");
        }

        totalBatches = arraylist.size();
        sentIndex = 0;
        // The copy is consumed from the front by ResultHandler, so the caller's list is not
        // modified.
        pendingBatches = new ArrayList<>(arraylist);
        uploader = context;
        // busy is set back to true by sendBatch just below.
        busy = false;

        sendBatch(pendingBatches.get(0));
    }

    public final void sendBatch(final UploadBatch batch) {
        this.busy = true;
        sentIndex++;
        startTimeStamp = batch.header.startTime;
        // Saved for ResultHandler, which deletes detail rows whose time is at most this value. It
        // is the length field of the entry that ListUtils.fromEnd picks.
        lastRecordTime = ((DetailRecord) ListUtils.fromEnd(batch.entries, 1)).length;
        hasCarry = batch.hasCarry;

        // レコード件数設定
        ArrayList<DetailRecord> records = batch.entries;
        int validCount = records.size();
        // recordCount and length are recomputed from the actual entries, carried row included: 301
        // entries give 301 and 128 + 80 * 301 = 24208.
        batch.header.recordCount = validCount;
        // 送信サイズ設定
        batch.header.length = (128 + (80 * validCount));
        // Convert batch to byte array
        byte[] toSend = null;
        {
            ByteArrayOutputStream out = null;
            try {
                out = new ByteArrayOutputStream();
                out.write(batch.header.toBytes());
                for (final DetailRecord record : records) {
                    out.write(record.toBytes());
                }
                toSend = out.toByteArray();
            } catch (IOException e) {
                // An IOException during serialization is rethrown unchecked, so the request below
                // is not started.
                throw new RuntimeException(e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        NtLog.logWarningException("o", e);
                    }
                }
            }
        }

        // HTTP通信
        this.request = new HttpRequest<byte[]>(this.url, this.config, this.connector, toSend);
        // 共有ロックの解放を待つ
        synchronized (SharedLocks.lock) {
        }
        // Runs the request carrying the serialized batch as its body, with this poster passed as
        // the callback object.
        new HttpTask(this.request, this).execute();
    }

    public Object onConnect(final Response2 response) throws IOException {
        InputStream stream = null;
        try {
            stream = ((ResponseStream) response).inputStream;
            byte[] content = null;
            try {
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len;
                // Reads in 1 KB chunks until read returns -1, collecting the full body before
                // returning it.
                while ((len = stream.read(buf)) > -1) {
                    bout.write(buf, 0, len);
                }
                content = bout.toByteArray();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return content;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public void onComplete(final Object content) {
        byte[] result = (byte[]) content;
        // Posting moves result handling onto the HandlerThread looper; what 1 is the success case
        // in ResultHandler.
        this.handler.obtainMessage(1, result).sendToTarget();
    }
}
