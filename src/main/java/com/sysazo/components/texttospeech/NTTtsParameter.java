/*
 * Carries the settings for one speech-synthesis request: text, synthesis type, volume, speed,
 * pitch, depth, speaker, a position, a cache flag and an advertiser string. The constructors take
 * text and a location, which setLocationWGS reduces to two int fields; getLocationWGS rebuilds a
 * location from them on each call. isValid checks the text length and four numeric ranges and logs
 * the first failure it finds. toJsonString serializes the object with Gson only when isValid
 * passes, and returns null otherwise.
 */
package com.sysazo.components.texttospeech;

import app.util2.NtLog;

import com.google.gson.GsonBuilder;

import com.sysazo.components.common.location.NTGeoLocation;

import java.lang.reflect.Type;

/**
 * テキスト読み上げ情報.
 */
public class NTTtsParameter implements Type {

    /**
     * @exclude private
     */
    static final int DEFAULT_DEPTH_VALUE = -10;
    /**
     * @exclude private
     */
    static final int DEFAULT_LATITUDE_VALUE = 0;
    /**
     * @exclude private
     */
    static final int DEFAULT_LONGITUDE_VALUE = 0;
    /**
     * @exclude private
     */
    static final int DEFAULT_PITCH_VALUE = 25;
    /**
     * @exclude private
     */
    static final int DEFAULT_SPEAKER_VALUE = 0;
    /**
     * @exclude private
     */
    static final int DEFAULT_SPEED_VALUE = 0;
    /**
     * @exclude private
     */
    static final int DEFAULT_VOLUME_VALUE = 0;
    /**
     * @exclude private
     */
    static final int LIMIT_TEXT_LENGTH = 500;
    /**
     * @exclude private
     */
    static final int MAX_VALUE = 100;
    /**
     * @exclude private
     */
    static final int MIN_VALUE = -100;

    /** 通常合成タイプ、入力テキストを通常通りの文章と判断して合成する. */
    public static final int SYNTHESIS_TYPE_PLAIN_TEXT = 0;
    /** 抑揚付合成タイプ. */
    public static final int SYNTHESIS_TYPE_PLAIN_TAG_TEXT = 1;
    /** XSAMPA合成タイプ. */
    public static final int SYNTHESIS_TYPE_XSAMPA = 2;
    /** PHONETIC合成タイプ. */
    public static final int SYNTHESIS_TYPE_PHONETIC = 3;
    /** SE合成タイプ. */
    public static final int SYNTHESIS_TYPE_SE = 100;

    /**
     * Static, so Gson leaves it out of the JSON, as it does all the constants above.
     */
    private static final String TAG = "NTTtsParameter";

    /**
     * Gson uses these field names as JSON keys. The initial values match the DEFAULT_* constants
     * (pitch 25, depth -10) but are written as literals, so change both places together.
     */
    private int type = 0;
    private int volume = 0;
    private int speed = 0;
    private int pitch = 25;
    private int depth = -10;
    private int speaker = 0;
    private int latitude = 0;
    private int longitude = 0;
    /**
     * Defaults to false; equals compares it, but it is not one of the values
     * TtsCacheStore.findCache matches on.
     */
    private boolean isCacheInvalidation;
    private String text;
    /**
     * Starts as an empty string; setAdvertiser can make it null, and equals handles that case.
     */
    private String advertiser = "";

    /**
     * コンストラクタ.<br />
     * タイプ = 通常合成, 合成テキスト, 位置情報.
     */
    public NTTtsParameter(String text, NTGeoLocation location) {
        this.text = text;

        // A null location stores 0,0, the same as the default coordinates.
        setLocationWGS(location);
    }

    /**
     * コンストラクタ.<br />
     * タイプ = タイプ指定, 合成テキスト, 位置情報.
     */
    public NTTtsParameter(int type, String text, NTGeoLocation location) {
        // Chaining runs the location conversion first; without a type argument, type stays 0,
        // which is SYNTHESIS_TYPE_PLAIN_TEXT.
        this(text, location);

        this.type = type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(object instanceof NTTtsParameter)) {
            return false;
        }

        NTTtsParameter obj = (NTTtsParameter) object;

