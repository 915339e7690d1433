/*
 * Shows a map-based playback screen for one timeline item, with Compose content drawn inside the
 * map fragment. The item is read from the navigation arguments and passed to a view model made by
 * a local factory, which pulls three more dependencies from Kodein. The Compose content observes
 * the view model's UI state and sends clicks and slider changes back to it, while lifecycle
 * callbacks and map touches reach the view model as events. Map features are switched off in
 * initMapCondition and back on in restoreMapCondition, and the screen is held in portrait while
 * its view exists.
 */
package com.sysazo.local.bike.presentation.biography.travel

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import map.traffic.TrackingMode
import org.kodein.di.direct
import org.kodein.di.generic.instance

class BiographyDorveRenPlayFragment :
    CompoundMapFragment(),
    OnMapEventHandler {

    /**
     * Built once on first use without locking, so it must only be read from the main thread;
     * requireArguments throws if the fragment was opened without arguments.
     */
    private val item: BiographyTimelineItem by lazy(LazyThreadSafetyMode.NONE) {
        BiographyDorveRenPlayFragmentArgs.fromBundle(requireArguments()).item
    }

    /**
     * The factory only runs when the provider has no stored instance for this fragment, so the
     * view model and its item survive configuration changes.
     */
    private val viewModel: BiographyDorveRenPlayViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving dependencies ends in the null check below
                val created = runCatching {
                    val kodein = this@BiographyDorveRenPlayFragment.direct
                    // cast throws if the requested class cannot hold this view model, and that is
                    // wrapped in the IllegalArgumentException below.
                    modelClass.cast(
                        BiographyDorveRenPlayViewModel(item, kodein.instance(), kodein.instance(), kodein.instance())
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                // A failure inside runCatching surfaces as IllegalArgumentException with this
                // message and the original exception as its cause.
                return created
            }
        }
        ViewModelProvider(this, factory)[BiographyDorveRenPlayViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new state emitted by the view model triggers a recomposition of the content
                // below.
                val uiState by viewModel.uiState.collectAsState()
                DriveTheme {
                    BiographyDorveRenPlayContent(
                        uiState,
                        viewModel::onPlayPauseClick,
                        viewModel::onSliderChange,
                        viewModel::onCurrentLocationClick,
                        viewModel::onScreenStarted
                    )
                }
            }
        }
    }

    override fun initMapCondition() {
        mapStateController.apply {
            setTrackingMode(TrackingMode.NONE)
            // The rider's own position marker is hidden during playback and shown again in restoreMapCondition.
            setUseCurrentLocationVisibility(false)
            updateMapState(0, 0, false)
            // Road visibility is saved before the other map features are hidden.
            mCurrentState.saveRoadVisibility()
            stopMyLocationTracking()
            setLetteringVisible(false)
            setMarkerVisible(false)
            setScaleVisible(false)
        }
    }

    override fun isCenterOffsetAnimation() = false

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.onViewDestroyed()
        // Undoes the portrait lock set in onViewCreated.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumeScreen()
    }

    override fun onStartTouchScroll() {
        viewModel.onMapTouched()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same callback is also handed to the Compose content, so the view model may receive
        // it more than once.
        viewModel.onScreenStarted()

        // The map needs a laid-out view; otherwise wait for the next layout pass
        if (view.isLaidOut && !view.isLayoutRequested) {
            viewModel.onMapViewReady()
        } else {
            view.addOnLayoutChangeListener(object  : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so onMapViewReady runs only once even
                    // though layout changes keep coming.
                    view.removeOnLayoutChangeListener(this)
                    viewModel.onMapViewReady()
                }
            })
        }

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun restoreMapCondition() {
        mapStateController.apply {
            resetState()
            removeDorveRenMarkers()
            setUseCurrentLocationVisibility(true)
            setLetteringVisible(true)
            setMarkerVisible(true)
            setScaleVisible(true)
        }
        // The view model is told about the exit only after the map features are shown again.
        viewModel.onScreenExit()
    }
}
