/*
 * Keeps the display settings for a UV-ray layer and reports changes to one registered listener.
 * The settings are a visibility flag and a map from UvRaysColorLevel to a color int. setColorMap
 * refills the thirteen default colors and then lays the given colors on top. setIsVisible acts
 * only on a real change. Both setters notify through onChangeStatus(false), and nothing is
 * reported until a listener is set.
 */
package com.sysazo.components.map3.render.manager.uvrays;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import map.traffic.UvRaysColorLevel;

public class NTUvRaysCondition {

    /**
     * All levels share alpha 178 of 255, so each color is drawn partly transparent.
     */
    private static final int LEVEL1_COLOR = Color.argb(178, 88, 172, 234);
    private static final int LEVEL2_COLOR = Color.argb(178, 149, 194, 232);
    private static final int LEVEL3_COLOR = Color.argb(178, 226, 196, 35);
    private static final int LEVEL4_COLOR = Color.argb(178, 226, 181, 32);
    private static final int LEVEL5_COLOR = Color.argb(178, 226, 167, 33);
    private static final int LEVEL6_COLOR = Color.argb(178, 214, 82, 34);
    private static final int LEVEL7_COLOR = Color.argb(178, 214, 34, 34);
    private static final int LEVEL8_COLOR = Color.argb(178, 194, 34, 214);
    private static final int LEVEL9_COLOR = Color.argb(178, 163, 28, 180);
    private static final int LEVEL10_COLOR = Color.argb(178, 131, 17, 145);
    private static final int LEVEL11_COLOR = Color.argb(178, 89, 17, 136);
    private static final int LEVEL12_COLOR = Color.argb(178, 69, 7, 110);
    private static final int LEVEL13_COLOR = Color.argb(178, 36, 2, 56);

    private NTOnUvRaysStatusChangeListener mStatusChangeListener;
    /**
     * Empty until setColorMap runs, since the defaults are filled only there. getColorMap returns
     * this same map, not a copy.
     */
    private Map<UvRaysColorLevel, Integer> mColorMap = new HashMap<>();

    private boolean mIsVisible = false;

    private void update() {
        update(false);
    }

    /**
     * Does nothing while no listener is set. The no-argument form passes false.
     */
    private void update(final boolean resetDrawInfo) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(resetDrawInfo);
        }
    }

    private void applyDefaultColor() {
        mColorMap.put(UvRaysColorLevel.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_4, LEVEL4_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_5, LEVEL5_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_6, LEVEL6_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_7, LEVEL7_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_8, LEVEL8_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_9, LEVEL9_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_10, LEVEL10_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_11, LEVEL11_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_12, LEVEL12_COLOR);
        mColorMap.put(UvRaysColorLevel.LEVEL_13, LEVEL13_COLOR);
    }

    public Map<UvRaysColorLevel, Integer> getColorMap() {
        return mColorMap;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Levels missing from colorMap fall back to their defaults. For example, passing only LEVEL_3
     * mapped to some color leaves LEVEL_3 with that color and the other twelve levels with their
     * defaults. A null or empty argument restores all defaults, and the listener is told in both
     * cases.
     */
    public void setColorMap(final Map<UvRaysColorLevel, Integer> colorMap) {
        applyDefaultColor();
        if (colorMap != null && !colorMap.isEmpty()) {
            mColorMap.putAll(colorMap);
            update();
        } else {
            update();
        }
    }

    /**
     * Returns early when the value is unchanged, so repeated calls do not notify the listener.
     */
    public void setIsVisible(final boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update();
    }

    public final void setStatusChangeListener(final NTOnUvRaysStatusChangeListener statusChangeListener) {
        mStatusChangeListener = statusChangeListener;
    }

    public interface NTOnUvRaysStatusChangeListener {

        void onChangeStatus(final boolean resetDrawInfo);

    }

}
