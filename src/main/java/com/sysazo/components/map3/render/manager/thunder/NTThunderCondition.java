/*
 * Holds display settings for a thunder layer: visibility, a 3D flag, and a color for each
 * TrafficLevel, starting from four semi-transparent defaults. Changes are reported to a single
 * registered listener. setIsVisible is the only setter that passes true; the others pass false,
 * which lets the listener tell a visibility toggle from a styling change.
 */
package com.sysazo.components.map3.render.manager.thunder;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import map.traffic.TrafficLevel;

public class NTThunderCondition {

    /**
     * Alpha 100 out of 255 gives each default color about 39% opacity.
     */
    private static final int LEVEL1_COLOR = Color.argb(100, 0, 213, 0);

    private static final int LEVEL2_COLOR = Color.argb(100, 255, 255, 0);

    private static final int LEVEL3_COLOR = Color.argb(100, 255, 150, 0);

    private static final int LEVEL4_COLOR = Color.argb(100, 255, 0, 0);
    /**
     * getColorMap returns this live map, not a copy.
     */
    private Map<TrafficLevel, Integer> mColorMap = new HashMap<>();

    private boolean mIsVisible = false;

    private boolean mIs3D = false;

    private NTOnThunderStatusChangeListener mStatusChangeListener;

    /**
     * ステータス変更を検知するためのリスナー.
     */
    public interface NTOnThunderStatusChangeListener {

        /**
         * 雷の表示ステータスの変更を検知するためのリスナー.
         */
        void onChangeStatus(boolean stateChangeVisibility);
    }

    public NTThunderCondition() {
        applyDefaultColor();
    }

    /**
     * Does nothing while no listener is set.
     */
    private void update(final boolean stateChangeVisibility) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(stateChangeVisibility);
        }
    }

    private void update() {
        update(false);
    }

    private void applyDefaultColor() {
        mColorMap.put(TrafficLevel.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(TrafficLevel.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(TrafficLevel.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(TrafficLevel.LEVEL_4, LEVEL4_COLOR);
    }

    public Map<TrafficLevel, Integer> getColorMap() {
        return mColorMap;
    }

    public boolean is3D() {
        return mIs3D;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setColorMap(Map<TrafficLevel, Integer> colorMap) {
        // The defaults are applied first, so levels missing from colorMap go back to default
        // instead of keeping earlier custom colors. A null or empty map restores all four
        // defaults. The listener is notified in every case.
        applyDefaultColor();
        if (colorMap != null && !colorMap.isEmpty()) {
            mColorMap.putAll(colorMap);
            update();
        } else {
            update();
        }
    }

    public void setIs3D(final boolean is3D) {
        if (mIs3D == is3D) {
            return;
        }
        mIs3D = is3D;
        update();
    }

    public void setIsVisible(final boolean isVisible) {
        // Setting the same value returns without notifying.
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update(true);
    }

    public void setStatusChangeListener(final NTOnThunderStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }
}
