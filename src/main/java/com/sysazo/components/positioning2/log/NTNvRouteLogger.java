/*
 * Wraps a native route logger. The static block loads the Positioning2 library and runs ndkInit
 * once, when the class loads, so every instance finds the native side ready. The constructor
 * creates the native object. setOutputPath, writeSearchResult and destroy each pass straight
 * through to their native method.
 */
package com.sysazo.components.positioning2.log;

/**
 * ルート情報の出力を行うネイティブロガーです.<br>
 *
 */
public class NTNvRouteLogger {
    /** ポインタ. */
    private long mPointer = 0;

    static {
        System.loadLibrary("Positioning2");
        // ndkInit must come after loadLibrary, because a native method cannot be bound until its
        // library is loaded.
        ndkInit();
    }

    /**
     * コンストラクタ.<br>
     */
    public NTNvRouteLogger() {
        ndkCreate();
    }

    /**
     * 出力情報の設定を行います.<br>
     *
     * @param outPath 出力先のパスを指定します.
     */
    public void setOutputPath(String outPath) {
        ndkSetOutputPath(outPath);
    }

    /**
     * 検索結果を出力します.<br>
     *
     * @param searchResult 検索結果のポインタを指定します.
     */
    public void writeSearchResult(long searchResult) {
        // The long is handed to native code unchanged, so it must be a pointer obtained from
        // native code, not a Java-side value.
        ndkWriteSearchResult(searchResult);
    }

    /**
     * ロガーを破棄します.<br>
     */
    public void destroy() {
        ndkDestroy();
    }

    // ------------------------------
    // Native関数

    /**
     * 出力設定を行います.<br>
     * 
     * @param outputPath 出力先ディレクトリパス
     */
    public native void ndkSetOutputPath(String outputPath);

    /**
     * 検索結果を出力します.<br>
     * 
     * @param outResultPtr 検索結果のポインタ
     */
    public native void ndkWriteSearchResult(long outResultPtr);

    /**
     * 生成します.<br>
     */
    public native void ndkCreate();

    /**
     * 破棄します.<br>
     */
    public native void ndkDestroy();

    /**
     * 初期化します.<br>
     * クラスのロード時に呼び出します.<br>
     */
    public native static void ndkInit();
}
