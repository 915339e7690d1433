/*
 * Records GPS log samples into a content provider and uploads them in batches. createRecord resets
 * the session state and builds a header, and insertRecord stores that header when a batch starts
 * plus one detail row per sample. trySend reads the pending headers, turns their unsent detail
 * rows into UploadBatch lists via buildBatches, and hands them to a LogPoster created on first
 * use. LogPoster sends the batches one by one, and ResultHandler, on the uploader's HandlerThread,
 * deletes the sent rows and restarts the timer when pendingSend is set. insertRecord and trySend
 * are synchronized on the uploader, while the timer methods lock on the separate ScheduleListener
 * object.
 */
package app.jaltator.upload;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.util2.DelayedPostTask;
import app.util2.NtLog;
import app.util2.TimerCallbackOwner;

import com.sysazo.components.jaltator.Annotation2.LogSessionListener;
import com.sysazo.components.jaltator.GpsLogRecord;
import com.sysazo.components.jaltator.NTGPSLogDatabaseProvider;
import com.sysazo.components.jaltator.NTGPSLogPostException;

import java.net.URL;
import java.util.ArrayList;

public class JaltatorUploader {

    /**
     * Per-session bookkeeping. createRecord fills it from the first sample and fillRecord reads
     * lastMask into every detail row. The full wipe at the end of buildBatches sets the ids, times
     * and index back to -1 and the mask to 0xFFFF.
     */
    public final class UploadState {
        public int sourceId;
        public int sourceType;
        public long lastTime = -1;
        public short flags = (short) 0xFF;
        /**
         * Always 16 bytes; createRecord copies the first 16 bytes of the sample's sensorData into
         * it.
         */
        public final byte[] sessionKey = new byte[16];
        public int lastIndex = -1;
        public int lastMask;
        public long lastTimeStamp = -1;

        /**
         * True only when sourceId, sourceType and lastTime all differ from -1. createRecord sets
         * lastTime to 0, so after it the result rests on the two ids; after the buildBatches wipe
         * it is false.
         */
        public final boolean isComplete() {
            return this.sourceId != -1 && this.sourceType != -1 && this.lastTime != -1;
        }
    }

    public final class ScheduleListener implements TimerCallbackOwner {
    }

    /**
     * Created on the first trySend that has batches and a non-empty endpoint, then reused. Its
     * busy flag makes trySend refuse to start a second upload.
     */
    public LogPoster poster;
    public LogSessionListener postConfig;
    public HttpConnector connector;
    /**
     * Started in the constructor. LogPoster builds its ResultHandler on this thread's looper, so
     * upload results are handled there rather than on the caller's thread.
     */
    public HandlerThread thread;
    public final UploadState state;
    public final Context context;
    public DelayedPostTask timerTask;
    public final Handler handler;

    /**
     * Read by trySend as the startSend argument for buildBatches and restored before trySend
     * returns. ResultHandler restarts the timer after an upload ends only while it is true.
     */
    public boolean pendingSend;
    public String endpoint = null;
    /**
     * Default five minutes (300000 ms). Used both as the timer period and, divided by unitMillis,
     * to size batches when startSend is true.
     */
    public int intervalMillis = 5 * 60 * 1000;
    public boolean enabledFlag;
    public boolean verboseFlag;
    /**
     * Copied into each header and used as the divisor when buildBatches sizes batches; when
     * startSend is set, zero here makes that division throw ArithmeticException.
     */
    public int unitMillis = 1000;
    /**
     * Next sequence value for outgoing headers. buildBatches stamps it on each batch header and
     * increments it, while createRecord and the buildBatches wipe set it back to 1.
     */
    public int sequenceNumber = 0;
    public int gpsType = 2;
    public int sensorType = 2;
    /**
     * ORed with the priority ordinal into each detail row's flags, e.g. 256 | 3 = 259 with the
     * defaults.
     */
    public short baseFlags = 256;
    /**
     * Accepted values are 0 to 4; fillRecord throws for anything else.
     */
    public int priorityLevel = 4;
    /**
     * Monitor for startTimer and stopTimer, also passed to each DelayedPostTask.
     */
    public final ScheduleListener lock = new ScheduleListener();

