/*
 * Pairs one map tile's position data with an optional texture from a shared overlay pool, plus a
 * refresh flag that callers set and read. A new item has no texture and its flag is false.
 * setTexture attaches a texture, and dispose hands it back to the pool's list while holding the
 * pool's lock, so items sharing one pool return their textures one at a time.
 */
package com.sysazo.components.map3.render.manager.maptile.tool;

import app.mapicon.OverlayPool;
import app.mapicon.SpriteTexture;

import app.util4.RectPayload;

/**
 * 描画用マップタイルアイテムクラス.
 */
public class NTMapTileItem {

    /**
     * テクスチャアロケータ.
     */
    private final OverlayPool mTexturePool;
    /**
     * タイルの座標などの情報.
     */
    private RectPayload mTile;
    /**
     * テクスチャアイテム.
     */
    private SpriteTexture mTexture;
    /**
     * データの更新が発生したかどうかのフラグ.
     */
    private boolean mIsRefresh;

    /**
     * コンストラクタ.ここで生成されるオブジェクトはテクスチャを持っていない.
     * 
     * @param texturePool テクスチャアロケータ
     * @param tile マップタイルの座標などの情報
     */
    public NTMapTileItem(final OverlayPool texturePool, final RectPayload tile) {
        mTexturePool = texturePool;
        mTile = tile;
        mIsRefresh = false;
    }

    /**
     * 破棄処理.
     */
    public void dispose() {
        final OverlayPool pool = mTexturePool;
        final SpriteTexture texture = mTexture;
        synchronized (pool) {
            // An item that never received a texture returns here and leaves the pool unchanged.
            if (texture == null) return;
            pool.pool.add(texture);
        }
    }

    /**
     * テクスチャを取得する.
     * 
     * @return テクスチャオブジェクト
     */
    public SpriteTexture getTexture() {
        return mTexture;
    }

    /**
     * マップタイルの座標などの情報を取得する.
     * 
     * @return マップタイルの座標などの情報
     */
    public RectPayload getTile() {
        return mTile;
    }

    /**
     * データの更新が行われたかどうかを判断する.
     * 
     * @return データの更新が行われているかどうか
     */
    public boolean isRefresh() {
        return mIsRefresh;
    }

    /**
     * 新しいデータの更新の状態を設定する.
     * 
     * @param isRefresh データの更新状態
     */
    public void setIsRefresh(final boolean isRefresh) {
        mIsRefresh = isRefresh;
    }

    /**
     * テクスチャを設定する.
     * 
     * @param texture テクスチャ
     */
    public void setTexture(final SpriteTexture texture) {
        // Replacing the texture here does not return the previous one to the pool; only dispose
        // hands a texture back.
        mTexture = texture;
    }

}
