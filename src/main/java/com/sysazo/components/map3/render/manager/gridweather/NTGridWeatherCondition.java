/*
 * Holds the grid weather display state: a visibility flag and a weather-condition-to-color map
 * seeded with five translucent default colors. Changes are reported to a single registered
 * listener. setColorMap resets to the defaults, overlays the given entries and then notifies with
 * true, even for null or empty input. setIsVisible notifies with false, and only when the value
 * actually changes. getColorMap hands out the live internal map, so edits made through it are not
 * reported.
 */
package com.sysazo.components.map3.render.manager.gridweather;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import map.traffic.WeatherCondition;

/**
 * グリッド天気の表示状態や色指定等を管理するクラス.
 */
public class NTGridWeatherCondition {

    /** 晴れの表示色 */
    private static final int SUNNY_COLOR = Color.argb(0xCC, 0xFA, 0xAF, 0x3C);
    /** 曇りの表示色 */
    private static final int CLOUDY_COLOR = Color.argb(0xCC, 0x8C, 0x91, 0x9B);
    /** 雨の表示色 */
    private static final int RAINY_COLOR = Color.argb(0xCC, 0x4B, 0x9B, 0xE1);
    /** 雨雪の表示色 */
    private static final int RAINY_OR_SNOWY_COLOR = Color.argb(0xCC, 0xB4, 0xD2, 0xE6);
    /** 雪の表示色 */
    private static final int SNOWY_COLOR = Color.argb(0xCC, 0xE6, 0xEB, 0xF0);

    /** 天気状態と色のマップ */
    private Map<WeatherCondition, Integer> mColorMap = new HashMap<WeatherCondition, Integer>();
    /** 表示状態 */
    private boolean mIsVisible = false;

    /** ステータス変更を通知するリスナ */
    private NTOnGridWeatherStatusChangeListener mStatusChangeListener;

    private void update() {
        update(false);
    }

    /**
     * Does nothing while no listener is registered, so changes made before registration are never
     * reported.
     */
    private void update(final boolean isColorChanged) {
        if (null != mStatusChangeListener) {
            mStatusChangeListener.onChangeStatus(isColorChanged);
        }
    }

    public NTGridWeatherCondition() {
        applyDefaultColor();
    }

    /**
     * デフォルト色を適用.
     */
    private void applyDefaultColor() {
        // Only these five keys are overwritten; any other key added earlier through setColorMap
        // stays in the map after a reset.
        mColorMap.put(WeatherCondition.SUNNY, SUNNY_COLOR);
        mColorMap.put(WeatherCondition.CLOUDY, CLOUDY_COLOR);
        mColorMap.put(WeatherCondition.RAINY, RAINY_COLOR);
        mColorMap.put(WeatherCondition.RAINY_OR_SNOWY, RAINY_OR_SNOWY_COLOR);
        mColorMap.put(WeatherCondition.SNOWY, SNOWY_COLOR);
    }

    /**
     * 天気状態と色指定のマップの取得.
     * @return 天気状態と色指定のマップ
     */
    public Map<WeatherCondition, Integer> getColorMap() {
        // Returns the internal map itself rather than a copy; the manager passes it straight to
        // the overlay.
        return mColorMap;
    }

    /**
     * 表示状態を判断.
     * @return trueであれば表示される
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 天気状態と色指定のマップをセット.
     * デフォルト色を適用した後、指定された天気状態の色指定のみ上書きする.
     * @param colorMap 天気状態と色指定のマップ
     */
    public void setColorMap(Map<WeatherCondition, Integer> colorMap) {
        // デフォルト色に戻す
        applyDefaultColor();

        // nullでないかつ、空でない場合のみ既存状態を上書きする。
        if (colorMap != null && !colorMap.isEmpty()) {
            // Given entries override defaults key by key, e.g. passing only SNOWY keeps the other
            // four default colors.
            mColorMap.putAll(colorMap);
            update(true);
        // nullまたは空の場合は変更の通知のみ行う
        } else {
            update(true);
        }
    }

    /**
     * 表示状態をセット.
     * @param isVisible 表示の場合にtrue、非表示の場合にfalse
     */
    public void setIsVisible(boolean isVisible) {
        // Setting the same value again returns before notifying, so no redraw is requested.
        if (mIsVisible == isVisible) {
            return;
        }

        mIsVisible = isVisible;
        update();
    }

    public interface NTOnGridWeatherStatusChangeListener {
        /**
         * グリッド天気のステータス変更.
         * @param isColorChanged キャッシュクリアを行う場合はtrue。不要な場合はfalse。
         */
        void onChangeStatus(boolean isColorChanged);
    }

    /**
     * リスナの登録.
     * @param listener 変更を通知するリスナオブジェクト
     */
    public final void setStatusChangeListener(final NTOnGridWeatherStatusChangeListener listener) {
        // Holds one listener; a new call replaces the previous one and null detaches it.
        mStatusChangeListener = listener;
    }

}
