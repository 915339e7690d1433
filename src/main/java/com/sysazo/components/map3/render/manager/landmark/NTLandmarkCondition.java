/*
 * Holds the landmark display options a manager reads each frame: a visibility flag and a zoom
 * range, plus one optional listener told when either changes. The constructor runs init, which
 * sets visibility to true and the range to 12–24 through the public setters; no listener is
 * attached yet, so these first changes notify nobody. The setters call update(false), which
 * forwards to the listener when one is set. The nested subclass answers false to every validity,
 * zoom and visibility query and ignores listeners.
 */
package com.sysazo.components.map3.render.manager.landmark;

import android.content.Context;

import com.sysazo.components.map3.type.NTZoomRange;

/**
 * ランドマークのコンディション{@link NTLandmarkManager#setCondition(NTLandmarkCondition)}で設定されるオプション.<br>
 * ズームレベルの設定などに使用する.<br>
 */
public class NTLandmarkCondition {

    /**
     * ズームレベルに応じてランドマークを表示する.
     */
    private static final long DEFAULT_LANDMARK_MIN_ZOOM = 12;
    /**
     * Default bounds passed to NTZoomRange by init.
     */
    private static final long DEFAULT_LANDMARK_MAX_ZOOM = 24;

    /**
     * Callback invoked by update; within this class every change reports changeAll as false.
     */
    public interface NTOnLandmarkStatusChangeListener {

        void onChangeStatus(boolean changeAll);

    }

    public static class NTLandmarkNullCondition extends NTLandmarkCondition {

        public NTLandmarkNullCondition(Context context) {
            super(context);
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public final boolean isValidZoom(float zoomLevel) {
            return false;
        }

        @Override
        public boolean isVisible() {
            return false;
        }

        /**
         * Discards the listener, so changes to this condition never reach a manager.
         */
        @Override
        public void setOnStatusChangeListener(NTOnLandmarkStatusChangeListener listener) {

        }
    }

    private Context mContext;
    private boolean mIsVisible;
    private NTZoomRange mZoomRange;
    private NTOnLandmarkStatusChangeListener mStatusChangeListener;

    private void init() {
        setVisible(true);
        setZoomRange(new NTZoomRange(DEFAULT_LANDMARK_MIN_ZOOM, DEFAULT_LANDMARK_MAX_ZOOM));
    }

    private void update(boolean isAll) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isAll);
        }
    }

    public NTLandmarkCondition(Context context) {
        mContext = context;
        init();
    }

    /**
     * ズームレベル確認後に継続して処理を行うかどうかを取得する<br>
     * 他の処理が行っているかどうかチェックに使う.
     *
     * @return 有効かどうか
     */
    public boolean isValid() {
        return true;
    }

    /**
     * ズームレベルを確認する.
     *
     * @param zoomLevel チェックするズームレベル
     * @return 有効なズームレベルか
     */
    public boolean isValidZoom(float zoomLevel) {
        // A null range accepts every zoom; setZoomRange always stores a new NTZoomRange, so after
        // construction the check falls through to contains.
        if (mZoomRange == null) {
            return true;
        }
        if (mZoomRange.contains(zoomLevel)) {
            return true;
        }
        return false;
    }

    /**
     * 現在のプロパティ状態からランドマークを読み込むかどうかを取得する.<br>
     *
     * @return 読み込むならtrue/読み込まないならfalse
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Replaces any earlier listener; passing null detaches notifications, as the manager does when
     * it switches conditions.
     */
    public void setOnStatusChangeListener(NTOnLandmarkStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * ランドマークを読み込むか設定する.<br>
     *
     * @param visible ランドマークを読み込むならtrue/読み込まないならfalse
     * @see #isVisible()
     */
    public void setVisible(boolean visible) {
        // An unchanged value returns early, so listeners hear only real changes; the field starts
        // false, so init's setVisible(true) does take effect.
        if (mIsVisible == visible) {
            return;
        }
        mIsVisible = visible;
        update(false);
    }

    /**
     * ランドマークを表示するズームレベルの範囲を設定する.<br>
     *
     * @param range 表示するズームレベルの範囲
     */
    public void setZoomRange(NTZoomRange range) {
        // Stores a new NTZoomRange built from range rather than range itself, and notifies even
        // when the bounds are the same as before.
        mZoomRange = new NTZoomRange(range);
        update(false);
    }

    /**
     * Returns an ordinary condition carrying init's defaults, visible with the 12–24 range, so
     * isValid and isVisible both return true for it.
     */
    public static NTLandmarkCondition createNullCondition(Context context) {
        return new NTLandmarkCondition(context);

    }

}
