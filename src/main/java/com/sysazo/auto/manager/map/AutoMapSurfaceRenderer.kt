/*
 * Connects an Android car-app host surface to the map renderer base class. The base class's
 * lifecycle hooks follow the given LifecycleOwner, and the host's surface, area and gesture
 * callbacks are routed to it. Map listener events and status strings are republished as read-only
 * shared flows, each emitted in a coroutine on the owner's lifecycleScope. The surface callback
 * records the display width and visible area, which calcOffsetX later reads.
 */
package com.sysazo.auto.manager.map

import android.graphics.Rect
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.components.map3.surface.CarMapSurfaceRenderer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import map.traffic.TrackingMode
import app.util4.MapPosition
import java.util.Date

class AutoMapSurfaceRenderer(
    carContext: CarContext,
    val lifecycleOwner: LifecycleOwner,
    mapOptions: NTMapOptions
) :
    CarMapSurfaceRenderer(carContext, mapOptions) {

    /**
     * These flows are created with no replay and no buffer, so a value emitted while nothing
     * collects is dropped, and a late collector never sees earlier values.
     */
    private val _onChangeMapPosition: MutableSharedFlow<MapPosition> = MutableSharedFlow()
    val onChangeMapPosition = _onChangeMapPosition.asSharedFlow()

    private val _onChangeTrackingMode: MutableSharedFlow<TrackingMode> =
        MutableSharedFlow()
    val onChangeTrackingMode = _onChangeTrackingMode.asSharedFlow()

    private val _onChangeCopyright: MutableSharedFlow<Set<String>> = MutableSharedFlow()
    val onChangeCopyright = _onChangeCopyright.asSharedFlow()

    private val _onUpdateTrafficTime: MutableSharedFlow<Date> = MutableSharedFlow()
    val onUpdateTrafficTime = _onUpdateTrafficTime.asSharedFlow()

    private val _onUpdateStatus: MutableSharedFlow<String> = MutableSharedFlow()
    val onUpdateStatus = _onUpdateStatus.asSharedFlow()

    /**
     * Starts as an empty Rect whose centerX is 0, and is replaced by the host's Rect on each
     * visible-area change.
     */
    var visibleArea = Rect()
        private set
    var displayWidth = 0
        private set

    init {

        // Each lifecycle event calls the base renderer's hook of the same name, so the map's
        // start, pause and teardown track the owner's lifecycle.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                this@AutoMapSurfaceRenderer.onCreate()
            }

            override fun onStart(owner: LifecycleOwner) {
                this@AutoMapSurfaceRenderer.onStart()
            }

            override fun onResume(owner: LifecycleOwner) {
                this@AutoMapSurfaceRenderer.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                this@AutoMapSurfaceRenderer.onPause()
            }

            override fun onStop(owner: LifecycleOwner) {
                this@AutoMapSurfaceRenderer.onStop()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                this@AutoMapSurfaceRenderer.onDestroy()
            }
        })

        carContext.getCarService(AppManager::class.java)
            .setSurfaceCallback(object : SurfaceCallback {
                override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {
                    // Stored before the base call so that calcOffsetX has a width to divide by.
                    displayWidth = surfaceContainer.width

                    this@AutoMapSurfaceRenderer.onSurfaceAvailable(
                        surfaceContainer.surface,
                        surfaceContainer.width,
                        surfaceContainer.height
                    )
                }

                override fun onVisibleAreaChanged(visibleArea: Rect) {
                    // Kept for calcOffsetX, then a redraw is requested for the new area.
                    this@AutoMapSurfaceRenderer.visibleArea = visibleArea
                    this@AutoMapSurfaceRenderer.onSurfaceRequireUpdate()
                }

                override fun onStableAreaChanged(stableArea: Rect) {
                    // The stable area itself is not kept; it only triggers a redraw.
                    this@AutoMapSurfaceRenderer.onSurfaceRequireUpdate()
                }

                override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) {
                    this@AutoMapSurfaceRenderer.onSurfaceDestroy()
                }

                override fun onScroll(distanceX: Float, distanceY: Float) {
                    this@AutoMapSurfaceRenderer.onScroll(distanceX, distanceY)
                }

                override fun onFling(velocityX: Float, velocityY: Float) {
                    this@AutoMapSurfaceRenderer.onFling(velocityX, velocityY)
                }

                // The host's pinch and double-tap zoom; skipped while zoom gestures are off.
                override fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) {
                    if (!this@AutoMapSurfaceRenderer.touchZoomEnabled) return
                    this@AutoMapSurfaceRenderer.onScale(focusX, focusY, scaleFactor)
                }
            })

        // Forward map events into the shared flows on the lifecycle scope
        ntMap.run {
            setMapPositionListener {
                // Each event starts its own coroutine, so the listener returns at once even while
                // emit suspends waiting on collectors.
                lifecycleOwner.lifecycleScope.launch {
                    _onChangeMapPosition.emit(it)
                }
            }

            setTrackingModeListener {
                lifecycleOwner.lifecycleScope.launch {
                    _onChangeTrackingMode.emit(it)
                }
            }

            setCopyrightListener {
                lifecycleOwner.lifecycleScope.launch {
                    // Non-String entries are filtered out, and duplicates collapse in the set.
                    _onChangeCopyright.emit(it.filterIsInstance<String>().toSet())
                }
            }

            setTrafficTimeListener {
                lifecycleOwner.lifecycleScope.launch {
                    _onUpdateTrafficTime.emit(it)
                }
            }
        }
    }

    /**
     * Returns how far the visible area's center sits from the display's center, as a percentage of
     * half the width. For example, with width 800 and a visible centerX of 500: (500 - 400) / 400
     * * 100 = 25. A visible center left of the middle gives a negative value. Before any surface
     * arrives, both values are 0, so the float division gives NaN, which toInt turns into 0.
     */
    fun calcOffsetX(): Int {
        val center = displayWidth.toFloat() / 2
        val max = 100f

        return (((visibleArea.centerX().toFloat() - center) / center) * max).toInt()
    }

    fun updateStatus(status:String) {
        // Returns without waiting; the status is emitted later on the owner's scope.
        lifecycleOwner.lifecycleScope.launch {
            _onUpdateStatus.emit(status)
        }
    }
}
