package app.map.overlay2

import android.content.Context
import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.DataSource2
import map.render.gl.EmptyDataSource
import map.render.gl.GraphicContext
import map.render.gl.LockedCollider
import map.render.gl.MapRenderer

/**
 * データソースの描画とタッチ判定を行うレイヤーです。
 */
internal class SkyLayer(
    context: Context,graphicContext: MapContext2?
) : InputHandler(graphicContext) {

    /**
     * This stays EmptyDataSource until the congestion helper sets it. While it does, onDraw draws
     * nothing and touches are ignored.
     */
    var target: DataSource2 = EmptyDataSource.instance

    /**
     * This is the source drawn in the last frame, so touches are tested against what is on screen
     * rather than a target changed since. The congestion helper empties it with the target.
     */
    var renderedTarget: DataSource2 = target

    private val skyRenderer = MapRenderer()
    private val hitTester = LockedCollider()
    private val camera = NTNvProjectionCamera()


    override fun onAttach(graphicContext: GraphicContext) {
    }

    @Synchronized
    override fun onDraw(graphicContext: GraphicContext, env: MapContext2) {

        // 有効状態のチェック
        if (!enabled || target == EmptyDataSource.instance) {
            return
        }

        // This keeps this frame's camera for dispatchEvent, taken before the projection is
        // switched below.
        camera.set(env.camera)

        val projectionCamera = env.camera
        // This changes the shared env.camera itself, not a copy.
        projectionCamera.setProjectionPerspective()


        // 描画
        skyRenderer.setDataSource(target)
        skyRenderer.draw(graphicContext, projectionCamera)


        // タッチイベント用
        renderedTarget = target

    }

    /**
     * This is synchronized with onDraw, so renderedTarget cannot change during a hit test.
     */
    @Synchronized
    override fun dispatchEvent(event: TouchEvent): Boolean {

        // 有効状態のチェック
        if (!enabled || renderedTarget == EmptyDataSource.instance ||
            renderedTarget.native.instance == 0L
        ) {
            return false
        }

        // イベントの種類をチェック
        if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
            return false
        }


        // 空領域はタッチを無視する
        if (camera.skyRect.contains(event.point.x, event.point.y)) {
            return false
        }

        hitTester.setDataSource(renderedTarget)
        // タッチした場所からヒットオブジェクトを求める
        val hitObject = hitTester.findNearest(camera, event.point)

        // ヒットオブジェクトが見つかった場合はコールバック
        if (hitObject != null && hitObject.keyString.isNotEmpty()) {
            renderedTarget.dispatchResult(hitObject)
            return true
        }

        return false
    }

    override fun onUnload() {
    }

    override fun onDestroy() {
        camera.destroy()
    }
}
