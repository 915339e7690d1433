/*
 * Holds one drawn tile of the addition layer: the tile it covers, the texture to draw, an optional
 * bounding box, and the pool its texture goes back to.
 */
package com.sysazo.components.map3.render.manager.additiontile.type;

import app.mapicon.OverlayPool;
import app.mapicon.SpriteTexture;

import com.sysazo.components.common.location.NTGeoRect;

import app.util4.RectPayload;

/**
 * 付加情報のタイル描画データ.
 */
public class NTAdditionTileItem {

    /**
     * テクスチャプール.
     */
    private final OverlayPool mTexturePool;
    /**
     * 描画対象のタイル.
     */
    private RectPayload mTile;
    /**
     * BoundingBox.
     */
    private NTGeoRect mBBox;
    /**
     * 描画に使用するテクスチャ.
     */
    private SpriteTexture mTexture;

    /**
     * Texture and bounding box start null and are set afterwards by the helper that creates the
     * item.
     */
    public NTAdditionTileItem(OverlayPool texturePool, RectPayload tile) {
        mTexturePool = texturePool;
        mTile = tile;
    }

    /**
     * 破棄する.
     */
    public void dispose() {
        // Locks the pool because the helper clears it under the same lock; a null texture is
        // skipped, and the item keeps its texture reference after returning it.
        synchronized (mTexturePool) {
            if (mTexture != null) {
                mTexturePool.pool.add(mTexture);
            }
        }
    }

    /**
     * BoundingBoxを取得する.
     *
     * @return バウンディングボックス.
     */
    public NTGeoRect getBoundingBox() {
        return mBBox;
    }

    /**
     * 描画に使用するテクスチャを取得する.
     *
     * @return 描画に使用するテクスチャ.
     */
    public SpriteTexture getTexture() {
        return mTexture;
    }

    /**
     * 描画対象のタイルを取得する.
     *
     * @return 描画対象のタイル.
     */
    public RectPayload getTile() {
        return mTile;
    }

    /**
     * BoundingBoxを設定する.
     *
     * @param bbox バウンディングボックス.
     */
    public void setBoundingBox(NTGeoRect bbox) {
        mBBox = bbox;
    }

    /**
     * 描画用テクスチャを設定する.
     *
     * @param texture 描画用テクスチャ.
     */
    public void setTexture(SpriteTexture texture) {
        mTexture = texture;
    }
}
