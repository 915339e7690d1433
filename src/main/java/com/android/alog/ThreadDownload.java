/*
 * Runs one HTTPS GET against a download URL obtained from UtilEncryptedData and reports timing,
 * byte count, IP version and a result code to a single registered DownloadResultListener. The
 * caller registers a listener, calls execute() to start a DownloadFileTask on the AsyncTask thread
 * pool, and may call cancel() to stop it. On the worker thread, download() drives the listener
 * through onConnectionStart, onConnectionEnd and onDownloadDSize. The final report arrives through
 * onDownloadedEnd, sent from onPostExecute or, after cancellation, from onCancelled. The listener
 * field is guarded by objLock when set or cleared, and the task reads it through
 * getDownloadResultListener().
 */
package com.android.alog;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.regex.PatternSyntaxException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

class ThreadDownload {

    private static final String TAG = "ThreadDownload";

    /**
     * Timeouts are recognised by comparing the exception's exact class name with this string, so
     * subclasses of SocketTimeoutException do not count as timeouts.
     */
    private static final String TIMEOUT_EXCEPTION_VALUE = "java.net.SocketTimeoutException";

    /**
     * Constructor.
     */
    public ThreadDownload(final Context context) {

        DebugLog.debugLog(TAG, "start - DownloadFileHTTP()");

        mContext = context;

        DebugLog.debugLog(TAG, "end - DownloadFileHTTP(Context, int, int)");
    }

    /**
     * cancel(true) may interrupt the worker thread; download() also checks isCancelled() before
     * and during reading, and AsyncTask then calls onCancelled instead of onPostExecute.
     */
    public void cancel() {

        DebugLog.debugLog(TAG, "start - cancel");

        if (null != mTask) {

            mTask.cancel(true);
        }

        DebugLog.debugLog(TAG, "end - cancel");
    }

    /**
     * Erase the result listener.
     * Erase mDownloadResultListener.
     */
    public void clearResultListener() {

        DebugLog.debugLog(TAG, "start - clearResultListener()");

        // Once cleared, the task's next null check of the listener makes download() return -1, and
        // no final report is delivered.
        synchronized (objLock) {

            if (mDownloadResultListener != null) {

                mDownloadResultListener = null;
            }
        }

        DebugLog.debugLog(TAG, "end - clearResultListener()");
    }

    /**
     * Start downloading.
     */
    public void execute() {

        DebugLog.debugLog(TAG, "start - execute(String)");

        try {
            // The thread pool executor lets this task run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            mTask = (DownloadFileTask) new DownloadFileTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            DebugLog.exceptionInformation(TAG, e);
            try {
                // If the task cannot be started, the listener still gets a final report: result
                // -1, no timings except the current time as end time, size 0, IP version 99 and
                // RTT code -1.
                if (mDownloadResultListener != null) {
                    mDownloadResultListener.onDownloadedEnd(
                            -1, 0, System.currentTimeMillis(), 0, 99, 0,
                            -1);
                }
                if (null != mTask) {
                    mTask.cancel(true);
                    mTask = null;
                }
            } catch (Exception zoneException) {
                DebugLog.exceptionInformation(TAG, zoneException);
            }
        }
        DebugLog.debugLog(TAG, "end - execute(String)");
    }

    /**
     * Register the result listener.
     *
     * @param downloadResultListener The result listener.
     */
    public void setResultListener(final InternalListener.DownloadResultListener downloadResultListener) {

        DebugLog.debugLog(TAG, "start - setResultListener(DownloadResultListener)");

        // Registration is first-come: a second listener is ignored until clearResultListener() has
        // nulled the field.
        synchronized (objLock) {

            if (mDownloadResultListener == null) {
                mDownloadResultListener = downloadResultListener;
            }
        }

        DebugLog.debugLog(TAG, "end - setResultListener(DownloadResultListener)");
    }

    /**
     * AsyncTask to download data.
     */
    public class DownloadFileTask extends AsyncTask<String, Void, Integer> {

        private static final String TAG = "DownloadFileTask";

        /**
         * Connect and read timeouts in milliseconds; each phase may wait up to 5 seconds before a
         * SocketTimeoutException.
         */
        private static final int CONNECT_TIMEOUT = 5000;

        private static final int READ_TIMEOUT = 5000;

        /**
         * Becomes true only after an HTTP 200 response was accepted by the listener; onCancelled
         * uses it to choose result 2 over 1.
         */
        private boolean mConnection = false;

