/*
 * Shows a touring road's details in a bottom sheet over a map. The `TouringRoadItem` from the
 * navigation arguments feeds both the Compose content and a ViewModel, which a custom factory
 * builds from Kodein dependencies and the activity-scoped `RouteSpotHolder`. Once the top bar is
 * laid out, its listener works out how much of the map it covers and passes that, with the sheet's
 * peek height, to the ViewModel. ViewModel events, collected from `onViewCreated` on the view
 * lifecycle, drive navigation, snackbars and sheet expansion. Map setup and cleanup go to the
 * ViewModel through `initMapCondition` and `restoreMapCondition`.
 */
package com.sysazo.local.bike.presentation.touringroad.detail

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetFragment
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.touringroad.detail.compose.TouringRoadDetailContent
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import app.compose3.TopBar
import app.databinding.NestedComposeBinding
import kotlinx.coroutines.flow.onEach
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.drive.theme.DriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.snack
import androidx.compose.ui.platform.ViewCompositionStrategy

class TouringRoadDetailFragment : BottomSheetFragment<NestedComposeBinding>() {

    override fun getScreenNameResId(): Int = R.string.touring_road_detail_title

    override val firstBottomSheetState: Int get() = BottomSheetBehavior.STATE_COLLAPSED

    override val isFitToContents: Boolean get() = true

    override val isHideable: Boolean get() = false

    /**
     * Read on first access; `requireArguments()` throws if the fragment was created without
     * arguments.
     */
    private val item: TouringRoadItem by lazy(LazyThreadSafetyMode.NONE) {
        TouringRoadDetailFragmentArgs.fromBundle(requireArguments()).touringRoadItem
    }

    /**
     * `ViewModelProvider` returns an existing instance for this fragment's store, so the factory
     * runs only when none exists yet, for example not again after a configuration change.
     */
    private val viewModel: TouringRoadDetailViewModel by lazy {
        val kodeinAware = this as KodeinAware
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while building the ViewModel, including the cast, becomes an
                // IllegalArgumentException, with the original cause attached.
                return runCatching {
                    // `direct` resolves instances right away, so a missing binding fails here and
                    // is wrapped by the `runCatching` above.
                    val directKodein = kodeinAware.kodein.direct
                    modelClass.cast(
                        TouringRoadDetailViewModel(
                            item,
                            directKodein.instance<TouringRoadUseCase>(),
                            directKodein.instance<RouteSpotUseCase>(),
                            ViewModelProvider(requireActivity())[RouteSpotHolder::class.java],
                            directKodein.instance(),
                            resources.getDimension(R.dimen.margin),
                        ),
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        ViewModelProvider(this, factory)[TouringRoadDetailViewModel::class.java]
    }

    override fun createFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): NestedComposeBinding = NestedComposeBinding.inflate(
        inflater, container, attachToParent,
    ).also { binding ->
        with(binding.topComposeView) {
            // Compositions live as long as the view, not the fragment, so a fragment kept on the
            // back stack does not hold old compositions after its view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DriveTheme {
                    TouringRoadDetailContent(
                        item = item,
                        type = viewModel.spotSettingButtonType,
                        onGoHereClick = { viewModel.onClickGo() },
                        onImageClick = { viewModel.onClickBottomSheetImage(it) },
                    )
                }
            }
        }
        with(binding.bottomComposeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DriveTheme {
                    TopBar(
                        titleRes = R.string.touring_road_detail_title,
                        onNavigationClick = { popBackStackWithRestoreMapCondition() },
                    )
                }
            }
            // The listener fires on every layout pass of the top bar, so the map margin follows
            // any change in its height or in the insets.
            addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                // Bottom of the header plus the status bar inset
                val statusBarHeight = ViewCompat.getRootWindowInsets(view)
                    ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
                // Covered height is measured from the window top. For example, a bar bottom of
                // 168px plus a 72px status bar gives 240f. Without root insets, the status bar
                // counts as 0.
                mapTopCoveredPx = (view.bottom + statusBarHeight).toFloat()
                updateMapMargin()
            }
        }
    }

    override fun getBottomSheet(binding: NestedComposeBinding): View = binding.scrollView

    /**
     * Stays 0 until the top bar's first layout pass.
     */
    private var mapTopCoveredPx = 0f

    private fun updateMapMargin() {
        // A layout callback can arrive after the fragment is detached, so the ViewModel is not
        // touched then.
        if (!isAdded) return
        viewModel.updateMapMargin(mapTopCoveredPx, peekHeight())
    }

    override fun initMapCondition() = viewModel.onScreenResumed()

    override fun restoreMapCondition() = viewModel.clearMapObjects()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Waiting for the next pre-draw lets the region be refit against the new layout sizes. The
        // `isAdded` check covers the fragment leaving before that frame.
        requireView().doOnPreDraw {
            if (isAdded) {
                viewModel.refitRegion()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        // Each collector is bound to `viewLifecycleOwner`, so a re-created view subscribes again
        // and the old subscriptions end with the old view.
        viewModel.showRouteResultEvent.onEach { param ->
            navigateWithRestoreMapCondition(
                TouringRoadDetailFragmentDirections.toRouteSearchResult(param),
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        viewModel.showRouteSearchTopEvent.onEach {
            val directions = TouringRoadDetailFragmentDirections.toRouteSearchTop()
            navigateWithRestoreMapCondition(directions)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // `view` can be null here, and then the message is not shown.
        viewModel.showErrorEvent.onEach { stringRes ->
            view?.snack(stringRes)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // Expansion and collapse are driven by ViewModel events, so the sheet state follows
        // ViewModel decisions as well as the user's drags.
        viewModel.expandBottomSheetEvent.onEach {
            setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        viewModel.collapseBottomSheetEvent.onEach {
            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }
}
