/*
 * Holds the rainfall layer's display settings (visibility, 3D, snow edge and two color tables
 * keyed by rainfall level and by detail level) and notifies one registered listener when a setter
 * runs. The boolean setters notify only when the value actually changes. The color setters reset
 * their table to the built-in defaults, overlay the given entries and always notify. Both tables
 * stay empty until their setter is first called, so a reader of getColorMap or getDetailColor gets
 * no colors before that.
 */
package com.sysazo.components.map3.render.manager.rainfall;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import map.traffic.RainfallDetailLevel;
import map.traffic.RainfallLevel;

/**
 * 天気遷移のレンダリング設定条件
 */
public class NTRainfallCondition {

    /**
     * Six level colors, each with alpha 178 out of 255 so the rainfall overlay stays
     * semi-transparent over the map.
     */
    private static final int LEVEL1_COLOR = Color.argb(178, 160, 210, 255);
    private static final int LEVEL2_COLOR = Color.argb(178, 35, 140, 255);
    private static final int LEVEL3_COLOR = Color.argb(178, 0, 65, 255);
    private static final int LEVEL4_COLOR = Color.argb(178, 250, 245, 0);
    private static final int LEVEL5_COLOR = Color.argb(178, 255, 155, 0);
    private static final int LEVEL6_COLOR = Color.argb(178, 255, 40, 0);

    /**
     * Fourteen detail-level colors, using the same alpha of 178 as the level colors.
     */
    private static final int DETAIL_LEVEL1_COLOR = Color.argb(178, 149, 194, 232);
    private static final int DETAIL_LEVEL2_COLOR = Color.argb(178, 111, 175, 229);
    private static final int DETAIL_LEVEL3_COLOR = Color.argb(178, 71, 155, 227);
    private static final int DETAIL_LEVEL4_COLOR = Color.argb(178, 30, 175, 209);
    private static final int DETAIL_LEVEL5_COLOR = Color.argb(178, 31, 199, 154);
    private static final int DETAIL_LEVEL6_COLOR = Color.argb(178, 58, 196, 60);
    private static final int DETAIL_LEVEL7_COLOR = Color.argb(178, 140, 198, 10);
    private static final int DETAIL_LEVEL8_COLOR = Color.argb(178, 198, 198, 24);
    private static final int DETAIL_LEVEL9_COLOR = Color.argb(178, 204, 165, 32);
    private static final int DETAIL_LEVEL10_COLOR = Color.argb(178, 222, 128, 17);
    private static final int DETAIL_LEVEL11_COLOR = Color.argb(178, 224, 85, 16);
    private static final int DETAIL_LEVEL12_COLOR = Color.argb(178, 204, 6, 6);
    private static final int DETAIL_LEVEL13_COLOR = Color.argb(178, 141, 3, 61);
    private static final int DETAIL_LEVEL14_COLOR = Color.argb(178, 93, 1, 71);

    /**
     * Both tables start empty and are filled only by setColorMap and setDetailColorMap, so a
     * consumer that copies entries from them copies nothing until those setters have run.
     */
    private Map<RainfallLevel, Integer> mColorMap = new HashMap<>();
    private Map<RainfallDetailLevel, Integer> mDetailColor = new HashMap<>();
    private boolean mIsVisible = false;
    private boolean mIs3D = false;
    private boolean mIsSnow = false;
    /**
     * A single listener slot: setting a new listener replaces the previous one, and null disables
     * notifications.
     */
    private NTOnRainfallStatusChangeListener mStatusChangeListener;

    /**
     * レンダリング参照値を変更するリスナ
     */
    public interface NTOnRainfallStatusChangeListener {
        void onChangeStatus(boolean isNeedClearCache);
    }

    /**
     * Shorthand used by every public setter, so none of them asks the listener to drop its caches.
     */
    private void update() {
        update(false);
    }

