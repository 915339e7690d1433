/*
 * Holds the display settings for turn-restriction icons: visibility, zoom range, icon scale, icon
 * group and vehicle parameters. Setters that change something tell a single registered listener,
 * and the flag they pass says whether cached data must be dropped: vehicle changes pass true,
 * while visibility, zoom and scale pass false. The nested null condition is a shared singleton
 * that reports invalid, invisible and out of every zoom, and it ignores listeners.
 */
package com.sysazo.components.map3.render.manager.turnrestriction;

import com.sysazo.components.map3.type.NTZoomRange;

public class NTTurnRestrictionCondition {

    /**
     * Default zoom range installed by init, from 15 to 21.
     */
    private static final long DEFAULT_TURN_RESTRICTION_MIN_ZOOM = 15;
    private static final long DEFAULT_TURN_RESTRICTION_MAX_ZOOM = 21;
    private float mIconScale;
    private boolean mIsVisible;
    private NTTurnRestrictionVehicleParam mVehicleParam;
    private NTTurnRestrictionIconGroup mIconGroup;
    private NTOnTurnRestrictionStatusChangeListener mStatusChangeListener;
    private NTZoomRange mZoomRange;

    public static NTTurnRestrictionCondition createNullCondition() {
        return NTTurnRestrictionNullCondition.NULL_CONDITION;
    }

    public NTTurnRestrictionCondition() {
        init();
    }

    /**
     * init runs from the constructor before any listener is set, so the update calls made by these
     * setters notify nobody.
     */
    private void init() {
        setVisible(true);
        setZoomRange(new NTZoomRange(DEFAULT_TURN_RESTRICTION_MIN_ZOOM, DEFAULT_TURN_RESTRICTION_MAX_ZOOM));
        mIconScale = 1.0f;
    }

    private void update(boolean needClearCache) {
        if (mStatusChangeListener != null) {
            // Nothing is notified until a listener is registered; only one listener is kept, and a
            // later call replaces it.
            mStatusChangeListener.onChangeStatus(needClearCache);
        }
    }

    public boolean isValid() {
        return true;
    }

    /**
     * アイコン表示のズームレンジを設定する。
     * @param range ズーム範囲
     */
    public void setZoomRange(NTZoomRange range) {
        // The range is copied, so later changes to the caller's object do not affect this
        // condition; an equal range causes no notification.
        if (mZoomRange == null || !mZoomRange.equals(range)) {
            mZoomRange = new NTZoomRange(range);
            update(false);
        }
    }

    /**
     * ズーム率が表示範囲内かを取得する。
     *
     * @param zoomLevel 現在のズーム率
     * @return 表示範囲内の場合はtrue
     */
    public boolean isValidZoom(float zoomLevel) {
        // A condition with no range accepts every zoom level.
        if (mZoomRange == null) {
            return true;
        }
        return mZoomRange.contains(zoomLevel);
    }

    /**
     * 表示/非表示を設定する。
     *
     * @param visible 表示状態
     */
    public void setVisible(boolean visible) {
        if (mIsVisible != visible) {
            mIsVisible = visible;
            update(false);
        }
    }

    /**
     * 可視状態を取得する。
     *
     * @return 可視状態
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 車両パラメータを設定する。
     *
     * @param vehicleParam 車両パラメータ
     */
    public void setVehicleParam(NTTurnRestrictionVehicleParam vehicleParam) {
        // Passing null behaves like clearVehicleParam and still notifies with a cache clear.
        if (vehicleParam == null) {
            clearVehicleParam();
            return;
        }
        // A copy is stored, and a cache clear is requested even when the new parameters equal the
        // old ones.
        mVehicleParam = new NTTurnRestrictionVehicleParam(vehicleParam);
        update(true);
    }

    /**
     * 車両パラメータをクリアする。
     */
    public void clearVehicleParam() {
        mVehicleParam = null;
        update(true);
    }

    /**
     * 車両パラメータを取得する。<br>
     * 指定されていない場合はnullを返す。
     *
     * @return 車両パラメータ
     */
    public NTTurnRestrictionVehicleParam getVehicleParam() {
        return mVehicleParam;
    }

    /**
     * 右左折規制アイコンのグループを設定する。
     *
     * @param iconGroup アイコングループ
     */
    public void setIconGroup(NTTurnRestrictionIconGroup iconGroup) {
        // Changing the icon group sends no notification.
        mIconGroup = iconGroup;
    }

    /**
     * 右左折規制アイコンのグループを取得する。
     *
     * @return アイコングループ
     */
    public NTTurnRestrictionIconGroup getIconGroup() {
        return mIconGroup;
    }

    /**
     * アイコン表示の倍率を設定する。
     * @param scale 倍率
     */
    public void setIconScale(float scale) {
        // The listener is notified on every call, even when the scale is unchanged.
        mIconScale = scale;
        update(false);
    }

    /**
     * アイコン表示の倍率を取得する。
     * @return 倍率
     */
    public float getIconScale() {
        return mIconScale;
    }

    public void setOnTurnRestrictionChangeListener(NTOnTurnRestrictionStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * 右左折規制の変化通知インターフェース.
     */
    public interface NTOnTurnRestrictionStatusChangeListener {

        /**
         * 変化状態の通知をする。
         *
         * @param needRemoveCache キャッシュを破棄すべきか
         */
        void onChangeStatus(boolean needRemoveCache);
    }

    /**
     * Its constructor still runs init, which sets real default fields, but the overridden getters
     * below ignore them.
     */
    public static class NTTurnRestrictionNullCondition extends NTTurnRestrictionCondition {

        /**
         * A single shared instance, handed out by createNullCondition.
         */
        static final NTTurnRestrictionCondition NULL_CONDITION = new NTTurnRestrictionNullCondition();

        private NTTurnRestrictionNullCondition() {
            super();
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
        public final boolean isVisible() {
            return false;
        }

        /**
         * The listener is dropped, so the shared null condition never notifies anyone.
         */
        @Override
        public void setOnTurnRestrictionChangeListener(NTOnTurnRestrictionStatusChangeListener listener) {
            // 設定できないのでキャッチしない
        }
    }
}
