/*
 * Renders one map tile at a time into an Android bitmap using the native renderer. The constructor
 * builds the renderer, four layers, a draw canvas and a palette callback. A mesh loader, a
 * listener and the canvas settings are supplied afterwards. createTileBitmap then aims the camera
 * at a tile, preloads, rebuilds the layer list and draws. Every method that touches the renderer
 * or canvas is synchronized on this object, so concurrent tile requests run one after another.
 */
package com.sysazo.components.map3.render.manager.maptile.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.mapicon.BitmapUtils;

import app.util4.DatumSettings;
import app.util4.RectPayload;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.NTNvPaletteCallback;
import com.sysazo.components.map3.render.ndk.NTNvRenderer;
import com.sysazo.components.map3.render.ndk.canvas.NTNvDrawCanvas;
import com.sysazo.components.map3.render.ndk.layer.NTNvBackgroundLayer;
import com.sysazo.components.map3.render.ndk.layer.NTNvMeshLineLayer;
import com.sysazo.components.map3.render.ndk.layer.NTNvShapeLayer;
import com.sysazo.components.map3.render.ndk.layer.NTNvWaterShapeLayer;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

public class NTMapTileRenderer {

    /**
     * ベクターレイヤ.
     */
    private NTNvShapeLayer mShapeLayer;
    /**
     * 水ベクターレイヤ.
     */
    private NTNvWaterShapeLayer mWaterShapeLayer;
    /**
     * 背景ベクターレイヤ.
     */
    private NTNvBackgroundLayer mBackgroundLayer;
    /**
     * メッシュラインレイヤ.
     */
    private NTNvMeshLineLayer mMeshLineLayer;
    /**
     * 描画オブジェクト.
     */
    private NTNvDrawCanvas mDrawCanvas;
    /**
     * パレットオブジェクト.
     */
    private INTNvPalette mPalette;
    /**
     * パレットプロバイダ.
     */
    private NTNvPaletteCallback mPaletteProvider;
    /**
     * パレットを取得するためのリスナー.
     */
    private NTMapTileRendererListener mListener;
    /**
     * レンダラー.
     */
    private NTNvRenderer mRenderer;
    /**
     * パレット用カメラ.
     */
    private NTNvCamera mPaletteCamera = new NTNvCamera();
    /**
     * マップタイルサイズ.
     */
    private int mTileSize = 0;

    /**
     * パレット取得リスナー.
     */
    public interface NTMapTileRendererListener {
        /**
         * マップリージョンからパレットの取得を行う.
         * 
         * @param region リージョン
         * @return パレット
         */
        INTNvPalette getPalette(NTMapRegion region);
    }

    /**
     * コンストラクタ.
     * 
     * @param tileSize タイルサイズ
     */
    public NTMapTileRenderer(final int tileSize) {

        // The same tileSize also sets the pixel width and height of every bitmap createTileBitmap
        // makes.
        mRenderer = new NTNvRenderer();
        mRenderer.getCamera().setTileSize(tileSize);

        mBackgroundLayer = new NTNvBackgroundLayer();

        mShapeLayer = new NTNvShapeLayer();

        mWaterShapeLayer = new NTNvWaterShapeLayer();

        mMeshLineLayer = new NTNvMeshLineLayer();

        mDrawCanvas = new NTNvDrawCanvas();

        mPaletteProvider = new NTNvPaletteCallback();
        // The renderer calls this when it needs a palette for a region. The palette comes from the
        // listener, and its texture map is handed to the draw canvas. Its layers are updated with
        // the palette camera's mesh scale and zoom before it is returned. The zoom-level and alpha
        // arguments are not used. With no listener, or a listener returning null, the result is
        // null and the canvas keeps its earlier texture map.
        mPaletteProvider.setCallback(new NTNvPaletteCallback.NTNvPaletteProviderCallback() {
            @Override
            public INTNvPalette getPalette(final NTMapRegion region, final int cachePageStartZoomLevel, final float alpha) {
                if (mListener != null) {
                    final INTNvPalette palette = mListener.getPalette(region);
                    if (palette == null) return null;
                    mDrawCanvas.setTextureMap(palette.getTextureMap());
                    palette.updateLayer(mPaletteCamera.getMeshScale(), mPaletteCamera.getMeshZoom());
                    return palette;
                }
                return null;
            }
        });
        mRenderer.setPaletteCallback(mPaletteProvider);
        
        mTileSize = tileSize;
    }

