/*
 * Runs speech synthesis for the app through one shared instance. initialize opens the audio cache
 * and stores the server settings; synthesize checks the cache and then starts one download thread
 * per distinct parameter; terminate closes the cache and interrupts those threads. The cache and
 * server settings are changed under the ReentrantLock. The running threads, requested parameters
 * and server error time are checked in synthesize while synchronized on the threads list.
 * Listeners are called on a fresh thread for each notification, and loadCachedAudio hands out
 * cached audio after rebuilding its Ogg checksums and scaling its volume.
 */
package com.sysazo.components.texttospeech;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;


import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.texttospeech.SynthesisListener.SynthesisFailure;

import config.ConfigSource;
import app.util2.NtLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPInputStream;

/**
 * 音声合成を管理するシングルトン
 */
public final class TtsManager {

    /**
     * Built when the class is first used, so the codec scan in the constructor runs once.
     */
    public static final TtsManager instance = new TtsManager();

    /**
     * 厳密にスレッドセーフに処理を行うためのロック
     */
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * 同じ音声情報に対して同時に複数の合成処理が行われないように判定する情報
     */
    public final ArrayList<SynthesisThread> threads = new ArrayList<SynthesisThread>();

    /**
     * サーバにエラーが起きた場合に次のリクエストを送信するまでのインターバル
     */
    public long errorIntervalMillis = 1000L * 60 * 5;

    /**
     * 最後にエラーを発生させた日時
     */
    public long lastServerErrorTime = -1;

    /**
     * 音声データのキャッシュ
     */
    public NTTtsCache cache;

    /**
     * True when some decoder on the device lists audio/raw or audio/wav. It is fixed at
     * construction.
     */
    public final boolean supportsWavAudio;

    /**
     * Set by initialize and cleared by terminate. While it is empty, synthesize reports an
     * undefined URL; otherwise buildUrl appends the query to it.
     */
    public String baseUrl;

    /**
     * ヘッダ
     */
    public ConfigSource headers;

    /**
     * 音量の倍率
     */
    public float volumeScale = 1.0f;

    /**
     * リクエストした音声情報
     */
    public final ArrayList<NTTtsParameter> requestedParameters = new ArrayList<NTTtsParameter>();

    public TtsManager() {
        super();
        new Handler(Looper.getMainLooper());

        volumeScale = 1.0f;

        boolean supportsWavAudio = false;

        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);

        // Encoders and null entries are skipped because only playback matters. The scan stops at
        // the first decoder claiming raw or WAV audio: the inner break leaves the type list and
        // the check after it leaves the codec list.
        for (MediaCodecInfo codecInfo : codecList.getCodecInfos()) {
            // 再生するならデコーダとみなす
            if (codecInfo != null && !codecInfo.isEncoder()) {
                for (String type : codecInfo.getSupportedTypes()) {
                    if (TextUtils.equals(type, "audio/raw") || TextUtils.equals(type, "audio/wav")) {
                        supportsWavAudio = true;
                        break;
                    }
                }

                if (supportsWavAudio) {
                    break;
                }
            }
        }

