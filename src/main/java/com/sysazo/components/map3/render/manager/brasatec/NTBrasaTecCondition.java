/*
 * Holds the settings one layer is drawn with: a color for each FeatureCourseSwitchFunction1 level,
 * visibility, a range and a timestamp. Each setter stores its value and calls the single
 * registered NTOnBrasaTecStatusChangeListener. Visibility and color changes pass false; range and
 * timestamp changes pass true to ask the listener to regenerate data. The color map is filled with
 * nine defaults on first read, so getColorMap never returns an empty map.
 */
package com.sysazo.components.map3.render.manager.brasatec;

import android.graphics.Color;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import map.traffic.FeatureCourseSwitchFunction1;

public class NTBrasaTecCondition {

    /**
     * Every default shares the alpha 255 * 70 / 100, which integer division makes 178 (17850 / 100
     * = 178.5, truncated), about 70% opacity.
     */
    private static final int LEVEL1_COLOR = Color.argb(255 * 70 / 100, 222, 237, 231);
    private static final int LEVEL2_COLOR = Color.argb(255 * 70 / 100, 209, 235, 229);
    private static final int LEVEL3_COLOR = Color.argb(255 * 70 / 100, 251, 235, 126);
    private static final int LEVEL4_COLOR = Color.argb(255 * 70 / 100, 248, 213, 106);
    private static final int LEVEL5_COLOR = Color.argb(255 * 70 / 100, 243, 180, 86);
    private static final int LEVEL6_COLOR = Color.argb(255 * 70 / 100, 243, 164, 89);
    private static final int LEVEL7_COLOR = Color.argb(255 * 70 / 100, 231, 125, 105);
    private static final int LEVEL8_COLOR = Color.argb(255 * 70 / 100, 228, 99, 92);
    private static final int LEVEL9_COLOR = Color.argb(255 * 70 / 100, 221, 83, 54);

    /** 混雑情報のカラーマップ. */
    private Map<FeatureCourseSwitchFunction1, Integer> mColorMap = new HashMap<FeatureCourseSwitchFunction1, Integer>();

    /** 表示・非表示. */
    private boolean mIsVisible = false;

    /** 範囲. */
    private int mRange;

    /** タイムスタンプ. */
    private Date mTimeStamp;

    /**
     * Only one listener is kept, and setting another replaces it; with none set, changes are
     * stored without any notification.
     */
    private NTOnBrasaTecStatusChangeListener mStatusChangeListener;

    private void update() {
        update(false);
    }

    /**
     * regenerateInfo is true when the change makes loaded data stale (range, timestamp) and false
     * when only drawing changes (visibility, colors).
     */
    private void update(boolean regenerateInfo) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(regenerateInfo);
        }
    }

    private void applyDefaultColor() {
        mColorMap.put(FeatureCourseSwitchFunction1.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(FeatureCourseSwitchFunction1.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(FeatureCourseSwitchFunction1.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(FeatureCourseSwitchFunction1.LEVEL_4, LEVEL4_COLOR);
        mColorMap.put(FeatureCourseSwitchFunction1.LEVEL_5, LEVEL5_COLOR);
        mColorMap.put(FeatureCourseSwitchFunction1.LEVEL_6, LEVEL6_COLOR);
        mColorMap.put(FeatureCourseSwitchFunction1.LEVEL_7, LEVEL7_COLOR);
        mColorMap.put(FeatureCourseSwitchFunction1.LEVEL_8, LEVEL8_COLOR);
        mColorMap.put(FeatureCourseSwitchFunction1.LEVEL_9, LEVEL9_COLOR);
    }

    /**
     * Fills the nine defaults if nothing has been put yet. The returned map is the field itself,
     * so edits made through it change this condition without notifying the listener.
     */
    public Map<FeatureCourseSwitchFunction1, Integer> getColorMap() {
        if (mColorMap.isEmpty()) {
            applyDefaultColor();
        }
        return mColorMap;
    }

    public int getRange() {
        return mRange;
    }

    public Date getTimeStamp() {
        return mTimeStamp;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Resets to the defaults first, then overlays the caller's entries, so levels missing from
     * colorMap get their default back rather than an earlier custom color. A null or empty map
     * just restores the defaults. The listener is notified with false in both branches, even if
     * nothing changed.
     */
    public void setColorMap(Map<FeatureCourseSwitchFunction1, Integer> colorMap) {
        applyDefaultColor();
        if (colorMap != null && !colorMap.isEmpty()) {
            mColorMap.putAll(colorMap);
            update();
        } else {
            update();
        }
    }

    public void setIsVisible(boolean isVisible) {
        if (mIsVisible == isVisible) return;
        mIsVisible = isVisible;
        update();
    }

    public void setRange(int range) {
        if (mRange == range) return;
        mRange = range;
        update(true);
    }
    
    public interface NTOnBrasaTecStatusChangeListener {
        /** ステータス変化時のコールバック. */
        public void onChangeStatus(boolean regenerateInfo);
    }
    
    public final void setStatusChangeListener(NTOnBrasaTecStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * Uses equals, so a different Date for the same instant is not a change. While the stored
     * value is null, any call, even with null, notifies with true.
     */
    public void setTimeStamp(Date timeStamp) {
        if (mTimeStamp != null && mTimeStamp.equals(timeStamp)) return;
        mTimeStamp = timeStamp;
        update(true);
    }
}
