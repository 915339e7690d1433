/*
 * Wraps a native renderable that is created when the object is constructed. Rain and snow colors
 * are set per level, and buildRenderableSource fills the renderable from a grid-format-2
 * container. A renderer uses it through its instance handle.
 */
package com.sysazo.components.map3.render.ndk.gridformat2

class NTNvGridFormat2Renderable{

    /** インスタンス。 */
    var instance: Long = ndkCreate()
        private set

    /**
     * レンダラブルの生成
     */
    constructor()

    /**
     * レンダラブルの更新
     */
    public fun buildRenderableSource(
            is3D: Boolean,
            isDrawSnow: Boolean,
            isDrawSimple: Boolean,
            drawTime: Long?,
            gridFormat2Ref: NTNvGridFormat2Container?) {
        // When drawTime or the container is null, the build is skipped with no signal.
        if (drawTime != null && gridFormat2Ref != null) {
            // Only the container's handle is passed, and this wrapper does not retain it.
            ndkBuildRenderableSource(instance, is3D, isDrawSnow, isDrawSimple, drawTime, gridFormat2Ref.instance)
        }
    }

    /**
     * 降水・積雪の色設定
     */
    public fun setRainColor(level: Int, alpha: Int, red: Int, green: Int, blue: Int) {
        // Level and ARGB components pass through unchecked.
        ndkSetRainColor(instance, level, alpha, red, green, blue)
    }

    public fun setSnowColor(level: Int, alpha: Int, red: Int, green: Int, blue: Int) {
        // Snow colors have the same layout as rain colors, but are stored separately per level.
        ndkSetSnowColor(instance, level, alpha, red, green, blue)
    }

    /*
     * インスタンスの破棄。
     */
    public fun destroy() {
        ndkDestroy(instance)
        // Zeroed so later calls pass 0 as the handle.
        instance = 0
    }

    private external fun ndkCreate(): Long
    private external fun ndkDestroy(inst: Long): Boolean
    private external fun ndkSetRainColor(inst: Long, level: Int, alpha: Int, red: Int, green: Int, blue: Int): Boolean
    private external fun ndkSetSnowColor(inst: Long, level: Int, alpha: Int, red: Int, green: Int, blue: Int): Boolean
    private external fun ndkBuildRenderableSource(inst: Long, is3D: Boolean, isDrawSnow: Boolean, isDrawSimple: Boolean, drawTime: Long, gridFormatDataRef: Long): Boolean

    companion object {
        init {
            // NvShared is loaded before NvRenderer.
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }
}
