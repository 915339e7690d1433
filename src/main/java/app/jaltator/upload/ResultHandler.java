/*
 * Handles upload outcomes on the HandlerThread looper. A success message drops the sent batch,
 * deletes its detail rows from the provider, marks the carried row when the batch had one, and
 * then either sends the next batch or ends the upload. A failure message discards the remaining
 * batches. Both endings clear busy and restart the uploader's timer when pendingSend is set.
 */
package app.jaltator.upload;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util2.NtLog;

import com.sysazo.components.jaltator.NTGPSLogDatabaseProvider;

import net.rentarex.HttpResult;

// ログ送信結果受け取りクラス
public final class ResultHandler extends Handler {

    /**
     * The poster whose startTimeStamp, lastRecordTime and hasCarry describe the batch just sent.
     */
    public final LogPoster sender;

    public ResultHandler(final LogPoster logpost, final Looper looper) {
        super(looper);
        this.sender = logpost;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 1: { // 送信成功
                final byte[] result = (byte[]) message.obj;
                // 送信済みバッチをリストから除去
                if (sender.pendingBatches != null && sender.pendingBatches.size() > 0) {
                    // The sent batch is at index 0, because sendBatch is always called with the
                    // head of the list.
                    sender.pendingBatches.remove(0);
                }
                {
                    // 送信済みレコード削除
                    if (sender.uploader != null) {
                        NtLog.logDebug("Jaltator", "handleResult onResult");
                        JaltatorUploader jaltatorImpl = sender.uploader;
                        long startTimeStamp = sender.startTimeStamp;
                        int lastRecordTime = sender.lastRecordTime;
                        boolean bCarry = sender.hasCarry;
                        Uri baseUri;
                        // 詳細レコード削除
                        {
                            baseUri = NTGPSLogDatabaseProvider.getContentUri();
                            if (baseUri != null) {
                                // Deletes rows with this start time whose time is at most
                                // lastRecordTime, the value sendBatch saved.
                                String whereSQL = "start_time_stamp=? and time<=?";
                                String[] strArray = {String.valueOf(startTimeStamp), String.valueOf(lastRecordTime) };
                                Uri uri = baseUri.buildUpon().appendPath("d_default").build();

                                jaltatorImpl.context.getContentResolver().delete(uri, whereSQL, strArray);
                            }
                        }
                        // 前回分のレコードを含む場合
                        if (bCarry) {
                            // For a batch that began with a carried row, the row at exactly
                            // lastRecordTime gets route_match_type 0xFFFF through the d_u_default
                            // path.
                            baseUri = NTGPSLogDatabaseProvider.getContentUri();
                            if (baseUri != null) {
                                String whereSQL = "start_time_stamp=? and time=?";
                                String[] strArray = { String.valueOf(startTimeStamp), String.valueOf(lastRecordTime) };
                                Uri uri = baseUri.buildUpon().appendPath("d_u_default").build();
                                ContentValues cv = new ContentValues();
                                cv.put("route_match_type", 0xFFFF);

                                jaltatorImpl.context.getContentResolver().update(uri, cv, whereSQL, strArray);
                            }
                        }
                    }
                }

                // 未送信分があれば送信処理実行
                if (sender.sentIndex < sender.totalBatches && sender.pendingBatches != null && sender.pendingBatches.size() > 0) {
                    // sentIndex counts batches started. After batch 2 of 3 succeeds it is 2, so
                    // batch 3 is sent; after batch 3 it equals totalBatches and the upload ends.
                    sender.sendBatch((UploadBatch) sender.pendingBatches.get(0));
                } else {
                    NtLog.logDebug("Jaltator", "handleResult onEnd");
                    // 全送信クリア
                    sender.pendingBatches.clear();
                    sender.pendingBatches = null;
                    // busy is cleared here and on failure. The timer restarts only if a deferred send is
                    // pending.
                    sender.busy = false;
                    if (sender.uploader.pendingSend) {
                        sender.uploader.startTimer();
                    }
                }
                return;
            }
            case 2: { // 送信失敗
                // Failure messages carry an HttpResult. The rows of unsent batches stay in the
                // provider, so the next trySend rebuilds them.
                final HttpResult result = (HttpResult) message.obj;
                // 未送信バッチを破棄
                if (sender.pendingBatches != null && sender.pendingBatches.size() > 0) {
                    sender.pendingBatches.clear();
                    sender.pendingBatches = null;
                }
                sender.busy = false;
                if (sender.uploader != null) {
                    if (sender.uploader.pendingSend) {
                        sender.uploader.startTimer();
                    }
                }
                return;
            }
            default: {
            }
        }
    }
}
