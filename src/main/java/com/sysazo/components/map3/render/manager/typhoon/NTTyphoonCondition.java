/*
 * Holds display settings for typhoon rendering: visibility, forecast type, zoom range, number and
 * date format strings, and an icon map keyed by typhoon class. One registered listener is told
 * about changes through update(). Visibility and forecast type notify only when the value really
 * changes, and zoom range notifies on every call. The date format notifies with true, while the
 * number format never notifies. Date formats are cloned on the way in and out, so outside code
 * cannot alter the stored instance.
 */
package com.sysazo.components.map3.render.manager.typhoon;

import android.content.Context;

import com.sysazo.components.map3.type.NTZoomRange;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import map.traffic.LoggingPauseListener;
import map.traffic.RouteSearch;

public class NTTyphoonCondition {

    /**
     * Bounds of the initial zoom range built in the constructor; setZoomRange can replace them.
     */
    private static final float DEFAULT_MIN_ZOOM = 0.0f;
    private static final float DEFAULT_MAX_ZOOM = 10.0f;

    /**
     * 台風データ変更時に呼び出されるイベントリスナー.
     */
    public interface NTOnTyphoonStatusChangeListener {
        /**
         * 台風データ変更時に呼び出されます.
         * @param isDateChanged 日付文字列フォーマットが変更されたかどうか
         */
        void onChangeStatus(boolean isDateChanged);
    }

    private Context mContext;
    private NTZoomRange mZoomRange;
    private RouteSearch mForecastType;
    private String mNumberFormat;
    private SimpleDateFormat mDateFormat;
    private boolean mIsVisible;
    private NTOnTyphoonStatusChangeListener mOnTyphoonStatusChangeListener;

    /** 台風のクラス毎のアイコン. */
    private final Map<LoggingPauseListener, Integer> mTyphoonClassIconMap = new HashMap<>();

    /**
     * コンストラクタ.
     * @param context Context
     */
    public NTTyphoonCondition(Context context) {
        // Passing a null map leaves the icon map empty.
        this(context, null);
    }

    /**
     * コンストラクタ.
     * @param context Context
     * @param iconMap 台風アイコンのMap
     */
    public NTTyphoonCondition(Context context, Map<LoggingPauseListener, Integer> iconMap) {
        mContext = context;
        if (iconMap != null) {
            // putAll copies the entries, so later edits to the caller's map do not reach this
            // object.
            mTyphoonClassIconMap.putAll(iconMap);
        }
        // 初期状態では非表示
        mIsVisible = false;
        // 予報のタイプは3日間に設定しておく
        mForecastType = RouteSearch.THREE_DAYS;
        // ズーム表示範囲の初期値を設定
        mZoomRange = new NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM);
        // 数値・日付の文字列フォーマットは未設定
        mNumberFormat = null;
        // getDateFormat returns null until setDateFormat is given a non-null format.
        mDateFormat = null;
    }

    /**
     * 状態変更時に通知するリスナーを設定.
     * @param listener 状態変更リスナー
     */
    public final void setOnTyphoonStatusChangeListener(NTOnTyphoonStatusChangeListener listener) {
        mOnTyphoonStatusChangeListener = listener;
    }

    /**
     * 設定変更をリスナーに通知します.
     * @param isDateFormatChanged 日付文字列フォーマットが変更されたかどうか
     */
    private void update(boolean isDateFormatChanged) {
        // With no listener registered, changes are stored silently.
        if (mOnTyphoonStatusChangeListener != null) {
            mOnTyphoonStatusChangeListener.onChangeStatus(isDateFormatChanged);
        }
    }

    /**
     * 台風の表示/非表示の値を取得.
     * @return 台風の表示/非表示
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 台風の表示/非表示を設定.
     * @param isVisible 台風の表示/非表示
     */
    public void setVisible(boolean isVisible) {
        // 以前の値と違う場合のみ設定/更新する
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update(false);
    }

    /**
     * 予報のタイプの値を取得.
     * @return 予報のタイプ
     */
    public final RouteSearch getForecastType() {
        return mForecastType;
    }

    /**
     * 予報のタイプを設定.
     * @param type 予報のタイプ
     */
    public void setForecastType(RouteSearch type) {
        // A repeated value returns early, so the listener is not told about it.
        if (mForecastType == type) {
            return;
        }
        mForecastType = type;
        update(false);
    }

    /**
     * 台風アイコン.
     * @return 台風アイコン
     */
    public final Map<LoggingPauseListener, Integer> getIconMap() {
        // Returns the live map; edits through it change the stored icons directly and do not
        // notify the listener.
        return mTyphoonClassIconMap;
    }

    /**
     * 表示範囲を取得します.
     * @return ズーム表示範囲
     */
    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }

    /**
     * 表示範囲を設定します.
     * デフォルトでは0~10に設定されています.
     * @param zoomRange ズーム表示範囲
     */
    public void setZoomRange(NTZoomRange zoomRange) {
        // There is no equality or null check, so each call notifies the listener even when the
        // range is unchanged.
        mZoomRange = zoomRange;
        update(false);
    }

    /**
     * 数値の文字列フォーマットを取得.
     * @return 数値の文字列フォーマット
     */
    public String getNumberFormat() {
        return mNumberFormat;
    }

    /**
     * 数値の文字列フォーマットを設定.
     * @param numberFormat 数値の文字列フォーマット
     */
    public void setNumberFormat(String numberFormat) {
        // No update() call follows, so a listener is not told about number format changes.
        mNumberFormat = numberFormat;
    }

    /**
     * 日付の文字列フォーマットを取得.
     * @return 日付の文字列フォーマット
     */
    public SimpleDateFormat getDateFormat() {
        if (mDateFormat == null) {
            return null;
        }
        // The returned clone can be modified without affecting the stored format.
        return (SimpleDateFormat) mDateFormat.clone();
    }

    /**
     * 日付の文字列フォーマットを設定.
     * @param dateFormat 日付の文字列フォーマット
     */
    public void setDateFormat(SimpleDateFormat dateFormat) {
        if (dateFormat == null) {
            // A null argument is ignored, so once a date format is set, this setter cannot clear
            // it.
            return;
        }
        mDateFormat = (SimpleDateFormat) dateFormat.clone();
        // Passing true tells the listener that the date format, not another setting, has changed.
        update(true);
    }
}
