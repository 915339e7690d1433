package com.sysazo.components.map3.render.manager.maptile.type;

import android.graphics.Bitmap;

import app.util4.RectPayload;

/**
 * マップタイルの取得するイメージ情報のクラス.
 */
public class NTMapTileLoadData {

    /**
     * リクエストID.
     */
    private final long mRequestId;
    /**
     * ロードするタイルの情報.
     */
    private final RectPayload mTile;
    /**
     * ビットマップ.
     */
    private final Bitmap mBitmap;

    /**
     * コンストラクタ.
     * 
     * @param requestId リクエストID
     * @param tile ロードするタイルの情報
     * @param bitmap ビットマップ
     */
    public NTMapTileLoadData(final long requestId, final RectPayload tile, final Bitmap bitmap) {
        // Pairs a bitmap with the request ID and tile it belongs to, so a receiver can match it to
        // its request. All fields are final and set only here. The bitmap is held by reference.
        mRequestId = requestId;
        mTile = tile;
        mBitmap = bitmap;
    }

    /**
     * ビットマップを取得する.
     * 
     * @return ビットマップ
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * リクエストIDを取得.
     * 
     * @return リクエストID
     */
    public long getRequestId() {
        return mRequestId;
    }

    /**
     * ロードするタイルの情報を取得.
     * 
     * @return ロードするタイルの情報
     */
    public RectPayload getTile() {
        return mTile;
    }

}
