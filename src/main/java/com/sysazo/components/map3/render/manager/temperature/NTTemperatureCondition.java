package com.sysazo.components.map3.render.manager.temperature;

/**
 * Display settings of the temperature layer: whether it is shown, and its opacity (0 to 1). Each
 * change is reported to the manager's listener.
 */
public class NTTemperatureCondition {

    /**
     * The opacity the other weather layers draw with (alpha 178 of 255).
     */
    private static final float DEFAULT_ALPHA = 0.7f;

    private boolean mIsVisible = false;
    private float mAlpha = DEFAULT_ALPHA;
    private NTOnTemperatureStatusChangeListener mStatusChangeListener;

    public boolean isVisible() {
        return mIsVisible;
    }

    public float getAlpha() {
        return mAlpha;
    }

    /**
     * Showing or hiding the layer asks the manager to drop its cached data.
     */
    public void setIsVisible(final boolean visible) {
        if (mIsVisible == visible) {
            return;
        }
        mIsVisible = visible;
        update(true);
    }

    public void setAlpha(final float alpha) {
        if (mAlpha == alpha) {
            return;
        }
        mAlpha = alpha;
        update(false);
    }

    /**
     * 状態の変更を受け取るリスナを設定します。
     */
    public final void setStatusChangeListener(final NTOnTemperatureStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    private void update(final boolean stateChangeVisibility) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(stateChangeVisibility);
        }
    }

    public interface NTOnTemperatureStatusChangeListener {
        void onChangeStatus(boolean stateChangeVisibility);
    }
}
