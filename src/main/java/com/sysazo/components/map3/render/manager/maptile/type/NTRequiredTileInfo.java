/*
 * Collects two tile sets for a frame: the tiles needed to fill the device viewport and the set of
 * required tiles. Both are LinkedHashSets, so a tile added twice is kept once and iteration
 * follows first-insertion order. reset empties both so the object can be reused.
 */
package com.sysazo.components.map3.render.manager.maptile.type;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.util4.RectPayload;

public class NTRequiredTileInfo {

    /**
     * デバイスのViewport内を埋めるのに必要なタイルの集合.
     */
    private Set<RectPayload> mDrawMaxTileList;
    /**
     * 必要なタイルの集合.
     */
    private Set<RectPayload> mRequiredTileList;

    /**
     * コンストラクタ.
     */
    public NTRequiredTileInfo() {
        mDrawMaxTileList = new LinkedHashSet<RectPayload>();
        mRequiredTileList = new LinkedHashSet<RectPayload>();
    }

    /**
     * 表示に必要なタイルを追加.
     * 
     * @param tile タイル
     */
    public void addDrawTile(final RectPayload tile) {
        mDrawMaxTileList.add(tile);
    }

    /**
     * 表示に必要なタイルを追加.
     * 
     * @param tile タイル
     */
    public void addRequiredTile(final RectPayload tile) {
        mRequiredTileList.add(tile);
    }
    
    /**
     * 表示に必要なタイルを追加.
     * 
     * @param tileList タイルのリスト
     */
    public void addRequiredTileList(final List<RectPayload> tileList) {
        mRequiredTileList.addAll(tileList);
    }

    /**
     * 必要なタイルリストを取得.
     *
     * @return 必要なタイルリスト
     */
    public Set<RectPayload> getDrawMaxTileList() {
        // The live set is returned, not a copy, so a caller's changes show up here and reset also
        // empties any set a caller still holds.
        return mDrawMaxTileList;
    }

    /**
     * 必要なタイルリストを取得.
     * 
     * @return 必要なタイルリスト
     */
    public Set<RectPayload> getRequiredTileList() {
        return mRequiredTileList;
    }

    /**
     * タイルの集合をクリアする.
     */
    public void reset() {
        mDrawMaxTileList.clear();
        mRequiredTileList.clear();
    }
}
