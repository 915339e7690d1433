/*
 * Wraps a binary 3D model buffer in an NTNvGlb created once at construction, and passes alpha,
 * ambient, unload, destroy and render calls to it. If creation returns null, the safe calls skip
 * every operation on glb. draw converts the geographic location to a ground point through the
 * camera, scales it by the mesh-based factor from NTRoadside3DTree, and rotates it relative to the
 * camera direction.
 */
package com.sysazo.components.map3.render.manager.roadsidetree.type

import app.map.view.GlTileCamera
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb
import map.render.gl.GraphicContext

/**
 * 3D Treeデータ.
 *
 * @param bin 3Dデータを保持するByte配列.
 */
class NTRoadside3DTreeGlb(
        private val bin: ByteArray) {

    //3Dデータを扱うクラス
    private val glb: NTNvGlb? = NTNvGlb.create(bin)


    /**
     * 空のデータかどうかの判定.
     */
    val isEmpty: Boolean
        get() = when {
            // Only a zero-length array counts as empty; a non-empty buffer whose NTNvGlb creation
            // returned null is not reported as empty.
            bin.size == 0 -> true
            else -> false
        }

    /**
     * データの表示アルファ値変更.
     *
     * @param alpha 新しく設定されるアルファ値.
     */
    fun setAlpha(alpha: Float?) {
        if (alpha != null) {
            glb?.setAlpha(alpha)
        }
    }

    /**
     * データのAmbient係数を変更する.
     *
     * @param ambient 新しく設定されるAmbient係数.
     */
    fun setAmbient(ambient: Float?) {
        if (ambient != null) {
            glb?.setAmbient(ambient)
        }
    }

    /**
     * 本クラスが保持するリソースの開放.
     *
     * @param graphicContext GL描画用のコンテキスト
     */
    fun dispose(graphicContext: GraphicContext) {
        // The graphicContext parameter is unused; the release goes straight to glb.
        glb?.dispose()
    }

    /**
     * 本クラスが保持するリソースの開放.
     */
    fun unload() {
        glb?.unload()
    }

    /**
     * 本クラスが保持するリソースの破棄.
     */
    fun destroy() {
        glb?.destroy()
    }

    /**
     * 描画.
     *
     * @param graphicContext GL描画用のコンテキスト
     * @param camera カメラの情報.
     * @param location データの中心とする位置.
     * @param scale データ表示スケール.
     * @param angle 向き(角度).
     */
    fun draw(
            graphicContext: GraphicContext,
            camera: GlTileCamera,
            location: NTGeoLocation,
            scale: Float,
            angle: Float) {
        // An empty buffer skips the camera conversion and the render entirely.
        if (isEmpty) {
            return
        }
        val pointF = camera.worldToGround(location)
        // For example, meshScale 0, meshZoom 2 and scale 1.5 give 2 / 400 * 1.5 = 0.0075.
        val realScale = NTRoadside3DTree.calcZoomFromBase4(camera.meshScale, camera.meshZoom.toFloat()) * scale
        // The angle is made relative to the camera heading: a tree angle of 90 with a camera
        // direction of 30 renders at 60.
        val realAngle = angle - camera.direction
        // The !! throws NullPointerException if worldToGround returns null.
        glb?.render(graphicContext, camera, pointF!!, realScale, realAngle, 0.0f)
    }
}
