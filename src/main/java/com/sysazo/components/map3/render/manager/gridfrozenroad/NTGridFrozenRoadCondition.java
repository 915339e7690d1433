/*
 * Holds the frozen-road drawing settings: a color for each snow road state and a visibility flag.
 * It notifies one registered listener when the color map is set or when visibility changes, and
 * the frozen-road manager uses that listener to recolor its overlay and redraw.
 */
package com.sysazo.components.map3.render.manager.gridfrozenroad;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import map.traffic.SnowRoadState;

/**
 * グリッド凍結路制御のための条件を管理するクラス.
 */
public class NTGridFrozenRoadCondition {

    /**
     * グリッド凍結路の状態が変更された際に通知を受けるリスナー.
     */
    public interface NTOnGridFrozenRoadStatusChangeListener {
        /**
         * グリッド凍結路の状態が変更された際に呼び出される.
         *
         * @param changeStatus 変更内容によって制御の状態が変化する場合はtrue
         */
        void onChangeStatus(boolean changeStatus);
    }

    /** 雪の状態とカラーのマップ. */
    private Map<SnowRoadState, Integer> mColorMap = new HashMap<>();
    /** 描画の有無. */
    private boolean mIsVisible = false;
    /** 変更の際に通知されるリスナー. */
    private NTOnGridFrozenRoadStatusChangeListener mStatusChangeListener;

    /** シャーベット */
    private static final int SHERBET_COLOR = Color.argb(204, 226, 167, 33);
    /** 凍結 */
    private static final int FROZEN_COLOR = Color.argb(204, 214, 34, 34);
    /** 圧雪 */
    private static final int COMPACTED_SNOW_COLOR = Color.argb(204, 131, 17, 145);

    /**
     * The three colored states use alpha 204 of 255, about 80% opacity.
     */
    private static final int FINE_COLOR = Color.argb(0, 0, 0, 0);

    /**
     * コンストラクタ.
     */
    public NTGridFrozenRoadCondition() {
        // Defaults go in at construction, so all four states have a color before any user map is
        // set.
        applyDefaultColor();
    }

    /**
     * デフォルトのカラーマップを適用する.
     */
    private void applyDefaultColor() {
        mColorMap.put(SnowRoadState.FINE, FINE_COLOR); // 透明度0なので透明になる
        mColorMap.put(SnowRoadState.SHERBET, SHERBET_COLOR);
        mColorMap.put(SnowRoadState.FROZEN, FROZEN_COLOR);
        mColorMap.put(SnowRoadState.COMPACTED_SNOW, COMPACTED_SNOW_COLOR);
    }

    /**
     * ユーザ指定のカラーマップを取得する. <br/>
     * ユーザ指定がない場合、デフォルトのカラーマップを返す.
     *
     * @return 描画条件のマップ
     */
    public Map<SnowRoadState, Integer> getColorMap() {
        // Returns the live map rather than a copy, so a later setColorMap changes what an earlier
        // caller holds.
        return mColorMap;
    }

    /**
     * 描画の有無を取得する.
     *
     * @return 描画する場合はtrue
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * カラーマップを設定する.<br/>
     * キーは凍結状態の有効値({@link SnowRoadState#FINE}, {@link SnowRoadState#FROZEN}, {@link SnowRoadState#SHERBET}, {@link SnowRoadState#COMPACTED_SNOW})の<br/>
     * いずれかを設定すること. <br/>
     * 一部のみの指定は可能. 指定しなかった状態はデフォルトのカラーを使用する. <br/>
     * nullもしくは空が渡された場合はデフォルトのカラーマップのみを使用する.
     *
     * @param colorMap 設定するカラーマップ
     */
    public void setColorMap(Map<SnowRoadState, Integer> colorMap) {
        // Defaults are restored first, so a state missing from the given map reverts even if an
        // earlier call set it. For example, passing only FROZEN keeps the new FROZEN color and
        // resets SHERBET, COMPACTED_SNOW and FINE. The listener is notified in both branches.
        applyDefaultColor();
        if (colorMap != null && !colorMap.isEmpty()) {
            mColorMap.putAll(colorMap);
            update();
        } else {
            update();
        }
    }

    /**
     * 描画の有無を設定する.
     *
     * @param isVisible 描画する場合はtrue
     */
    public void setIsVisible(boolean isVisible) {
        // Setting the same value again returns without notifying.
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update();
    }

    /**
     * Only one listener is held; a new one replaces the old, and null detaches it.
     */
    public final void setStatusChangeListener(NTOnGridFrozenRoadStatusChangeListener statusChangeListener) {
        mStatusChangeListener = statusChangeListener;
    }

    /**
     * 各条件を適用する.<br>
     */
    private void update() {
        // This is the only caller of update(boolean), so every notification from this class has
        // changeMesh false.
        update(false);
    }

    /**
     * 各条件を適用する.<br>
     * 各条件の値を設定した後に呼び出す必要がある.
     *
     * @param changeMesh メッシュの要求条件が変更になる場合はtrue
     */
    private void update(boolean changeMesh) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(changeMesh);
        }
    }
}
