package com.sysazo.components.map3.render.manager.windblow;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.EnumMap;
import java.util.Map;

import map.traffic.WindSpeedLevel;

/**
 * Display settings of the windblow layer: whether it is shown, which of the speed grid, arrows and
 * particles are drawn, the colour and arrow image per speed level, the arrow size and cull
 * strength, and the zoom range. Each change is reported to the manager's listener.
 */
public class NTWindblowCondition {

    /** Arrow image value meaning "use the default image". */
    public static final int ARROW_IMAGE_DEFAULT = -100;
    /** Arrow image value meaning "no image". */
    public static final int ARROW_IMAGE_NONE = -1;

    private boolean mIsVisible = false;
    private boolean mIsGridEnabled = true;
    private boolean mIsArrowEnabled = true;
    private boolean mIsParticleEnabled = false;
    private final Map<WindSpeedLevel, Integer> mColorMap = new EnumMap<>(WindSpeedLevel.class);
    private final Map<WindSpeedLevel, Integer> mArrowImageMap = new EnumMap<>(WindSpeedLevel.class);
    private Integer mDefaultArrowImage = ARROW_IMAGE_DEFAULT;
    private int mArrowWidth;
    private int mArrowHeight;
    private float mArrowCullStrength;
    private NTZoomRange mZoomRange;
    private NTOnWindblowStatusChangeListener mStatusChangeListener;

    public boolean isVisible() {
        return mIsVisible;
    }

    /** Showing or hiding the layer asks the manager to drop its cached data. */
    public void setIsVisible(final boolean visible) {
        if (mIsVisible == visible) {
            return;
        }
        mIsVisible = visible;
        update(true);
    }

    public boolean isGridEnabled() {
        return mIsGridEnabled;
    }

    public void setGridEnabled(final boolean enabled) {
        mIsGridEnabled = enabled;
        update(false);
    }

    public boolean isArrowEnabled() {
        return mIsArrowEnabled;
    }

    public void setArrowEnabled(final boolean enabled) {
        mIsArrowEnabled = enabled;
        update(false);
    }

    public boolean isParticleEnabled() {
        return mIsParticleEnabled;
    }

    public void setParticleEnabled(final boolean enabled) {
        mIsParticleEnabled = enabled;
        update(false);
    }

    public Map<WindSpeedLevel, Integer> getColorMap() {
        return mColorMap;
    }

    public void setColor(final WindSpeedLevel level, final int color) {
        mColorMap.put(level, color);
        update(false);
    }

    public Map<WindSpeedLevel, Integer> getArrowImageMap() {
        return mArrowImageMap;
    }

    /** resId: a drawable id, ARROW_IMAGE_DEFAULT or ARROW_IMAGE_NONE. */
    public void setArrowImage(final WindSpeedLevel level, final int resId) {
        mArrowImageMap.put(level, resId);
        update(false);
    }

    public Integer getDefaultArrowImage() {
        return mDefaultArrowImage;
    }

    public void setDefaultArrowImage(final int resId) {
        mDefaultArrowImage = resId;
        update(false);
    }

    public int getArrowWidth() {
        return mArrowWidth;
    }

    public int getArrowHeight() {
        return mArrowHeight;
    }

    public void setArrowSize(final int width, final int height) {
        mArrowWidth = width;
        mArrowHeight = height;
        update(false);
    }

    public float getArrowCullStrength() {
        return mArrowCullStrength;
    }

    public void setArrowCullStrength(final float strength) {
        mArrowCullStrength = strength;
        update(false);
    }

    public void setZoomRange(final NTZoomRange zoomRange) {
        mZoomRange = zoomRange;
        update(false);
    }

    public boolean isValidZoom(final float zoom) {
        // A null range means there is no zoom restriction.
        return mZoomRange == null || mZoomRange.contains(zoom);
    }

    /** 状態の変更を受け取るリスナを設定します。 */
    public final void setStatusChangeListener(final NTOnWindblowStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    private void update(final boolean isDataChanged) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isDataChanged);
        }
    }

    public interface NTOnWindblowStatusChangeListener {
        void onChangeStatus(boolean isDataChanged);
    }
}
