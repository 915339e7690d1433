/*
 * Collects grid byte arrays for a centre block and eight neighbouring blocks in a native builder,
 * then has native code produce a PixelBlob for a named mesh. The constructor creates the native
 * builder. Each setter forwards its array with the builder handle and returns this, so the calls
 * can be chained. build both produces the result and destroys the native builder, so each builder
 * object serves one build, with all setters called before it.
 */
package com.sysazo.components.map3.render.ndk.gl.rainfallgradation

/**
 * PixelBlob を生成するためのビルダクラス。
 */
class NTNvRainfallGridToPixelBlobBuilder {

    /**
     * This is the native builder handle from ndkCreate, and it stays valid only until build
     * releases it.
     */
    private val instance: Long

    /**
     * コンストラクタ。
     */
    init {
        instance = ndkCreate()
    }

    /**
     * 中央ブロックのグリッドデータを設定する。
     *
     * @param gridData グリッドデータ。
     * @return ビルダ。
     */
    fun center(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        // No size or content check is made on the Kotlin side before the array is passed on; the
        // other eight setters behave the same way.
        ndkCenter(instance, gridData)
        return this
    }


    /**
     * 左ブロックのグリッドデータを設定する。
     *
     * @param gridData グリッドデータ。
     * @return ビルダ。
     */
    fun left(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkLeft(instance, gridData)
        return this
    }


    /**
     * 左上ブロックのグリッドデータを設定する。
     *
     * @param gridData グリッドデータ。
     * @return ビルダ。
     */
    fun leftTop(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkLeftTop(instance, gridData)
        return this
    }


    /**
     * 上ブロックのグリッドデータを設定する。
     *
     * @param gridData グリッドデータ。
     * @return ビルダ。
     */
    fun top(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkTop(instance, gridData)
        return this
    }


    /**
     * 右上ブロックのグリッドデータを設定する。
     *
     * @param gridData グリッドデータ。
     * @return ビルダ。
     */
    fun rightTop(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkRightTop(instance, gridData)
        return this
    }


    /**
     * 右ブロックのグリッドデータを設定する。
     *
     * @param gridData グリッドデータ。
     * @return ビルダ。
     */
    fun right(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkRight(instance, gridData)
        return this
    }


    /**
     * 右下ブロックのグリッドデータを設定する。
     *
     * @param gridData グリッドデータ。
     * @return ビルダ。
     */
    fun rightBottom(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkRightBottom(instance, gridData)
        return this
    }


    /**
     * 下ブロックのグリッドデータを設定する。
     *
     * @param gridData グリッドデータ。
     * @return ビルダ。
     */
    fun bottom(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkBottom(instance, gridData)
        return this
    }

    /**
     * 左下ブロックのグリッドデータを設定する。
     *
     * @param gridData グリッドデータ。
     * @return ビルダ。
     */
    fun leftBottom(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkLeftBottom(instance, gridData)
        return this
    }


    /**
     * PixelBlob を生成し、ビルダのネイティブインスタンスを破棄する。
     *
     * @param meshName メッシュ名。
     * @return 生成された PixelBlob のポインタ。
     */
    fun build(meshName: String): Long {
        // The PixelBlob is built first because the following destroy releases the builder that
        // ndkBuild reads from. The returned pointer is not released here and passes to the caller.
        val ptr = ndkBuild(instance, meshName)
        // From here on, instance refers to a released builder, so neither build nor any setter may
        // be called again on this object.
        ndkDestroy(instance)
        return ptr
    }

    companion object {

        /**
         * ビルダを生成する。
         *
         * @return このビルダ。
         */
        fun builder(): NTNvRainfallGridToPixelBlobBuilder {
            // Each call creates a fresh native builder, because the constructor calls ndkCreate.
            return NTNvRainfallGridToPixelBlobBuilder()
        }
    }

    //---------------------------------------------------------------------------
    // JNI
    //---------------------------------------------------------------------------

    private external fun ndkCreate(): Long;

    private external fun ndkDestroy(inst: Long): Boolean;

    /**
     * Returns the PixelBlob pointer that build hands back to its caller.
     */
    private external fun ndkBuild(inst: Long, meshName: String): Long;

    private external fun ndkLeftTop(inst: Long, gridData: ByteArray): Long;

    private external fun ndkLeftBottom(inst: Long, gridData: ByteArray): Long;

    private external fun ndkRightTop(inst: Long, gridData: ByteArray): Long;

    private external fun ndkRightBottom(inst: Long, gridData: ByteArray): Long;

    private external fun ndkCenter(inst: Long, gridData: ByteArray): Long;

    private external fun ndkTop(inst: Long, gridData: ByteArray): Long;

    private external fun ndkBottom(inst: Long, gridData: ByteArray): Long;

    private external fun ndkLeft(inst: Long, gridData: ByteArray): Long;

    private external fun ndkRight(inst: Long, gridData: ByteArray): Long;
}