    /**
     * Creates a Handler on the calling thread's looper, so the calling thread must have a looper
     * for new Handler() to succeed. Also starts a HandlerThread named after the class.
     */
    public JaltatorUploader(final Application application) {
        this.state = new UploadState();
        this.handler = new Handler();
        this.context = application;
        if (this.thread != null) {
            this.thread.quit();
        }
        this.thread = new HandlerThread(getClass().getSimpleName());
        this.thread.start();
    }

    /**
     * Splits the unsent detail rows of each header into UploadBatch objects of at most maxSize
     * rows, deleting fully sent headers along the way. lastIndex sums the unsent counts of headers
     * that produced batches. If the provider holds more detail rows than that sum, all header and
     * detail rows are deleted, state is reset and an empty list is returned.
     */
    public final ArrayList<UploadBatch> buildBatches(final ArrayList<HeaderRecord> source, final boolean startSend) {
        ArrayList<UploadBatch> batches = new ArrayList<>();
        int lastIndex = 0;
        for (final HeaderRecord record : source) {
            // 未送信件数チェック
            final long startTimeStamp = record.startTime;
            // The unsent count comes from the first column of the first row of the
            // d_q_distinct_count query for this start time. It stays 0 when the provider base uri
            // is null, when the cursor is null or empty, or when the read throws.
            int unSentCount = 0;
            {
                Uri baseUri = NTGPSLogDatabaseProvider.getContentUri();
                if (baseUri != null) {
                    String whereSQL = "start_time_stamp=?";
                    String[] strArray = {String.valueOf(startTimeStamp)};
                    Uri uri = baseUri.buildUpon().appendPath("d_q_distinct_count").build();

                    Cursor cursor = context.getContentResolver().query(uri, null, whereSQL, strArray, null);
                    if (cursor != null) {
                        try {
                            if (cursor.getColumnCount() != 0 && cursor.moveToNext()) {
                                unSentCount = cursor.getInt(0);
                            }
                        } catch (Exception e) {
                            NtLog.logWarningException("d", e);
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }
            // 未送信データなし, 送信済み
            if (unSentCount <= 0) {
                // 最後のヘッダは削除対象外とする
                if (record.startTime != source.get(source.size() - 1).startTime) {
                    // ヘッダレコード削除
                    Uri baseUri = NTGPSLogDatabaseProvider.getContentUri();
                    // Reached for a header with no unsent rows. Its header and detail rows are
                    // deleted unless it shares the start time of the last header in the list, so
                    // that last header is always kept.
                    if (baseUri != null) {
                        String whereSQL = "start_time_stamp=?";
                        String[] strArray = {String.valueOf(startTimeStamp)};
                        Uri uri = baseUri.buildUpon().appendPath("h_default").build();

                        int delCount = context.getContentResolver().delete(uri, whereSQL, strArray);
                        if (delCount > 0) {
                            // not use
                        }
                    }
                    // 詳細レコード削除
                    baseUri = NTGPSLogDatabaseProvider.getContentUri();
                    if (baseUri != null) {
                        String whereSQL = "start_time_stamp=?";
                        String[] strArray = {String.valueOf(startTimeStamp)};
                        Uri uri = baseUri.buildUpon().appendPath("d_default").build();

                        int delCount = context.getContentResolver().delete(uri, whereSQL, strArray);
                        if (delCount > 0) {
                            // not use
                        }
                    }
                }
                // Headers skipped here add nothing to lastIndex.
                continue;
            }
            // 詳細レコード取得
            ArrayList<DetailRecord> detailRecords = null;
            {
                Uri baseUri = NTGPSLogDatabaseProvider.getContentUri();
                if (baseUri != null) {
                    String whereSQL = "start_time_stamp=?";
                    String[] strArray = { String.valueOf(startTimeStamp) };
                    Uri uri = baseUri.buildUpon().appendPath("d_default").build();

                    // Rows come back sorted by the time column, with the columns of
                    // DETAIL_PROJECTION. An empty result or any exception leaves detailRecords
                    // null, and the header is then skipped without adding to lastIndex.
                    Cursor cursor = context.getContentResolver().query(uri, JaltatorDbUtil.DETAIL_PROJECTION, whereSQL, strArray, "time");
                    if (cursor != null) {
                        try {
                            if (cursor.getColumnCount() != 0) {
                                detailRecords = new ArrayList<>();
                                while (cursor.moveToNext()) {
                                    final DetailRecord detailRecord = JaltatorDbUtil.readDetailRecord(cursor);
                                    detailRecords.add(detailRecord);
                                }
                                if (detailRecords.size() == 0) {
                                    detailRecords = null;
                                }
                            }
                        } catch (Exception e) {
                            NtLog.logWarningException("d", e);
                            detailRecords = null;
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }
            // 存在しない
            if (detailRecords == null) {
                continue;
            }
            // 送信用データ設定
            ArrayList<UploadBatch> recordBatches = new ArrayList<>();
            // Batch size is 1800 rows unless startSend is set; then it is 1.2 times the interval
            // in units, kept within 300..1800. With the defaults, 300000 / 1000 = 300, times 1.2
            // gives 360 rows; an interval of 3000000 gives 3600 and keeps 1800.
            int maxSize = 1800;
            if (startSend) {
                // intervalMillis / unitMillis is integer division done before the 1.2 factor. So
                // 1500 / 1000 gives 1, 1.2 truncates to 1, and the 300 floor applies.
                int calculated = (int) ((intervalMillis / unitMillis) * 1.2);
                if (calculated < 300) {
                    maxSize = 300;
                } else if (calculated <= 1800) {
                    maxSize = calculated;
                }
            }
            // The first batch takes up to maxSize rows. The loop below walks the count from the
            // provider, not detailRecords.size().
            int postCount = Math.min(unSentCount, maxSize);
            int remaining = unSentCount;
            int fillCount = 0;
            DetailRecord carryRecord = null;
            // Trace with 700 unsent rows and maxSize 300. Batch 1 holds rows 0..299 and batch 2
            // holds a copy of row 299 plus rows 300..599. Batch 3 holds a copy of row 599 plus
            // rows 600..699, and the loop then breaks because remaining equals postCount (100).
            while (remaining > 0) {
                ArrayList<DetailRecord> postRecords = new ArrayList<>();
                // 前回分の最終レコード
                if (carryRecord != null) {
                    postRecords.add(carryRecord);
                }
                // fillCount is the index of the first new row in this batch. subList clamps the
                // end to the rows actually read, so a batch can hold fewer rows than postCount.
                int endIndex = fillCount + postCount;
                postRecords.addAll(detailRecords.subList(fillCount, Math.min(endIndex, detailRecords.size())));
                // 送信用ヘッダレコード生成
                HeaderRecord header = new HeaderRecord();
                // The batch header starts as a copy of the stored header; sequence, length and
                // recordCount are overwritten below.
                header.type = record.type;
                header.length = record.length;
                header.option = record.option;
                header.unitMillis = record.unitMillis;
                header.pendingMark = record.pendingMark;
                header.startTime = record.startTime;
                header.gpsType = record.gpsType;
                header.sensorType = record.sensorType;
                header.recordCount = record.recordCount;
                header.sequence = record.sequence;
                header.routeId = record.routeId;
                // extra is copied only when both arrays have the same length; otherwise the new
                // header keeps its own default contents.
                if (record.extra.length == header.extra.length) {
                    System.arraycopy(record.extra, 0, header.extra, 0, record.extra.length);
                }
                // 連番
                header.sequence = sequenceNumber;
                // 送信データ数更新
                header.length = (128 + (80 * ((carryRecord != null ? 1 : 0) + postCount)));
                // recordCount counts only new rows, while length includes the carried row: carry
                // plus 300 rows gives length 128 + 80 * 301 = 24208 and recordCount 300.
                // LogPoster.sendBatch later recomputes both from the actual entry count.
                header.recordCount = postCount;
                // The third argument marks a batch whose first entry is the copied row from the
                // previous batch; ResultHandler uses it after a successful send.
                recordBatches.add(new UploadBatch(header, postRecords, carryRecord != null));
                // 連番更新
                sequenceNumber++;
                // レコード取り込み完了
                if (remaining == postCount) {
                    // Stops once this batch took all remaining rows, so no carry row is made after
                    // the last batch.
                    break;
                }
                // 今回分の最終レコードを次回分の先頭に複製
                DetailRecord lastRecord = detailRecords.get(endIndex - 1);
                // The carried row is a field-by-field copy of this batch's last row. Later changes
                // to the copy therefore do not touch the row already placed in the earlier batch.
                carryRecord = new DetailRecord();
                carryRecord.time = lastRecord.time;
                carryRecord.length = lastRecord.length;
                carryRecord.latitude = lastRecord.latitude;
                carryRecord.longitude = lastRecord.longitude;
                carryRecord.speed = lastRecord.speed;
                carryRecord.fixType = lastRecord.fixType;
                carryRecord.gpsKind = lastRecord.gpsKind;
                carryRecord.sourceKind = lastRecord.sourceKind;
                carryRecord.altitude = lastRecord.altitude;
                carryRecord.bearing = lastRecord.bearing;
                carryRecord.flags = lastRecord.flags;
                carryRecord.accuracyLevel = lastRecord.accuracyLevel;
                carryRecord.mask = lastRecord.mask;
                carryRecord.satellites = lastRecord.satellites;
                carryRecord.hdop = lastRecord.hdop;
                // rawData and sensorData are copied only when lengths are equal, like extra above.
                if (lastRecord.rawData.length == carryRecord.rawData.length) {
                    System.arraycopy(lastRecord.rawData, 0, carryRecord.rawData, 0, lastRecord.rawData.length);
                }
                carryRecord.routeMatch = lastRecord.routeMatch;
                carryRecord.tunnel = lastRecord.tunnel;
                carryRecord.level = lastRecord.level;
                carryRecord.zone = lastRecord.zone;
                carryRecord.extraFlag = lastRecord.extraFlag;
                if (lastRecord.sensorData.length == carryRecord.sensorData.length) {
                    System.arraycopy(lastRecord.sensorData, 0, carryRecord.sensorData, 0, lastRecord.sensorData.length);
                }
                carryRecord.quality = lastRecord.quality;
                carryRecord.mode = lastRecord.mode;
                carryRecord.seconds = lastRecord.seconds;
                // After the copy, fixType is overwritten with -1, so the carried row differs from
                // its source only in that field.
                carryRecord.fixType = -1;
                // 送信用に切り出した分のみ更新
                remaining -= postCount;
                // The next batch again takes up to maxSize new rows; for example, 400 remaining
                // with maxSize 300 gives 300, then 100.
                postCount = Math.min(remaining, maxSize);
                // The next batch starts right after the last row of this one; that row is sent
                // again only as the carried copy.
                fillCount = endIndex;
            }
            // Batches are appended header by header in input order, so each header's batches stay
            // contiguous and in sequence order.
            batches.addAll(recordBatches);
            // 送信データ数記録
            lastIndex += unSentCount;
        }
        // Consistency check of the total detail rows from countDetailRecords against the sum of
        // unsent counts. For example, headers with 100 and 50 unsent give lastIndex 150: a total
        // of 160 triggers the wipe below, while 150 or fewer keeps the batches.
        int detailCount = JaltatorDbUtil.countDetailRecords(context);
        if (detailCount > lastIndex) {
            // ヘッダレコード削除
            {
                Uri baseUri = NTGPSLogDatabaseProvider.getContentUri();
                if (baseUri != null) {
                    Uri uri = baseUri.buildUpon().appendPath("h_default").build();
                    int delCount = context.getContentResolver().delete(uri, null, null);
                    if (delCount > 0) {
                        // not use
                    }
                }
            }
            // 詳細レコード削除
            {
                Uri baseUri = NTGPSLogDatabaseProvider.getContentUri();
                if (baseUri != null) {
                    Uri uri = baseUri.buildUpon().appendPath("d_default").build();
                    int delCount = context.getContentResolver().delete(uri, null, null);
                    if (delCount > 0) {
                        // not use
                    }
                }
            }
            // 残データ削除、record編集情報リセット
            batches.clear();
            // lastIndex, lastMask and lastTimeStamp go back to the same reset values createRecord
            // uses. With the ids and lastTime at -1, isComplete stays false until the next
            // createRecord.
            state.sourceId = -1;
            state.sourceType = -1;
            state.lastTime = -1;
            state.lastIndex = -1;
            state.lastMask = 0xFFFF;
            state.lastTimeStamp = -1;
            // 連番リセット
            sequenceNumber = 1;
        }
        // Empty when every header was sent or skipped, or after the wipe; trySend then returns
        // false.
        return batches;
    }


    /**
     * Builds the header for a new logging session from its first sample and resets session state.
     * The header takes the current sequenceNumber before the reset sets it to 1, so the order of
     * these steps decides which number the stored header carries.
     */
    public final HeaderRecord createRecord(final GpsLogRecord record) {
        final HeaderRecord headerRecord = new HeaderRecord();
        headerRecord.type = 5;
        // ヘッダ固定長
        headerRecord.length = 128;
        headerRecord.option = 0;
        headerRecord.unitMillis = unitMillis;
        headerRecord.pendingMark = -1;
        // 開始タイムスタンプ
        headerRecord.startTime = record.timeMillis;
        // gpsType
        {
            // Only gpsType 1 and 2 are accepted, mapped to 0 and 1. throw null raises a
            // NullPointerException for any other value, and the same holds in the switches below.
            switch (gpsType) {
                case 1:
                    headerRecord.gpsType = (byte) 0x0;
                    break;
                case 2:
                    headerRecord.gpsType = (byte) 0x1;
                    break;
                default:
                    throw null;
            }
        }
        {
            // sensorType
            switch (sensorType) {
                // sensorType 1 to 4 map to 0 to 3.
                case 1:
                    headerRecord.sensorType = (byte) 0x0;
                    break;
                case 2:
                    headerRecord.sensorType = (byte) 0x1;
                    break;
                case 3:
                    headerRecord.sensorType = (byte) 0x2;
                    break;
                case 4:
                    headerRecord.sensorType = (byte) 0x3;
                    break;
                default:
                    throw null;
            }
        }
        // レコード件数
        headerRecord.recordCount = 1;
        // 連番
        headerRecord.sequence = sequenceNumber;
        // ルートID
        headerRecord.routeId = record.routeId;
        // 記録状態の初期化
        {
            // Session reset: sourceId and sourceType take the sample's longitude and latitude, and
            // lastTime becomes 0. lastTimeStamp ends as the sample time, which insertRecord uses
            // as the time of every detail row it writes.
            state.lastIndex = -1;
            state.lastMask = 0xFFFF;
            state.lastTimeStamp = -1;
            sequenceNumber = 1;
            state.sourceId = record.longitude;
            state.sourceType = record.latitude;
            state.lastTime = 0;
            // sensorData must hold at least 16 bytes, or System.arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(record.sensorData, 0, state.sessionKey, 0, 16);
            state.lastTimeStamp = record.timeMillis;
        }
        return headerRecord;
    }


    /**
     * ログ情報をDBに記録
     */
    public final synchronized void insertRecord(final GpsLogRecord record, final boolean bBatchStart, final HeaderRecord headerRecord) {
        // ヘッダレコードを追加
        if (bBatchStart && headerRecord != null) {
            // The header row is written only when a batch starts and a header was given, and
            // before the detail row, so the provider receives the header first.
            Uri baseUri = NTGPSLogDatabaseProvider.getContentUri();
            if (baseUri != null) {
                Uri addUri = null;
                try {
                    Uri uri = baseUri.buildUpon().appendPath("h_default").build();
                    addUri = context.getContentResolver().insert(uri, JaltatorDbUtil.toHeaderValues(headerRecord));
                    if (addUri != null) {
                        // The parsed row id is not kept. An exception from the insert or the parse
                        // is caught, so the detail insert below still runs.
                        ContentUris.parseId(addUri);
                    }
                } catch (Exception e) {
                }
            }
        }
        // 詳細レコード更新
        {
            final DetailRecord detailRecord = new DetailRecord();
            // The detail row's time is the session start from state, not the sample time.
            // insertRecord does not advance lastTimeStamp, so consecutive rows share that time and
            // only length grows.
            long time = state.lastTimeStamp;
            // Both times are truncated to whole seconds before subtracting: a start of 10999 ms
            // and a sample at 12001 ms give 12 - 10 = 2.
            int length = (int) (record.timeMillis / 1000) - (int) (time / 1000);
            fillRecord(detailRecord, record, time, length, bBatchStart);
            // 詳細レコード追加
            Uri baseUri = NTGPSLogDatabaseProvider.getContentUri();
            if (baseUri != null) {
                Uri addUri = null;
                try {
                    Uri uri = baseUri.buildUpon().appendPath("d_default").build();
                    addUri = context.getContentResolver().insert(uri, JaltatorDbUtil.toDetailValues(detailRecord));
                    if (addUri != null) {
                        ContentUris.parseId(addUri);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * @return true:送信する false:送信しない
     */
    public final synchronized boolean trySend() {
        // 送信中
        if (poster != null && poster.busy) {
            // Refuses while a LogPoster upload is in progress; pendingSend is left untouched on
            // this path.
            return false;
        }
        // 送信開始, 待つフラグ停止
        boolean startSend = pendingSend;
        // pendingSend reads false only while buildBatches runs; every normal return below puts the
        // entry value back.
        pendingSend = false;
        {
            // Pending headers come from the provider; a null or empty result skips straight to the
            // final return.
            ArrayList<HeaderRecord> headerRecords = JaltatorDbUtil.loadPendingRecords(context);
            if (headerRecords != null && headerRecords.size() > 0) {
                ArrayList<UploadBatch> batches = buildBatches(headerRecords, startSend);
                pendingSend = startSend;
                if (batches.isEmpty()) {
                    // All unsent data was already sent, skipped or wiped by buildBatches.
                    return false;
                }
                // 送信URL未取得
                if (poster == null) {
                    // 設定されていない場合
                    if (TextUtils.isEmpty(endpoint)) {
                        // Without an endpoint no poster can be built. The batches are dropped here
                        // and rebuilt from the provider on the next call.
                        return false;
                    }
                    URL endpointUrl = UrlDates.buildOsUrl(endpoint, "android");
                    // The poster is built once with postConfig, connector and the uploader's
                    // HandlerThread; later changes to endpoint do not replace it.
                    poster = new LogPoster(endpointUrl, postConfig, connector, thread);
                }
                NtLog.logDebug("Jaltator", "send");
                try {
                    // sendAll starts the first batch. Its exceptions (empty list or busy poster)
                    // are caught, and the method returns true in that case as well.
                    poster.sendAll(batches, this);
                } catch (NTGPSLogPostException e1) {
                }
                return true;
            }
        }
        // 待つフラグセット
        pendingSend = startSend;
        // No pending headers, so nothing is sent.
        return false;
    }

    /**
     * 詳細レコードに値を設定
     */
    public final void fillRecord(final DetailRecord dest, final GpsLogRecord src, final long time, final int length, final boolean bBatchStart) {
        // Fills a detail row from one sample. time and length come from the caller, coded fields
        // are remapped through the switches below, and flags and mask come from the uploader's
        // settings and state. Any value outside a switch's cases throws a NullPointerException.
        dest.time = time;
        // 詳細データ時間幅（秒）
        dest.length = length;
        // 緯度
        dest.latitude = src.latitude;
        // 経度
        dest.longitude = src.longitude;
        // 測位方式
        {
            // fixType 1 to 4 map to 0 to 3, 5 to 11 map to the negative codes listed, and 12 and
            // 13 both map to -1.
            switch (src.fixType) {
                case 1:
                    dest.fixType = (short) 0;
                    break;
                case 2:
                    dest.fixType = (short) 1;
                    break;
                case 3:
                    dest.fixType = (short) 2;
                    break;
                case 4:
                    dest.fixType = (short) 3;
                    break;
                case 5:
                    dest.fixType = (short) -32768;
                    break;
                case 6:
                    dest.fixType = (short) -32767;
                    break;
                case 7:
                    dest.fixType = (short) -32766;
                    break;
                case 8:
                    dest.fixType = (short) -24576;
                    break;
                case 9:
                    dest.fixType = (short) -24575;
                    break;
                case 10:
                    dest.fixType = (short) -24574;
                    break;
                case 11:
                    dest.fixType = (short) -24573;
                    break;
                case 12:
                case 13:
                    dest.fixType = (short) -1;
                    break;
                default:
                    throw null;
            }
        }
        // 測位ソース種別
        {
            // gpsKind 1 to 6 map to 0 to 5, while 7 maps to 9.
            switch (src.gpsKind) {
                case 1:
                    dest.gpsKind = (byte) 0x0;
                    break;
                case 2:
                    dest.gpsKind = (byte) 0x1;
                    break;
                case 3:
                    dest.gpsKind = (byte) 0x2;
                    break;
                case 4:
                    dest.gpsKind = (byte) 0x3;
                    break;
                case 5:
                    dest.gpsKind = (byte) 0x4;
                    break;
                case 6:
                    dest.gpsKind = (byte) 0x5;
                    break;
                case 7:
                    dest.gpsKind = (byte) 0x9;
                    break;
                default:
                    throw null;
            }
        }
        // 速度
        dest.speed = src.speed;
        // 検出ソース種別
        {
            // sourceKind 1 to 5 map to 0 to 4.
            switch (src.sourceKind) {
                case 1:
                    dest.sourceKind = (byte) 0x0;
                    break;
                case 2:
                    dest.sourceKind = (byte) 0x1;
                    break;
                case 3:
                    dest.sourceKind = (byte) 0x2;
                    break;
                case 4:
                    dest.sourceKind = (byte) 0x3;
                    break;
                case 5:
                    dest.sourceKind = (byte) 0x4;
                    break;
                default:
                    throw null;
            }
        }
        // 高度
        dest.altitude = src.altitude;
        // 方位
        dest.bearing = src.bearing;
        // ordinal is set on every path that reaches its use, because the default case throws.
        int ordinal;
        // フラグ
        {
            // priorityLevel 0 and 1 both give 0; 2, 3 and 4 give 1, 2 and 3.
            switch (priorityLevel) {
                case 0:
                case 1:
                    ordinal = 0;
                    break;
                case 2:
                    ordinal = 1;
                    break;
                case 3:
                    ordinal = 2;
                    break;
                case 4:
                    ordinal = 3;
                    break;
                default:
                    throw null;
            }
        }
        // With baseFlags 256 and priorityLevel 2 the flags are 256 | 1 = 257. The mask set next
        // comes from state.lastMask; 0xFFFF, as set by createRecord, becomes -1 as a short.
        dest.flags = (short) (baseFlags | ordinal);
        // 測位信頼度
        dest.accuracyLevel = src.accuracyLevel;
        // マスク
        dest.mask = (short) state.lastMask;
        // 捕捉衛星数
        dest.satellites = src.satellites;
        // HDOP
        dest.hdop = src.hdop;
        // レイティング
        if (src.rawData.length == dest.rawData.length) {
            // Copied only when lengths match; otherwise dest keeps its own rawData contents.
            System.arraycopy(src.rawData, 0, dest.rawData, 0, src.rawData.length);
        }
        // 経路マッチング情報
        dest.routeMatch = src.routeMatch;
        // トンネル判定
        dest.tunnel = src.tunnel;
        // 測位レベル
        dest.level = src.level;
        // 情報種別
        dest.zone = src.zone;
        // データ有無フラグ
        dest.extraFlag = src.extraFlag;
        // センサデータ詳細
        if (src.sensorData.length == dest.sensorData.length) {
            // Same rule for sensorData: unequal lengths leave dest's array as it was.
            System.arraycopy(src.sensorData, 0, dest.sensorData, 0, src.sensorData.length);
        }
        // ログ状態
        if (bBatchStart && 1 == src.quality) {
            // On a batch start, a quality of 1 is stored as 48, the same code quality 4 gives.
            // Otherwise the switch maps 1, 2, 3, 4 and 5 to 0, 16, 32, 48 and -1.
            dest.quality = (byte) 48;
        } else {
            switch (src.quality) {
                case 1:
                    dest.quality = (byte) 0;
                    break;
                case 2:
                    dest.quality = (byte) 16;
                    break;
                case 3:
                    dest.quality = (byte) 32;
                    break;
                case 4:
                    dest.quality = (byte) 48;
                    break;
                case 5:
                    dest.quality = (byte) -1;
                    break;
                default:
                    throw null;
            }
        }
        // 経過秒数
        dest.seconds = (int) (src.timeMillis / 1000);
        // 動作モード
        {
            // mode 1 to 3 map to 0 to 2, and 4 maps to -1.
            switch (src.mode) {
                case 1:
                    dest.mode = (byte) 0x0;
                    break;
                case 2:
                    dest.mode = (byte) 0x1;
                    break;
                case 3:
                    dest.mode = (byte) 0x2;
                    break;
                case 4:
                    dest.mode = (byte) -1;
                    break;
                default:
                    throw null;
            }
        }
    }

    /**
     * Schedules one repeating DelayedPostTask whose first run and period both use the task's
     * period. It does nothing when intervalMillis is 0 or less or a task already exists, so
     * repeated calls, as from ResultHandler, do not stack timers.
     */
    public final void startTimer() {
        synchronized(lock){
            if(this.intervalMillis > 0 && this.timerTask == null){
                this.timerTask = new DelayedPostTask(lock, intervalMillis);
                long period = this.timerTask.period;
                this.timerTask.timer.schedule(this.timerTask, period, period);
            }
        }
    }

    public final void stopTimer() {
        synchronized(lock){
            if(timerTask != null){
                // Clearing timerTask lets the next startTimer create a new task and timer instead
                // of reusing the cancelled one.
                this.timerTask.timer.cancel();
                this.timerTask = null;
            }
        }
    }
}
