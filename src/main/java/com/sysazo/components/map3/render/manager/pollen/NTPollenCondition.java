package com.sysazo.components.map3.render.manager.pollen;

/**
 * Display settings of the pollen layer: whether it is shown, and in 3D. Each change is reported
 * to the manager's listener.
 */
public class NTPollenCondition {

    private boolean mIsVisible = false;
    private boolean mIs3D = false;
    private NTOnPollenStatusChangeListener mStatusChangeListener;

    public boolean isVisible() {
        return mIsVisible;
    }

    public boolean is3D() {
        return mIs3D;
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

    public void setIs3D(final boolean is3D) {
        if (mIs3D == is3D) {
            return;
        }
        mIs3D = is3D;
        update(false);
    }

    /**
     * 状態の変更を受け取るリスナを設定します。
     */
    public final void setStatusChangeListener(final NTOnPollenStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    private void update(final boolean needClearCache) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(needClearCache);
        }
    }

    public interface NTOnPollenStatusChangeListener {
        void onChangeStatus(boolean needClearCache);
    }
}