        /**
         * Wall-clock milliseconds taken right after connect() returns.
         */
        private long mConnectedTime = 0;

        /**
         * Wall-clock milliseconds taken once the response code is known, or when that step fails.
         */
        private long mConnectionEndTime = 0;

        /**
         * Wall-clock milliseconds when reading finished; doInBackground fills it in if download()
         * returned earlier.
         */
        private long mEndDownloadTime = 0;

        /**
         * Running total of body bytes read, reported to the listener after each read.
         */
        private long mDownloadSize = 0;

        /**
         * RTT outcome: download() sets it to Integer.MAX_VALUE at the start, then 0 for a 200
         * response, 1 for a response timeout and 9 for other response failures.
         */
        private int mRttErrorCode = -1;

        /**
         * The version of IP address at the time of connection.
         */
        private int mIPVersion = 99;

        /**
         * {@inheritDoc}
         */
        @Override
        public Integer doInBackground(final String... arg) {

            int retVal = -1;

            DebugLog.debugLog(TAG, "start - DownloadFileTask::doInBAckground(String...)");

            // download() returns a result code: 0 complete, 1 timeout or cancelled before reading,
            // 2 cancelled or timed out while reading, 3 other I/O error, 4 malformed URL, 5 SSL
            // error, -1 other failure, or a non-200 HTTP status as is.
            retVal = download();

            // Early returns from download() leave the end time at 0, so it is set here to keep the
            // report's end time nonzero.
            if (0 == mEndDownloadTime) {
                long curTime = System.currentTimeMillis();
                mEndDownloadTime = curTime;
            }

            DebugLog.debugLog(TAG, "doInBackground retVal : " + retVal);

            DebugLog.debugLog(TAG, "end - DownloadFileTask::doInBAckground(String...)");

            return retVal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onPostExecute(final Integer result) {

            DebugLog.debugLog(TAG, "start - DownloadFileTask::onPostExecute(String)");

            DebugLog.debugLog(TAG, "---------- onPostExecute result : " + result);

            try {
                // The listener is fetched again for the call; any exception it throws is caught
                // and logged so the task still finishes.
                if (getDownloadResultListener() != null) {

                    getDownloadResultListener().onDownloadedEnd(result,
                            mConnectionEndTime, mEndDownloadTime, mDownloadSize, mIPVersion, mConnectedTime, mRttErrorCode);
                } else {
                    DebugLog.debugLog(TAG, "mDownloadResultListener = null");
                }
            } catch (Exception e) {
                DebugLog.exceptionInformation(TAG, e);
            }

            DebugLog.debugLog(TAG, "end - DownloadFileTask::onPostExecute(String)");
        }

        /**
         * The process of downloading.
         *
         * @return The result of downloading.
         */
        private int download() {

            DebugLog.debugLog(TAG, "start - DownloadFileTask::download()");

            // Counters are reset so that each run reports only its own measurements.
            mConnectionEndTime = 0;
            mEndDownloadTime = 0;
            mDownloadSize = 0;
            mConnectedTime = 0;

            mRttErrorCode = Integer.MAX_VALUE;

            URL url = null;
            try {
                // A null URL ends the run with -1 before any network activity.
                String fileDLUrl = UtilEncryptedData.getDecFileDLUrl(getContext());
                if (fileDLUrl == null) {
                    DebugLog.debugLog(TAG, "end1 - DownloadFileTask::download()");
                    return -1;
                }
                url = new URL(fileDLUrl);
            } catch (MalformedURLException e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end2 - DownloadFileTask::download()");
                return 4;
            }

            HttpsURLConnection connection = null;
            try {
                // The cast assumes an HTTPS URL; building AlogSSLSocketFactory can fail with the
                // two security exceptions below, each mapped to -1.
                connection = (HttpsURLConnection) url.openConnection();
                connection.setSSLSocketFactory(new AlogSSLSocketFactory());
            } catch (IOException e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end3 - DownloadFileTask::download()");
                // SSLException is a subclass of IOException, so it is tested first to report 5
                // instead of the generic 3.
                if (e instanceof SSLException) {
                    return 5;
                } else {
                    return 3;
                }
            } catch (NoSuchAlgorithmException e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end3 - DownloadFileTask::download()");
                return -1;
            } catch (KeyManagementException e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end3 - DownloadFileTask::download()");
                return -1;
            }

            try {
                // GET is always a valid method name, but ProtocolException is checked and is
                // mapped to -1 after closing the connection.
                connection.setRequestMethod("GET");
            } catch (ProtocolException e) {
                connection.disconnect();
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end4 - DownloadFileTask::download()");
                return -1;
            }

            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            // Connection: close stops reuse of a pooled connection, no-store asks caches not to
            // keep the body, and identity asks for an uncompressed body so the byte count is the
            // raw body size.
            connection.setRequestProperty("Connection", "close");
            connection.setRequestProperty("Cache-Control", "no-store");
            connection.setRequestProperty("Accept-Encoding", "identity");

            try {

                long curTime = System.currentTimeMillis();
                // Without a listener there is nothing to report to, so the run stops before
                // connecting.
                InternalListener.DownloadResultListener listener = getDownloadResultListener();
                if (listener == null) {
                    return -1;
                }
                // The start time is sent before connect() so the listener can measure connection
                // setup.
                listener.onConnectionStart(curTime);

                connection.connect();
            } catch (IOException e) {
                connection.disconnect();
                DebugLog.errorLog(TAG, "connect() IOException - DownloadFileTask::download()");
                String exception = e.getClass().getName();
                // A connect timeout yields 1; mRttErrorCode keeps Integer.MAX_VALUE on this path.
                if (TIMEOUT_EXCEPTION_VALUE.equals(exception)) {
                    DebugLog.errorLog(TAG, "end7 - DownloadFileTask::download()");
                    return 1;
                } else {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end8 - DownloadFileTask::download()");
                    if (e instanceof SSLException) {
                        return 5;
                    } else {
                        return 3;
                    }
                }
            } catch (SecurityException e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end3 - Internet Permission Error - uploadLog(String, String)");
                return -1;
            }

            // Taken after connect() and before getResponseCode(); the two timestamps bracket the
            // request and the wait for the response headers.
            mConnectedTime = System.currentTimeMillis();
            InputStream inputstream = null;
            // Starts at 1, so a refusal by onConnectionEnd returns 1.
            int responseVal = 1;

            try {
                int retCode = connection.getResponseCode();
                DebugLog.debugLog(TAG, "getCipherSuite() = " + connection.getCipherSuite());
                mConnectionEndTime = System.currentTimeMillis();
                // Only HTTP 200 leads to reading; for example a 404 returns 404 to onPostExecute
                // with RTT code 9.
                if (HttpURLConnection.HTTP_OK == retCode) {
                    if (getDownloadResultListener() == null) {
                        connection.disconnect();
                        mRttErrorCode = 9;
                        return -1;
                    }
                    // A false return from onConnectionEnd aborts the run before the body is read.
                    if (!getDownloadResultListener().onConnectionEnd(mConnectionEndTime)) {
                        DebugLog.errorLog(TAG, "end5 - DownloadFileTask::download()");
                        connection.disconnect();
                        mRttErrorCode = 9;
                        return responseVal;
                    }

                    // RTT-Success
                    mRttErrorCode = 0;
                    // Marks that the body stage was reached, so a later cancel is reported as 2.
                    mConnection = true;
                    inputstream = connection.getInputStream();
                } else {
                    DebugLog.debugLog(TAG, "Response code : " + retCode);
                    DebugLog.errorLog(TAG, "end6 - DownloadFileTask::download()");
                    connection.disconnect();
                    mRttErrorCode = 9;
                    return retCode;
                }
            } catch (IOException e) {
                connection.disconnect();
                DebugLog.errorLog(TAG, "getResponseCode() IOException - DownloadFileTask::download()");
                String exception = e.getClass().getName();
                if (TIMEOUT_EXCEPTION_VALUE.equals(exception)) {
                    DebugLog.errorLog(TAG, "end7 - DownloadFileTask::download()");
                    // A response timeout is the only case that sets RTT code 1.
                    mRttErrorCode = 1;
                    return 1;
                } else {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.errorLog(TAG, "end8 - DownloadFileTask::download()");
                    mRttErrorCode = 9;
                    if (e instanceof SSLException) {
                        return 5;
                    } else {
                        return 3;
                    }
                }

            } catch (Exception e) {
                connection.disconnect();
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end - Exception - DownloadFileTask::download()");
                mRttErrorCode = 9;
                return -1;
            } finally {

                // Covers every exit from the block above, including early returns, so
                // mConnectionEndTime is nonzero whenever this step was reached.
                if (0 == mConnectionEndTime) {
                    long curTime = System.currentTimeMillis();
                    mConnectionEndTime = curTime;
                }
            }

            if (0 == mConnectionEndTime) {
                long curTime = System.currentTimeMillis();
                mConnectionEndTime = curTime;
            }

            // A cancel that arrived while waiting for the response returns 1 without reading the
            // body.
            if (isCancelled()) {
                DebugLog.debugLog(TAG, "end9 - DownloadFileTask::download()");

                if (null != inputstream) {
                    try {
                        inputstream.close();
                    } catch (IOException ie) {
                        DebugLog.errorLog(TAG, ie.toString());
                    }
                }
                connection.disconnect();

                return 1;
            }

            // Bytes are read in 10240-byte chunks; the IP-version check after the loop reuses this
            // buffer.
            byte[] buffer = new byte[10240];
            int bytesRead = 0;

            DebugLog.debugLog(TAG, "start - downloadtest");

            try {

                if (inputstream != null) {
                    // read() returns -1 at end of stream; an empty body exits at once with size 0
                    // and result 0.
                    while ((bytesRead = inputstream.read(buffer)) != -1) {
                        if (isCancelled()) {
                            DebugLog.debugLog(TAG, "end10 - DownloadFileTask::download()");
                            responseVal = 2;
                            return responseVal;
                        }

                        // Example: chunks of 10240 and 500 bytes give reported sizes 10240 then
                        // 10740.
                        mDownloadSize += bytesRead;
                        // Clearing the listener during the read stops the download with -1.
                        if (getDownloadResultListener() == null) {
                            return -1;
                        }
                        getDownloadResultListener().onDownloadDSize(mDownloadSize);
                    }

                } else {
                    // A 200 response always sets the stream, so this branch returns -1 only if
                    // getInputStream() returned null.
                    responseVal = -1;
                    DebugLog.debugLog(TAG, "end11 - DownloadFileTask::download()");

                    return responseVal;
                }

                responseVal = 0;
                DebugLog.debugLog(TAG, "end - downloadtest");
                DebugLog.debugLog(TAG, "contents size(complete) : " + mDownloadSize);
            } catch (IOException e) {
                String exception = e.getClass().getName();
                if (TIMEOUT_EXCEPTION_VALUE.equals(exception)) {
                    DebugLog.debugLog(TAG, "end12 - DownloadFileTask::download()");
                    // A read timeout is reported as 2, the same code as a cancel during reading,
                    // not 1.
                    responseVal = 2;
                    return responseVal;
                } else {
                    DebugLog.exceptionInformation(TAG, e);
                    DebugLog.debugLog(TAG, "end13 - DownloadFileTask::download()");
                    if (e instanceof SSLException) {
                        responseVal = 5;
                    } else {
                        responseVal = 3;
                    }
                    return responseVal;
                }
            } catch (Exception e) {
                DebugLog.exceptionInformation(TAG, e);
                DebugLog.errorLog(TAG, "end - Exception - DownloadFileTask::download()");
                responseVal = -1;
                return responseVal;
            } finally {
                if (null != inputstream) {
                    try {
                        inputstream.close();
                    } catch (IOException ie) {
                        DebugLog.errorLog(TAG, ie.toString());
                        DebugLog.debugLog(TAG, "end15 - DownloadFileTask::download()");
                    }
                }

                connection.disconnect();

                long curTime = System.currentTimeMillis();
                // This finally runs on every exit from the read block, so the stream is closed,
                // the connection released and the end time stamped even after early returns.
                mEndDownloadTime = curTime;
            }

            try {

                // Decodes up to the first 10240 bytes of the buffer as UTF-8; for a body that fits
                // in one read, that is the whole body.
                int length = (int) Math.min(mDownloadSize, (long) buffer.length);
                String str = new String(buffer, 0, length, "UTF-8");
                if (!TextUtils.isEmpty(str)) {
                    // Example: body "a\r\nb\r\n6" splits into three parts, split[2] is "6", and
                    // mIPVersion becomes 2.
                    String[] split = str.split("\r\n");
                    // A body with fewer than three CRLF-separated parts leaves mIPVersion at 99.
                    if (split.length >= 3) {
                        switch (split[2]) {
                            case "4":
                                DebugLog.debugLog(TAG, "IPVersion:IPv4");
                                mIPVersion = 1;
                                break;
                            case "6":
                                DebugLog.debugLog(TAG, "IPVersion:IPv6");
                                mIPVersion = 2;
                                break;
                            default:
                                DebugLog.debugLog(TAG, "IPVersion:UNKNOWN");
                                break;
                        }
                    }
                }

            } catch (PatternSyntaxException pse) {
                DebugLog.errorLog(TAG, pse.toString());
                DebugLog.debugLog(TAG, "IPVersion:UNKNOWN");
            } catch (UnsupportedEncodingException ue) {
                DebugLog.errorLog(TAG, ue.toString());
                DebugLog.debugLog(TAG, "IPVersion:UNKNOWN");
            }

            DebugLog.debugLog(TAG, "end - DownloadFileTask::download()");
            return responseVal;
        }

        private String getDownloadFileNameFromSD() {
            DebugLog.debugLog(TAG, "★★★SDカードからダウンロードURL読み込み★★★");
            // Reads the whole of download_filename.txt under the debug storage path as a UTF-8
            // string, returning null if the file is missing or reading fails.
            File file = new File(UtilCommon.getDebugStoragePath(getContext())
                    + "/download_filename.txt");
            if (!file.exists()) {
                DebugLog.errorLog(TAG, "★★★SDカードにファイルがありません★★★");
                return null;
            }

            FileInputStream fi = null;
            ByteArrayOutputStream bo = null;
            byte[] byteData = new byte[1024];
            try {
                fi = new FileInputStream(file);
                bo = new ByteArrayOutputStream();
                int len = 0;
                // Bytes are gathered through a 1024-byte buffer into a ByteArrayOutputStream until
                // read() returns no more data.
                while ((len = fi.read(byteData)) > 0) {
                    bo.write(byteData, 0, len);
                }
                byte[] byteDataALL = bo.toByteArray();
                return new String(byteDataALL, "UTF-8");
            } catch (FileNotFoundException e1) {
                DebugLog.errorLog(TAG, "★★★SDカードにファイルがありません★★★");
            } catch (IOException e2) {
                DebugLog.errorLog(TAG, "★★★IOException1★★★");
            } finally {
                //fiがnull以外の場合のみcloseする
                if (fi != null) {
                    try {
                        fi.close();
                    } catch (IOException e) {
                        DebugLog.warningLog(TAG, "★★★IOException2★★★");
                    }
                }
                //boがnull以外の場合のみcloseする
                if (bo != null) {
                    try {
                        bo.close();
                    } catch (IOException e) {
                        DebugLog.warningLog(TAG, "★★★IOException3★★★");
                    }
                }
            }
            return null;

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onCancelled() {

            DebugLog.debugLog(TAG, "start - DownloadFileTask::onCancelled()");

            try {
                // Reports 2 if the body stage was reached and 1 otherwise; the other values are
                // whatever download() had recorded by the time it stopped.
                if (mConnection) {
                    if (getDownloadResultListener() != null) {
                        getDownloadResultListener().onDownloadedEnd(2, mConnectionEndTime,
                                mEndDownloadTime, mDownloadSize, mIPVersion,
                                mConnectedTime, mRttErrorCode);
                    } else {
                        DebugLog.debugLog(TAG, "mDownloadResultListener = null");
                    }
                } else {
                    if (getDownloadResultListener() != null) {
                        getDownloadResultListener().onDownloadedEnd(1, mConnectionEndTime,
                                mEndDownloadTime, mDownloadSize, mIPVersion,
                                mConnectedTime, mRttErrorCode);
                    } else {
                        DebugLog.debugLog(TAG, "mDownloadResultListener = null");
                    }
                }
            } catch (Exception e) {
                DebugLog.exceptionInformation(TAG, e);
            }

            DebugLog.debugLog(TAG, "end - DownloadFileTask::onCancelled()");
        }
    }

    /**
     * Lock used only when setting or clearing the listener; the task's reads through the getter
     * take no lock.
     */
    private final Object objLock = new Object();

    private Context mContext = null;

    /**
     * Holds the latest started task so cancel() can reach it; it stays null if execute() was never
     * called or starting failed.
     */
    private DownloadFileTask mTask = null;

    private InternalListener.DownloadResultListener mDownloadResultListener;

    private Context getContext() {
        return mContext;
    }

    /**
     * Called from the worker thread on each check, so a listener cleared on another thread is seen
     * at the next check.
     */
    private InternalListener.DownloadResultListener getDownloadResultListener() {
        return mDownloadResultListener;
    }
}
