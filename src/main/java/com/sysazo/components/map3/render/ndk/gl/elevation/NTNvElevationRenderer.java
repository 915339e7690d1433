package com.sysazo.components.map3.render.ndk.gl.elevation;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;

import map.render.gl.GraphicContext;

/**
 * The native renderer of the elevation (slope) grid layer, made like the other grid renderers
 * (snow depth, temperature): it is created in the constructor and draws nothing until a mesh
 * loader is set.
 */
public class NTNvElevationRenderer extends NTNvGridRenderer {

    static {
        // ライブラリをロード
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    // インスタンス
    private long mInstance = 0l;

    // データがあるフラグ
    private boolean mHasData;

    public NTNvElevationRenderer() {
        super();
        mInstance = ndkCreate();
        mHasData = false;
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    public void setMeshLoader(INTNvMeshLoader loader) {
        // A null loader is ignored, keeping the previous loader.
        if (loader == null) return;
        mHasData = true;
        ndkSetLoader(mInstance, loader.getNative());
    }

    /**
     * 描画のキャッシュをクリアする.
     */
    public void clear() {
        ndkClear(mInstance);
    }

    @Override
    public boolean onDraw(GraphicContext gc, NTNvProjectionCamera camera, boolean is3D) {
        // データがない場合は描画不要
        if (!mHasData) return false;
        return ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative(), is3D);
    }

    public boolean is3D() {
        return ndkIs3D(mInstance);
    }

    /**
     * 2Dか3Dかを切り替える. The draw cache is cleared only when the mode changes.
     */
    public void switch3D(boolean selector) {
        if (selector != is3D()) {
            clear();
            ndkSwitch3D(mInstance, selector);
        }
    }

    /**
     * 不透明度を設定. Drawings cached with the old alpha are dropped first.
     */
    public void setAlpha(float alpha) {
        ndkClear(mInstance);
        ndkSetAlpha(mInstance, alpha);
    }

    /**
     * 色のベースとなる濃度を設定.
     */
    public void setDensity(float density) {
        ndkSetDensity(mInstance, density);
    }

    /**
     * 基準測地系を設定する.
     */
    public void setBaseDatum(NTDatum datum) {
        if (datum == null) return;
        ndkSetBaseDatum(mInstance, datum.getValue());
    }

    // ネイティブ呼び出し
    private native boolean ndkClear(long instance);

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long gc, long camera, boolean is3D);

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkIs3D(long instance);

    private native boolean ndkSwitch3D(long instance, boolean selector);

    private native boolean ndkSetAlpha(long instance, float alpha);

    private native boolean ndkSetDensity(long instance, float density);
}
