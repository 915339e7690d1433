package com.sysazo.components.map3.render.manager.landmark;

/**
 * ランドマークヘルパーからマネージャへの通知.
 */
public interface NTLandmarkManagerListener {

    /**
     * 描画データが更新された (再描画が必要).
     */
    void notifyStatusUpdate();

    /**
     * メタデータが更新された (保持しているデータは破棄する).
     */
    void notifyUpdateMetadata();

    /**
     * メタデータの配置矩形が更新された.
     */
    void onMetaPlacememtsRectsUpdate();
}
