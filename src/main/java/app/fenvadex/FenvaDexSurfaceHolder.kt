/*
 * Holds the map renderer, GL surface view and camera controller used for the display, and tears
 * them down in release(). release() nulls each field, so a later call finds no surface to
 * unregister and no controller to detach. findGlSurfaceView lets callers locate the GLSurfaceView
 * inside a view tree.
 */
package app.fenvadex

import android.opengl.GLSurfaceView
import android.view.View
import android.view.ViewGroup
import app.map.MapCameraController
import app.pelreza.FenvaDexServerManager
import app.rx.Disposable2
import app.surface.GlRenderHolder
import app.util8.disposeIfNotDisposed
import com.bosch.myspin.serversdk.utils.Logger

/**
 * fenvaDex 側の SurfaceView 描画リソースを保持し、[release] で一括解放するホルダー。
 */
class FenvaDexSurfaceHolder {

    var focusView: DataLoadTask? = null
    var mapRenderer: Disposable2? = null
    var glSurfaceView: GLSurfaceView? = null
    var zoomRouteHolder: MapCameraController? = null

    companion object {
        /**
         * ビュー階層を走査して最初の [GLSurfaceView] を返す。
         *
         * @param view 走査対象のビュー
         * @return 見つかった [GLSurfaceView]、なければ null
         */
        @JvmStatic
        fun findGlSurfaceView(view: View): GLSurfaceView? {
            // The search is depth-first and pre-order: the view itself is checked first, then its
            // children in index order, so the first match in the earliest subtree is returned.
            if (view is GLSurfaceView) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val found = findGlSurfaceView(view.getChildAt(i))
                    if (found != null) return found
                }
            }
            return null
        }
    }

    /**
     * 保持しているリソースを解放する。
     */
    fun release() {
        mapRenderer.disposeIfNotDisposed()
        mapRenderer = null

        // SDK への SurfaceView 登録を解除する
        val surface = glSurfaceView
        if (surface != null) {
            val sdk = FenvaDexServerManager.getInstance()
            Logger.logDebug(Logger.LogCategory.SDKMain, "FenvaDexServerSDK/unregisterSurfaceView: $surface")
            val surfaceViews = sdk.screenManager.getOpenGlManager().surfaceViews
            Logger.logDebug(Logger.LogCategory.UI, "OpenGlManager/unregisterSurfaceView($surface)")
            // Only a surface that the SDK's OpenGL manager still maps is released and removed; an
            // unmapped one gets only the log lines.
            if (surfaceViews.containsKey(surface)) {
                (surfaceViews[surface] as GlRenderHolder).release()
                surfaceViews.remove(surface)
            }
        }
        glSurfaceView = null

        // カメラコントローラーのコールバックを切断する
        val controller = zoomRouteHolder
        if (controller != null) {
            // Clears the listener on the controller's camera requester before the reference is
            // dropped.
            controller.mapCore.cameraRequester.listener = null
        }
        zoomRouteHolder = null
    }
}
