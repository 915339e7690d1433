package com.sysazo.components.routesearch.guidance;

/**
 * 画像ファイル読み込みエンジンクラスです。
 */
public class NTNvGuidanceIllustLoader {

    static {
        // Loaded once when the class is first used. A missing library throws UnsatisfiedLinkError.
        System.loadLibrary("MediaLoader");
    }

    /**
     * This class never frees the handle on its own, so its owner must pass it to destroy.
     */
    public long nativeHandle;

    /**
     * 動作エンジン生成。
     * 
     * @param handle ナビエンジンのハンドル
     * @param illustLoadDir 画像読み込みディレクトリ
     * @return 生成されたハンドル
     */
    public native long create(long handle, String illustLoadDir);

    /**
     * 動作エンジン破棄。
     * 
     * @param handle 生成したハンドル
     */
    public native void destroy(long handle);


    /**
     * 矢印イラストBitmapデータ取得。
     * 
     * @param handle ハンドル
     * @param modelId 画像番号
     */
    public native byte[] loadArrow(long handle, int modelId);

    /**
     * 詳細イラストBitmapデータ取得。
     * 
     * @param handle ハンドル
     * @param modelId 画像番号
     */
    public native byte[] loadImage(long handle, int modelId);
}