        this.supportsWavAudio = supportsWavAudio;
    }

    /**
     * TTS SDKを初期化
     *
     * @param context Context
     * @param config  RequestConfig
     * @return 初期化に成功した場合はtrue
     */
    public static boolean initialize(Context context, RequestConfig config) {
        String engine = config.engineId;

        ReentrantLock lock = instance.lock;
        lock.lock();

        try {
            // A second initialize while a cache is open returns false and keeps the current
            // settings. terminate must run first before switching engine or language.
            if (instance.cache != null) {
                return false;
            }

            if (context == null) {
                return false;
            }

            final TravelMode travelMode = config.travelMode;
            if (TextUtils.isEmpty(engine) || travelMode == null || config.language == null) {
                return false;
            }

            // Settings are stored only after the cache opens, so a failed initialize leaves
            // baseUrl and headers as they were.
            NTTtsCache dbHelper = new NTTtsCache(context);
            if (!dbHelper.initialize(config.language, travelMode, engine, null)) {
                return false;
            }

            instance.baseUrl = config.baseUrl;
            instance.headers = config.headers;
            instance.cache = dbHelper;

            // 問い合わせ中のエラーを解除
            instance.lastServerErrorTime = -1L;
        } finally {
            lock.unlock();
        }

        return true;
    }

    /**
     * URLを生成する
     *
     * @param baseUrl   ベースとなるURL
     * @param parameter SDKのパラメータ
     * @return 生成されたURL
     */
    public static String buildUrl(String baseUrl, NTTtsParameter parameter) {
        // Empty or null text encodes to nothing and null is returned, which synthesize reports as
        // an invalid parameter.
        String encodeText = Uri.encode(parameter.getText());
        if (TextUtils.isEmpty(encodeText)) {
            return null;
        }

        StringBuilder builder = new StringBuilder(baseUrl);
        // Joins with & when the base already has a query and with ? otherwise. For example, "/tts"
        // becomes "/tts?text=...", while "/tts?k=1" becomes "/tts?k=1&text=...".
        if (builder.indexOf("?") != -1) {
            builder.append("&");
        } else {
            builder.append("?");
        }

        // テキスト
        builder.append("text").append("=").append(encodeText).append("&");

        // タイプ
        builder.append("type");
        builder.append("=");
        builder.append(parameter.getType());
        builder.append("&");

        // スピーカー
        builder.append("speaker");
        builder.append("=");
        builder.append(parameter.getSpeaker());
        builder.append("&");

        // ボリューム
        builder.append("volume");
        builder.append("=");
        builder.append(parameter.getVolume());
        builder.append("&");

        // 速度
        builder.append("speed");
        builder.append("=");
        builder.append(parameter.getSpeed());
        builder.append("&");

        // ピッチ
        builder.append("pitch");
        builder.append("=");
        builder.append(parameter.getPitch());
        builder.append("&");

        // 深さ
        builder.append("depth");
        builder.append("=");
        builder.append(parameter.getDepth());

        // コーディネイト
        NTGeoLocation geoLocation = parameter.getLocationWGS();
        // The coord pair, latitude first, is added only when both values are positive. A zero or
        // negative value on either axis leaves it out.
        if (geoLocation.getLatitudeMillSec() > 0 && geoLocation.getLongitudeMillSec() > 0) {
            builder.append("&");
            builder.append("coord");
            builder.append("=");
            builder.append(geoLocation.getLatitudeMillSec());
            builder.append(",");
            builder.append(geoLocation.getLongitudeMillSec());
        }

        // アドバタイザー
        if (!parameter.getAdvertiser().isEmpty()) {
            String encodeAdvertiser = Uri.encode(parameter.getAdvertiser());

            builder.append("&");
            builder.append("advertiser");
            builder.append("=");
            builder.append(encodeAdvertiser);
        }

        return builder.toString();
    }

    /**
     * TTS SDKを破棄
     */
    public static void terminate() {
        TtsManager instance = TtsManager.instance;

        instance.lock.lock();
        try {
            // Without an open cache nothing happens, so repeated terminate calls do nothing.
            if (instance.cache == null) {
                return;
            }

            // Nulling the cache first makes isInitialized false, so synthesize calls that start
            // afterwards fail as uninitialized.
            instance.cache.terminate();
            instance.cache = null;

            // 合成中の情報をキャンセル
            synchronized (instance.threads) {
                // Running downloads are only interrupted, not joined. Both lists are emptied so
                // that a later initialize starts with no in-flight duplicates or remembered
                // requests.
                for (SynthesisThread leader : instance.threads) {
                    leader.interrupt();
                }
                instance.threads.clear();
                instance.requestedParameters.clear();
            }

            // 問い合わせ中のエラーを解除
            instance.lastServerErrorTime = -1L;

            instance.baseUrl = null;

            instance.headers = null;
        } finally {
            instance.lock.unlock();
        }
    }

    /**
     * DBキャッシュに存在する音声データを取得
     *
     * @param parameter 判定する情報
     * @return 取得に成功した場合は、音声データ
     */
    public final byte[] loadCachedAudio(NTTtsParameter parameter) {
        // The lock is held from the cache read through checksum rebuilding. The volume boost at
        // the end runs unlocked.
        lock.lock();
        byte[] sourceData = null;

        try {
            if (cache != null) {
                // キャッシュから取得できるかを判定
                sourceData = cache.readData(parameter, false);
            }

            if (sourceData == null) {
                return null;
            }

            // 無効ステータスの場合は削除
            if (parameter.isCacheInvalidation()) {
                // Taking the reentrant lock again only raises its hold count. The entry is
                // removed, but the data already read is still returned.
                lock.lock();
                try {
                    if (cache != null) {
                        cache.remove(parameter);
                    }
                } finally {
                    lock.unlock();
                }
            }

            // A null result from checksum rebuilding is treated as no audio.
            sourceData = NTNvOggEditor.recalculateOggCrc(sourceData);

            if (sourceData == null) {
                return null;
            }
        } finally {
            lock.unlock();
        }

        // エラーでNullの場合があるので、その場合は盛らない
        byte[] amplifyData = NTNvOggEditor.amplifiesVolume(sourceData, volumeScale, 1);
        // Scaled by volumeScale, with the unscaled data as a fallback so that a failed boost still
        // plays at the cached level.
        return (amplifyData != null) ? amplifyData : sourceData;
    }

    /**
     * 言語を取得
     *
     * @return SDKが初期化されていない場合はnull
     */
    public final TtsLanguage getCurrentLanguage() {
        // Null before initialize or after terminate; otherwise the language the cache last
        // recorded.
        if (isInitialized()) {
            return this.cache.getLastLanguage();
        }

        return null;
    }

    /**
     * 音声データがキャッシュとして存在するかを判定
     *
     * @param parameter          判定対象となるパラメータ
     * @param isDifferentialOnly 差分のみを判定する場合はtrue
     * @return キャッシュが存在する場合はtrue
     */
    public final boolean isCached(NTTtsParameter parameter, boolean isDifferentialOnly) {
        // Starting at DATA_NOT_EXIST makes an uninitialized manager report nothing cached.
        NTTtsCache.CacheStatus status = NTTtsCache.CacheStatus.DATA_NOT_EXIST;

        lock.lock();
        try {
            if (cache != null) {
                status = cache.isExist(parameter, isDifferentialOnly);
            }
        } finally {
            lock.unlock();
        }

        // データが存在する状態
        switch (status.ordinal()) {
            // Matches CacheStatus declaration positions rather than names, so adding or reordering
            // constants there changes which statuses count as cached here.
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return true;
            default:
                return false;
        }
    }

    /**
     * 初期化されているかを判定
     *
     * @return 初期化されている場合はtrue
     */
    public final boolean isInitialized() {
        lock.lock();

        try {
            return (cache != null && cache.isInitialized());
        } finally {
            lock.unlock();
        }
    }

    /**
     * 結果を通知
     *
     * @param result    結果
     * @param listener  通知先
     * @param parameter 情報
     */
    public static void notifyResult(final SynthesisFailure result, final SynthesisListener listener, final NTTtsParameter parameter) {
        // With no listener, no thread is started.
        if (listener == null) {
            return;
        }

        // Each notification gets its own new thread, so callbacks never run on the caller's thread
        // and two notifications may arrive in either order.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (SynthesisFailure.SynthesizeSuccess == result) {
                    listener.onSuccess(parameter);
                } else {
                    listener.onFailure(result);
                }
            }
        });

        thread.start();
    }

    /**
     * 音声データを生成
     *
     * @param parameter 生成する音声情報
     * @param listener  リスナ
     */
    public final void synthesize(final NTTtsParameter parameter, final SynthesisListener listener) {
        final TtsLanguage language;
        lock.lock();
        try {
            // Only the initialization check and language read use the lock; the later checks rely
            // on the threads list's monitor.
            if (!isInitialized()) {
                notifyResult(SynthesisFailure.SynthesizeFailedUnInitialized, listener, parameter);
                return;
            }
            language = cache.getLastLanguage();
        } finally {
            lock.unlock();
        }

        // Only Japanese is synthesized, and any other configured language fails before the
        // parameter is checked.
        if (language != TtsLanguage.JA_JP) {
            notifyResult(SynthesisFailure.SynthesizeFailedUnsupportedLanguage, listener, parameter);
            return;
        }

        if (parameter == null || !parameter.isValid()) {
            NtLog.logInfo("e", "synthesize: NTTtsSynthesizeError.SynthesizeFailedInvalidParam : parameter = " + parameter);
            notifyResult(SynthesisFailure.SynthesizeFailedInvalidParam, listener, parameter);
            return;
        }

        // キャッシュ有りの場合は成功を返す
        if (isCached(parameter, true)) {
            notifyResult(SynthesisFailure.SynthesizeSuccess, listener, parameter);
            return;
        }

        if (TextUtils.isEmpty(baseUrl)) {
            notifyResult(SynthesisFailure.SynthesizeFailedUndefinedUrl, listener, parameter);
            return;
        }

        // 全ての合成中タスクをチェック
        synchronized (threads) {
            // A request equal to one already downloading starts no new thread. Its listener, if
            // not already present, is added to that thread's listeners, and nothing is sent to it
            // here.
            for (SynthesisThread currentThread : threads) {
                // 同一データが存在する場合は今回のリクエストをキャンセルする
                if (parameter.equals(currentThread.parameter)) {
                    // 合成中のリスナ一覧を取得
                    final ArrayList<SynthesisListener> listeners = currentThread.listeners;

                    // 存在しないリスナが指定された場合はリスナに追加
                    if (listener != null && !listeners.contains(listener)) {
                        listeners.add(listener);
                    }

                    NtLog.logInfo("e", "synthesize: filterDuplicateRequest = true : parameter = " + parameter);
                    return;
                }
            }

            // サーバエラー後のインターバル判定
            if (lastServerErrorTime >= 0) {
                long elapsedTime = System.currentTimeMillis() - lastServerErrorTime;
                if (elapsedTime < errorIntervalMillis) {
                    notifyResult(SynthesisFailure.SynthesizeFailedServerErrorInterval, listener, parameter);
                    NtLog.logInfo("e", "synthesize: NTTtsSynthesizeError.SynthesizeFailedServerErrorInterval : parameter = " + parameter);
                    return;
                } else {
                    lastServerErrorTime = -1;
                }
            }

            // 既にリクエスト済みのリクエストを再度投げない
            if (requestedParameters.contains(parameter)) {
                notifyResult(SynthesisFailure.SynthesizeFailedRequested, listener, parameter);
                NtLog.logInfo("e", "synthesize: NTTtsSynthesizeError.SynthesizeFailedRequested : parameter = " + parameter);
                return;
            }

            String url = buildUrl(baseUrl, parameter);
            if (TextUtils.isEmpty(url)) {
                NtLog.logInfo("e", "synthesize: NTTtsSynthesizeError.SynthesizeFailedInvalidParam");
                notifyResult(SynthesisFailure.SynthesizeFailedInvalidParam, listener, parameter);
                return;
            }

            // task生成
            Thread speechDownloadTask = new SpeechDownloadTask(this, parameter, listener, url);
            // Added to threads before start, inside the synchronized block, so a duplicate
            // arriving next finds it immediately.
            threads.add((SynthesisThread) speechDownloadTask);

            speechDownloadTask.start();
        }
    }

    /**
     * SDKを使用する環境。
     *
     * <ul>
     * <li><code>TravelMode.BICYCLE</code>: 自転車用</li>
     * <li><code>TravelMode.CAR</code>: 車用</li>
     * <li><code>TravelMode.BIKE</code>: バイク用</li>
     * <li><code>TravelMode.WALK</code>: 歩き用</li>
     * <li><code>TravelMode.ALL</code>: 全て用</li>
     * </ul>
     */
    public enum TravelMode {
        /**
         * Each mode carries a lowercase label; initialize passes the mode itself to the cache.
         */
        BICYCLE("bicycle"),
        CAR("car"),
        BIKE("bike"),
        WALK("walk"),
        ALL("all");

        public final String label;

        TravelMode(String label) {
            this.label = label;
        }
    }

    /**
     * Holds the parameter being synthesized and its listeners. synthesize matches running threads
     * by parameter equality and appends listeners while synchronized on the manager's threads
     * list.
     */
    public static class SynthesisThread extends Thread {

        // 合成する音声情報
        public final NTTtsParameter parameter;

        // 合成した結果を通知するための場所
        public final ArrayList<SynthesisListener> listeners = new ArrayList<SynthesisListener>();

        public SynthesisThread(NTTtsParameter parameter, SynthesisListener listener) {
            super();
            this.parameter = parameter;

            // 初回チェックとして存在しないリスナが指定された場合はリスナに追加
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Engine and travel mode are fixed at construction. language defaults to Japanese, the only
     * language synthesize accepts. baseUrl may stay null, but synthesize then fails with an
     * undefined URL.
     */
    public static final class RequestConfig {

        public final String engineId;

        public final TravelMode travelMode;

        public TtsLanguage language = TtsLanguage.JA_JP;

        public String baseUrl;

        public ConfigSource headers;

        public RequestConfig(String engineId, TravelMode travelMode) {
            this.engineId = engineId;
            this.travelMode = travelMode;
        }
    }

    /**
     * レスポンスをByte形式で取得
     *
     * @param httpUrlConnection 取得先
     * @return レスポンス
     * @throws IOException データ変換に失敗すると投げられる場合がある
     */
    public static byte[] readResponseBody(HttpURLConnection httpUrlConnection) throws IOException {
        InputStream inputStream;

        String contentEncoding = httpUrlConnection.getContentEncoding();
        String contentType = httpUrlConnection.getContentType();

        // Decompresses when the encoding header says gzip or the content type is
        // application/x-gzip; anything else is read as is.
        if (TextUtils.equals("gzip", contentEncoding) || TextUtils.equals("application/x-gzip", contentType)) {
            inputStream = new GZIPInputStream(httpUrlConnection.getInputStream());
        } else {
            inputStream = httpUrlConnection.getInputStream();
        }

        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            final byte[] buffer = new byte[1024];

            int length;
            // Copies in 1024-byte chunks until read reports no bytes. The stream is closed in
            // finally even when reading fails.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            final byte[] bytes = outputStream.toByteArray();

            return bytes;
        } finally {
            inputStream.close();
        }
    }

    /**
     * 接続を行う
     *
     * @param url     接続先
     * @param headers ヘッダ
     * @return 接続済みのConnection
     * @throws IOException 接続に失敗すると投げられる場合がある
     */
    public static HttpURLConnection openConnection2(String url, ConfigSource headers) throws IOException {
        // Opens a GET request, sets each configured header, applies a 20000 ms connect timeout and
        // connects before returning. Null headers add none.
        HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
        httpUrlConnection.setRequestMethod("GET");

        Map<String, String> source = (headers == null) ? Collections.<String, String>emptyMap() : headers.getHeaders();

        Set<String> keys = source.keySet();
        for (String key : keys) {
            String value = source.get(key);

            httpUrlConnection.setRequestProperty(key, value);
        }

        httpUrlConnection.setConnectTimeout(20 * 1000);

        httpUrlConnection.connect();

        return httpUrlConnection;
    }
}
