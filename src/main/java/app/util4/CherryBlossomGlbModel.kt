package app.util4

import android.content.Context
import app.bike.map.OverlayState
import billboard.BillboardLayer
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb

/**
 * A GLB model drawn on the map, loaded on first use on a worker thread. The drawer fills
 * [overlayState] each frame, starts [createModel] when [loadState] is INIT and renders [model]
 * once it is COMPLETE; until then [billboardLayer] shows a loading ring when [ready].
 *
 * @param context the context the model's assets and loading ring are made with
 * @param enabled whether the loading ring is shown while the model loads
 */
abstract class CherryBlossomGlbModel(
    val context: Context,
    val enabled: Boolean = true,
) {

    /** The load steps of the model. */
    enum class LoadState {
        INIT,
        PRE_CREATE,
        CREATING,
        COMPLETE,
        FAILED,
    }

    @Volatile
    var loadState: LoadState = LoadState.INIT

    /** Where and how the model is drawn this frame. */
    var overlayState: OverlayState? = null

    /** The loaded native model; null until loaded and after unloading. */
    @Volatile
    var nativeGlb: NTNvGlb? = null

    /** The model to render, once loaded. */
    val model: NTNvGlb?
        get() = nativeGlb

    /** Frames the loading ring has been shown; the drawer turns the ring with it. */
    var animationFrame: Int = 0

    /** The loading ring drawn while the model loads. */
    val billboardLayer: BillboardLayer = BillboardLayer(0f, 0f)

    /** Loads the model bytes; remembers a failed load until [Loader.reset]. */
    val loader = Loader()

    /** True while the model is loading and the loading ring is to be shown. */
    val ready: Boolean
        get() = enabled && (loadState == LoadState.PRE_CREATE || loadState == LoadState.CREATING)

    /** Reads and creates the native model; null when the model can't be read. */
    protected abstract fun loadGlb(): NTNvGlb?

    /**
     * Creates the native model. Runs on a worker thread after the drawer set PRE_CREATE; ends in
     * COMPLETE with a model, or FAILED without one.
     */
    fun createModel() {
        synchronized(this) {
            if (loadState != LoadState.PRE_CREATE) return
            loadState = LoadState.CREATING
        }
        val glb = loader.load()
        synchronized(this) {
            nativeGlb = glb
            loadState = if (glb != null) LoadState.COMPLETE else LoadState.FAILED
        }
    }

    /** Frees the native model's GL resources. */
    fun dispose() {
        synchronized(this) {
            nativeGlb?.dispose()
            nativeGlb = null
            loadState = LoadState.INIT
        }
    }

    inner class Loader {
        private var failed = false

        /** Null, without reading again, once a load has failed. */
        @Synchronized
        fun load(): NTNvGlb? {
            if (failed) return null
            return loadGlb().also { failed = it == null }
        }

        /** Lets the next load read the model again. */
        @Synchronized
        fun reset() {
            failed = false
        }
    }
}
