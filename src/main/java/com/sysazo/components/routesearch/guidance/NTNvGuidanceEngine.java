package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.common.internal.access.NTNvAmsExtLoader;

/**
 * 経路のマッチング及び音声案内を行うエンジンクラスです。
 */
public class NTNvGuidanceEngine {

    static {
        // Runs once when the class is first used. A missing library throws UnsatisfiedLinkError
        // and the class cannot be used.
        System.loadLibrary("sqlite3");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("GuidanceEngine");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvGuidanceEngine");
    }

    public long nativeHandle;
    public NTNvAmsExtLoader primaryLoader;
    public NTNvAmsExtLoader secondaryLoader;

    /**
     * ガイダンスエンジンの生成。
     * 
     * @param primaryDatabasePath プライマリデータベースへのパス
     * @param primaryHandle プライマリデータベースのハンドル
     * @param secondaryHandle セカンダリデータベースのハンドル
     * @param pools Allocatorの生成数
     * @return 生成したエンジンのポインタ
     */
    public native long ndkNvGuidanceEngineCreate(String primaryDatabasePath, long primaryHandle, long secondaryHandle, int pools);

    /**
     * ガイダンスエンジンの破棄。
     * 
     * @param nativeHandle エンジンのポインタ
     * @return 処理結果
     */
    public native boolean ndkNvGuidanceEngineDestroy(long nativeHandle);

    /**
     * ガイダンスエンジンの実行。
     * 
     * @param nativeHandle エンジンのポインタ
     * @param scope リクエスト引数のポインタ
     * @param order 実行時のフラグ
     * @return 処理結果
     */
    public native long ndkNvGuidanceEngineExecute(long nativeHandle, long scope, boolean order);

    /**
     * 高速車線誘導状態の取得。
     *
     * @param nativeHandle エンジンのポインタ
     * @return 高速車線誘導状態
     */
    public native boolean ndkNvGuidanceEngineIsUseExpressWayLaneInfo(long nativeHandle);

    /**
     * 高速車線誘導状態の設定。
     *
     * @param nativeHandle エンジンのポインタ
     * @param isUse 高速車線誘導状態
     */
    public native void ndkNvGuidanceEngineSetUseExpressWayLaneInfo(long nativeHandle, boolean isUse);

    /**
     * Each reference is zeroed or nulled after it is freed, so a second call, for example from
     * finalize, does nothing.
     */
    public final void release() {
        if (nativeHandle != 0) {
            ndkNvGuidanceEngineDestroy(nativeHandle);
        }
        nativeHandle = 0;

        if (primaryLoader != null) {
            primaryLoader.release();
        }
        primaryLoader = null;

        if (secondaryLoader != null) {
            secondaryLoader.release();
        }
        secondaryLoader = null;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            // Runs in finally, so native resources are freed even if super.finalize throws.
            release();
        }
    }
}