    /**
     * Without a listener the change is only stored, and a listener attached later has to read the
     * current values itself.
     */
    private void update(boolean isNeedClearCache) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isNeedClearCache);
        }
    }

    /**
     * Overwrites all six level entries, which discards any custom colors from an earlier
     * setColorMap call.
     */
    private void applyDefaultColor() {
        mColorMap.put(RainfallLevel.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(RainfallLevel.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(RainfallLevel.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(RainfallLevel.LEVEL_4, LEVEL4_COLOR);
        mColorMap.put(RainfallLevel.LEVEL_5, LEVEL5_COLOR);
        mColorMap.put(RainfallLevel.LEVEL_6, LEVEL6_COLOR);
    }

    /**
     * Same reset as applyDefaultColor, for all fourteen detail levels.
     */
    private void applyDetailDefaultColor() {
        mDetailColor.put(RainfallDetailLevel.LEVEL_1, DETAIL_LEVEL1_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_2, DETAIL_LEVEL2_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_3, DETAIL_LEVEL3_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_4, DETAIL_LEVEL4_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_5, DETAIL_LEVEL5_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_6, DETAIL_LEVEL6_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_7, DETAIL_LEVEL7_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_8, DETAIL_LEVEL8_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_9, DETAIL_LEVEL9_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_10, DETAIL_LEVEL10_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_11, DETAIL_LEVEL11_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_12, DETAIL_LEVEL12_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_13, DETAIL_LEVEL13_COLOR);
        mDetailColor.put(RainfallDetailLevel.LEVEL_14, DETAIL_LEVEL14_COLOR);
    }

    /**
     * 雨量色を取得します.<br>
     *
     * @return 色
     */
    public Map<RainfallLevel, Integer> getColorMap() {
        // Returns the live internal map, so edits through it change the colors without notifying
        // the listener.
        return mColorMap;
    }

    /**
     * 天気遷移詳細色を取得します.<br>
     *
     * @return 色
     */
    public Map<RainfallDetailLevel, Integer> getDetailColor() {
        return mDetailColor;
    }

    /**
     * 3D表示かどうかを取得します.<br>
     *
     * @return 3D表示の場合はtrue
     */
    public boolean is3D() {
        return mIs3D;
    }

    /**
     * 雪を表示するかどうかを取得します.<br>
     *
     * @return 雪を表示する場合はtrue
     */
    public boolean isSnowEdge() {
        return mIsSnow;
    }

    /**
     * 表示されているかどうかを判別します.<br>
     *
     * @return 表示されている場合はtrue
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 雨量色を設定します.<br>
     *
     * @param map 雨量色
     */
    public void setColorMap(Map<RainfallLevel, Integer> map) {
        // Defaults first, then the caller's entries on top. For example, passing only LEVEL_3
        // mapped to a custom color gives LEVEL_3 that color and the other five levels their
        // defaults. Null or empty input restores all defaults. The listener is notified on every
        // branch.
        applyDefaultColor();
        if (map != null && !map.isEmpty()) {
            mColorMap.putAll(map);
            update();
            return;
        }
        update();
    }

    /**
     * 天気遷移グループ表示の色を設定します.
     *
     * @param map 設定する詳細色
     */
    public void setDetailColorMap(Map<RainfallDetailLevel, Integer> map) {
        // Mirrors setColorMap: the defaults for all fourteen levels come back first, so entries
        // missing from map always fall back to the built-in colors.
        applyDetailDefaultColor();
        if (map == null || map.isEmpty()) {
            update();
            return;
        }
        mDetailColor.putAll(map);
        update();
    }

    /**
     * 3D表示するかどうかを設定します.<br>
     *
     * @param enable 3D表示する場合はtrue
     */
    public void setIs3D(boolean enable) {
        // Returning early on an unchanged value keeps repeated calls from notifying the listener.
        if (mIs3D == enable) return;
        mIs3D = enable;
        update();
    }

    /**
     * 表示切替を行います.<br>
     *
     * @param visible 表示する場合はtrue
     */
    public void setIsVisible(boolean visible) {
        if (mIsVisible == visible) return;
        mIsVisible = visible;
        update();
    }

    /**
     * 雪を表示するかどうかを設定します.<br>
     *
     * @param enable 雪を表示する場合はtrue
     */
    public void setSnowEdge(boolean enable) {
        if (mIsSnow == enable) return;
        mIsSnow = enable;
        update();
    }

    /**
     * The manager passes null here when it detaches this condition, so a detached condition stops
     * driving the renderer.
     */
    public final void setStatusChangeListener(NTOnRainfallStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

}
