/*
 * Holds snow-depth display settings: a color per SnowDepthLevel, a visibility flag and a 3D flag.
 * It notifies the single registered listener when a setter changes them. The two flag setters
 * notify only on an actual change, while setColorMap always resets to the fifteen defaults,
 * overlays the caller's entries and notifies. Every notification from these paths passes force as
 * false.
 */
package com.sysazo.components.map3.render.manager.snowdepth;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import map.traffic.SnowDepthLevel;

public class NTSnowDepthCondition {
    /**
     * The alpha (int)(255 * 0.7) is 178, because 178.5 is truncated, so every level color is about
     * 70 percent opaque.
     */
    private static final int LEVEL1_COLOR = Color.argb((int) (255 * 0.7), 190, 213, 232);
    private static final int LEVEL2_COLOR = Color.argb((int) (255 * 0.7), 149, 194, 232);
    private static final int LEVEL3_COLOR = Color.argb((int) (255 * 0.7), 111, 175, 229);
    private static final int LEVEL4_COLOR = Color.argb((int) (255 * 0.7), 71, 155, 227);
    private static final int LEVEL5_COLOR = Color.argb((int) (255 * 0.7), 30, 175, 209);
    private static final int LEVEL6_COLOR = Color.argb((int) (255 * 0.7), 31, 199, 154);
    private static final int LEVEL7_COLOR = Color.argb((int) (255 * 0.7), 58, 196, 60);
    private static final int LEVEL8_COLOR = Color.argb((int) (255 * 0.7), 140, 198, 10);
    private static final int LEVEL9_COLOR = Color.argb((int) (255 * 0.7), 198, 198, 24);
    private static final int LEVEL10_COLOR = Color.argb((int) (255 * 0.7), 204, 165, 32);
    private static final int LEVEL11_COLOR = Color.argb((int) (255 * 0.7), 222, 128, 17);
    private static final int LEVEL12_COLOR = Color.argb((int) (255 * 0.7), 224, 85, 16);
    private static final int LEVEL13_COLOR = Color.argb((int) (255 * 0.7), 204, 6, 6);
    private static final int LEVEL14_COLOR = Color.argb((int) (255 * 0.7), 141, 3, 61);
    private static final int LEVEL15_COLOR = Color.argb((int) (255 * 0.7), 93, 1, 72);

    /**
     * Empty until setColorMap is first called. getColorMap returns this same map object, so
     * changes a caller makes to it reach these settings directly.
     */
    private Map<SnowDepthLevel, Integer> mColorMap = new HashMap<>();

    private boolean mIsVisible = false;
    private boolean mIs3D  = false;
    private NTOnSnowDepthStatusChangeListener mStatusChangeListener;

    public Map<SnowDepthLevel, Integer> getColorMap() {
        return mColorMap;
    }

    public boolean is3D() {
        return mIs3D;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Passing {LEVEL_3: red} yields red for LEVEL_3 and the defaults for the other fourteen
     * levels. A null or empty map yields only the defaults, overwriting any earlier custom colors
     * for those levels.
     */
    public void setColorMap(final Map<SnowDepthLevel, Integer> map) {
        applyDefaultColor();
        if (map != null && !map.isEmpty())
        {
            mColorMap.putAll(map);
        }

        update();
    }

    public void setIs3D(final boolean is3D) {
        // Setting the same value again returns before notifying, so the listener hears only real
        // changes.
        if (mIs3D == is3D) {
            return;
        }

        mIs3D = is3D;
        update();
    }

    public void setIsVisible(final boolean visible) {
        if (mIsVisible == visible) {
            return;
        }

        mIsVisible = visible;
        update();
    }

    /**
     * 状態の変更を受け取るリスナを設定します。
     *
     * @param listener リスナ
     */
    public final void setStatusChangeListener(final NTOnSnowDepthStatusChangeListener listener) {
        // Only one listener is kept; a new one replaces the old, and null stops notifications.
        mStatusChangeListener = listener;
    }

    private void update() {
        update(false);
    }

    /**
     * Without a listener the change is still stored, but nothing is told about it.
     */
    private void update(final boolean force) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(force);
        }
    }

    public interface NTOnSnowDepthStatusChangeListener {
        void onChangeStatus(boolean force);
    }

    /**
     * Puts an entry for each of the fifteen levels, replacing whatever color each level held
     * before.
     */
    private void applyDefaultColor() {
        mColorMap.put(SnowDepthLevel.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_4, LEVEL4_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_5, LEVEL5_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_6, LEVEL6_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_7, LEVEL7_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_8, LEVEL8_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_9, LEVEL9_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_10, LEVEL10_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_11, LEVEL11_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_12, LEVEL12_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_13, LEVEL13_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_14, LEVEL14_COLOR);
        mColorMap.put(SnowDepthLevel.LEVEL_15, LEVEL15_COLOR);
    }
}
