package com.sysazo.components.map3.render.manager.maptile.tool;

import app.util4.RectPayload;

/**
 * マップタイルレンダリングタスククラス.
 */
public class NTMapTileRendererTask {
    /**
     * リクエストのID.
     */
    private long mRequestId;
    /**
     * リクエストのタイル情報.
     */
    private RectPayload mTile;

    /**
     * コンストラクタ.
     * 
     * @param requestId リクエスト ID
     * @param tile リクエストタイル座標
     */
    public NTMapTileRendererTask(final long requestId, final RectPayload tile) {
        mRequestId = requestId;
        mTile = tile;
    }

    /**
     * リクエストのIDを取得する.
     * 
     * @return リクエスト ID
     */
    public long getRequestId() {
        return mRequestId;
    }

    /**
     * リクエストの座標を取得する.
     * 
     * @return リクエスト座標
     */
    public RectPayload getTile() {
        return mTile;
    }

    /**
     * 同じタスクであるかどうかをチェックする.
     * 
     * @param requestId リクエスト ID
     * @param tile リクエストタイル情報
     * @return 同じタスクであるかどうかの結果
     */
    public boolean isSameTask(final long requestId, final RectPayload tile) {
        // Both the request ID and the tile must match. The ID is compared first. The tile is
        // compared with equals on mTile, so mTile must not be null.
        if (mRequestId != requestId) return false;
        return mTile.equals(tile);
    }

}