        // A null text equals only another null text; otherwise the strings are compared by value.
        if (text == null && obj.text != null || text != null && !text.equals(obj.text)) {
            return false;
        }
        if (type != obj.type) {
            return false;
        }
        if (volume != obj.volume) {
            return false;
        }
        if (speed != obj.speed) {
            return false;
        }
        if (pitch != obj.pitch) {
            return false;
        }
        if (depth != obj.depth) {
            return false;
        }
        if (speaker != obj.speaker) {
            return false;
        }
        if (latitude != obj.latitude) {
            return false;
        }
        if (longitude != obj.longitude) {
            return false;
        }
        if (isCacheInvalidation != obj.isCacheInvalidation) {
            return false;
        }
        if (advertiser == null ? obj.advertiser != null : !advertiser.equals(obj.advertiser)) {
            return false;
        }
        return true;
    }

    /**
     * 広告請求者情報を取得.
     *
     * @return 広告請求者情報
     */
    public String getAdvertiser() {
        return advertiser;
    }

    /**
     * 奥行を取得.
     *
     * @return 奥行
     */
    public int getDepth() {
        return depth;
    }

    /**
     * WGS測地系微秒単位での位置を取得.
     *
     * @return WGS測地系微秒単位での位置
     */
    public NTGeoLocation getLocationWGS() {
        // Builds a new object from the two stored ints, so changing the returned location does not
        // affect this parameter.
        return new NTGeoLocation(latitude, longitude);
    }

    /**
     * ピッチを取得.
     *
     * @return ピッチ
     */
    public int getPitch() {
        return pitch;
    }

    /**
     * スピーカー情報を取得.
     *
     * @return スピーカー情報
     */
    public int getSpeaker() {
        return speaker;
    }

    /**
     * 速度を取得.
     *
     * @return 速度
     */
    public int getSpeed() {
        return speed;
    }

    /**
     * 合成テキストを取得.
     *
     * @return 合成テキスト
     */
    public String getText() {
        return text;
    }

    /**
     * タイプを取得.
     *
     * @return タイプ
     */
    public int getType() {
        return type;
    }

    /**
     * 音量を取得.
     *
     * @return 音量
     */
    public int getVolume() {
        return volume;
    }

    /**
     * Cacheを無効化するか.<br />
     *
     * @return Cacheを無効化する場合はtrue
     */
    public boolean isCacheInvalidation() {
        return isCacheInvalidation;
    }

    /**
     * すべてのparameterが正しい値であるか判定します。
     *
     * @return すべての値が正しくあればtrue、誤っている情報があればfalse
     */
    public boolean isValid() {
        // Checks run in order and return at the first failure, with one warning. Speaker, type,
        // location and advertiser are not checked.
        if (null == text) {
            NtLog.logWarning(TAG, " isValid(): text is null");
            return false;
        }

        // Allowed text length is 1 to 500 chars inclusive: 500 passes, 0 or 501 fails.
        if (LIMIT_TEXT_LENGTH < text.length() || 0 == text.length()) {
            NtLog.logWarning(TAG, " isValid(): text length is invalid");
            return false;
        }

        // Each range is inclusive, from -100 to 100; the defaults, pitch 25 and depth -10, pass.
        if (MIN_VALUE > volume || MAX_VALUE < volume) {
            NtLog.logWarning(TAG, " isValid(): volume is invalid");
            return false;
        }

        if (MIN_VALUE > speed || MAX_VALUE < speed) {
            NtLog.logWarning(TAG, " isValid(): speed is invalid");
            return false;
        }

        if (MIN_VALUE > pitch || MAX_VALUE < pitch) {
            NtLog.logWarning(TAG, " isValid(): pitch is invalid");
            return false;
        }

        if (MIN_VALUE > depth || MAX_VALUE < depth) {
            NtLog.logWarning(TAG, " isValid(): depth is invalid");
            return false;
        }

        return true;
    }

    /**
     * 広告請求者情報セット.
     *
     * @param advertiser 広告請求者情報
     */
    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * Cacheを無効化にするかをセット.
     *
     * @param isCacheInvalidation trueをセットするとCacheを無効化
     */
    public void setCacheInvalidation(boolean isCacheInvalidation) {
        this.isCacheInvalidation = isCacheInvalidation;
    }

    /**
     * 奥行をセット.
     *
     * @param depth 奥行
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * WGS測地系微秒単位での位置をセット.
     *
     * @param location WGS測地系微秒単位での位置
     */
    public void setLocationWGS(NTGeoLocation location) {
        if (null == location) {
            latitude = 0;
            longitude = 0;
            return;
        }
        // Only the two int values are kept, not the location object itself.
        latitude = location.getLatitudeMillSec();
        longitude = location.getLongitudeMillSec();
    }

    /**
     * ピッチをセット.
     *
     * @param pitch ピッチ
     */
    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    /**
     * スピーカー情報をセット.
     *
     * @param speaker スピーカー情報
     */
    public void setSpeaker(int speaker) {
        this.speaker = speaker;
    }

    /**
     * 速度をセット.
     *
     * @param speed 速度
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * 合成テキストをセット.
     *
     * @param text 合成テキスト
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * タイプをセット.
     *
     * @param type タイプ
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 音量をセット.
     *
     * @param volume 音量
     */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * 音声合成パラメータからJson形式の文字列にマッピング.
     *
     * @return Json形式の文字列
     */
    public String toJsonString() {
        // Validation gates serialization, so callers must handle a null result. A valid object
        // always has non-null text in the output.
        if (isValid()) {
            return new GsonBuilder().create().toJson(this);
        }

        return null;
    }
}
