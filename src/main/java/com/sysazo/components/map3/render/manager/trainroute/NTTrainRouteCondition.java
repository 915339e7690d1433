/*
 * Holds the display conditions for train routes: a visibility flag and a zoom range, which default
 * to visible and zoom 4 to 21. A visibility or zoom change that differs from the current value
 * calls update, which passes this condition to the registered listener with autoStop false. A
 * nested null-object subclass returns false from every query and ignores listener registration, so
 * callers can hold a condition that never shows anything.
 */
package com.sysazo.components.map3.render.manager.trainroute;

import com.sysazo.components.map3.type.NTZoomRange;

/**
 * 鉄道路線表示条件.
 */
public class NTTrainRouteCondition {

    /** デフォルトの最小表示ズーム率. */
    private static final long DEFAULT_TRAIN_ROUTE_MIN_ZOOM = 4;

    /** デフォルトの最大表示ズーム率. */
    private static final long DEFAULT_TRAIN_ROUTE_MAX_ZOOM = 21;

    private NTZoomRange mZoomRange;

    private boolean mIsVisible;

    private NTOnTrainRouteStatusChangeListener mStatusChangeListener;

    /**
     * コンストラクタ.
     */
    public NTTrainRouteCondition() {
        // Runs before any listener can be set, so the defaults are applied without notifying
        // anyone.
        init();
    }

    private void init() {
        // mIsVisible starts false, so this call passes the equality check and sets the flag;
        // update finds no listener yet.
        setVisible(true);
        setZoomRange(new NTZoomRange(DEFAULT_TRAIN_ROUTE_MIN_ZOOM, DEFAULT_TRAIN_ROUTE_MAX_ZOOM));
    }

    /**
     * Both callers shown here pass false for autoStop.
     */
    private void update(boolean autoStop) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(this, autoStop);
        }
    }

    /**
     * null条件.
     * 実処理がなく、設定した条件を上書きすることがないNullパターン.
     * 
     * @return {@link NTTrainRouteNullCondition}
     */
    public static NTTrainRouteCondition createNullCondition() {
        return NTTrainRouteNullCondition.NULL_CONDITION;
    }

    /**
     * Null条件でないか.
     * 
     * @return Null条件でない場合はtrue
     */
    public boolean isValid() {
        return true;
    }

    /**
     * A null range accepts any zoom; otherwise the result comes from NTZoomRange.contains.
     */
    public boolean isValidZoom(float zoom) {
        if (mZoomRange == null) {
            return true;
        }
        if (mZoomRange.contains(zoom)) {
            return true;
        }
        return false;
    }

    /**
     * 表示中か取得します.
     * 
     * @return 表示状態の場合はtrue
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 状態変化のコールバックを設定.
     * 
     * @param listener コールバック
     */
    public void setOnTrainRouteChangeListener(NTOnTrainRouteStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * 表示切替.
     * 
     * @param isVisible 表示されている場合にはtrue
     */
    public void setVisible(boolean isVisible) {
        // Setting the current value again returns early and sends no notification.
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update(false);
    }

    /**
     * ズームの有効範囲幅を指定.
     * 
     * @param zoomRange ズーム範囲
     */
    public void setZoomRange(NTZoomRange zoomRange) {
        // Stores a new NTZoomRange built from the argument rather than the argument itself; a
        // range equal to the current one is skipped and sends no notification.
        if (mZoomRange == null || !mZoomRange.equals(zoomRange)) {
            mZoomRange = new NTZoomRange(zoomRange);
            update(false);
        }
    }

    public interface NTOnTrainRouteStatusChangeListener {
        void onChangeStatus(NTTrainRouteCondition condition, boolean autoStop);
    }

    /**
     * 条件.
     */
    public static class NTTrainRouteNullCondition extends NTTrainRouteCondition {

        /**
         * The single shared instance returned by createNullCondition. Its constructor still runs
         * init and sets the inherited fields, but the overrides below ignore them.
         */
        final static NTTrainRouteCondition NULL_CONDITION = new NTTrainRouteNullCondition();

        private NTTrainRouteNullCondition() {
            super();
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public final boolean isValidZoom(final float zoom) {
            return false;
        }

        @Override
        public final boolean isVisible() {
            return false;
        }

        @Override
        public void setOnTrainRouteChangeListener(NTOnTrainRouteStatusChangeListener listener) {
        }
    }

}