    /**
     * メッシュキャッシュをクリア.
     */
    public synchronized void clearCache() {
        mRenderer.clearCache();
    }

    /**
     * ビットマップの生成を行う.
     * 
     * @param tile マップタイル
     * @param datum 測地系
     * @return ビットマップ
     */
    public synchronized Bitmap createTileBitmap(final RectPayload tile, final int mapLevel, final DatumSettings datum) {
        // The camera is aimed at the tile before preLoad; when preLoad returns false no bitmap is
        // allocated and null is returned.
        mRenderer.getCamera().setConditionByTile(tile.x, tile.y, tile.zoom, mapLevel, datum);
        if (!mRenderer.preLoad()) {
            return null;
        }
        // パレット用カメラ
        mPaletteCamera.set(mRenderer.getCamera());
        // The palette camera copies the tile camera, but any map level of -2 or lower is set to -1
        // for it. For example, mapLevel -3 draws at level -3 while palettes are updated with the
        // scale and zoom of level -1; mapLevel -1 or 0 keeps the plain copy.
        if (mapLevel <= -2) {
            mPaletteCamera.setConditionByTile(tile.x, tile.y, tile.zoom,
                    -1, datum);
        }

        // Emptying the root layer first keeps repeated calls from stacking duplicate layers; the
        // four layers go in the same order each time.
        mRenderer.getRootLayer().clear();
        mRenderer.getRootLayer().add(mBackgroundLayer);
        mRenderer.getRootLayer().add(mWaterShapeLayer);
        mRenderer.getRootLayer().add(mMeshLineLayer);
        mRenderer.getRootLayer().add(mShapeLayer);

        // Each call creates a new square bitmap that the caller owns on success; if draw fails,
        // the bitmap is recycled here and null is returned instead.
        final Bitmap bitmap = Bitmap.createBitmap(mTileSize, mTileSize, BitmapUtils.DEFAULT_CONFIG);
        mDrawCanvas.setCanvas(new Canvas(bitmap));
        if (!mRenderer.draw(mDrawCanvas)) {
            bitmap.recycle();
            return null;
        }
        return bitmap;
    }

    /**
     * 破棄処理.
     */
    public synchronized void destroy() {
        mPalette = null;
        mBackgroundLayer.destroy();
        mShapeLayer.destroy();
        mWaterShapeLayer.destroy();
        mMeshLineLayer.destroy();
        mDrawCanvas.destroy();
        mRenderer.destroy();
        mPaletteProvider.destroy();
    }

    /**
     * 破線間隔の設定.
     *
     * @param intervals 破線の間隔
     */
    public synchronized void setAdjustableDashIntervals(final float[] intervals) {
        mDrawCanvas.setAdjustableDashIntervals(intervals);
    }

    /**
     * デバイス解像度密度の設定.
     *
     * @param density デバイスの解像度密度
     */
    public synchronized void setDensity(final float density) {
        mDrawCanvas.setDensity(density);
    }

    /**
     * 幅0の線を描画するかの設定.
     *
     * @param drawZeroWidth trueの場合、幅0の線を描画する
     */
    public synchronized void setDrawZeroWidthLine(final boolean drawZeroWidth) {
        mDrawCanvas.setDrawZeroWidthLine(drawZeroWidth);
    }

    /**
     * リスナーを登録する.
     * 
     * @param listener リスナー
     */
    public void setListener(final NTMapTileRendererListener listener) {
        // Unlike the other setters this one is not synchronized; the palette callback reads
        // mListener on each request, so a new listener applies to later palette lookups.
        mListener = listener;
    }

    /**
     * ローダーの登録.
     * 
     * @param loader ローダー.
     */
    public synchronized void setMeshLoader(final INTNvMeshLoader loader) {
        mRenderer.setLoader(loader);
    }

}
