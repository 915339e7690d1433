package com.sysazo.naviparts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sysazo.realtimereroutemap.RealtimeRerouteMapContext
import resource.R

import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.DistrictNameViewModel
import app.navi.guidance.GuidanceProgressViewModel
import app.navi.guidance.GuideProgressBinder
import app.navi.guidance.GuideTargetBinder
import app.navi.guidance.HighwayWrongEntryNameGuide
import app.navi.guidance.HighwayWrongEntryViewModel
import app.navi.guidance.IntersectionLargeImageViewModel
import app.navi.guidance.LaneInfoViewModel
import app.navi.guidance.PrimaryHolder
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.RouteDetailHolder
import app.navi.guidance.RouteSummaryHolder
import app.navi.guidance.SecondaryHolder
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.SpotListHolder
import app.navi.guidance.StatusHolder
import app.navi.guidance.StyledInfoViewModel
import app.navi.guidance.TargetDistanceViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.TimeHolder
import app.navi.guidance.WrongEntryGuide
import app.navi.guidance.WrongEntryGuideViewModel
import app.navi.guidance.WrongEntryLaneGuide
import app.navi.guidance.WrongEntryNameGuide
import app.navi.guidance.WrongEntryTargetViewModel

import injection.InjectorAware

import app.map.ui.TelriRoViewModel
import app.util7.DefaultInstance
import app.map.ui2.NaviPartsSearchViewModel
import app.map.ui2.NaviPartsHolderViewModel
import app.map.ui2.GasStationViewModel
import mapui.MapShortcutIconsViewModel
import guide.via.GuidanceViewModelBase
import layout.navi.AbstractLayoutViewModel
import navigation.view.NavigationView
import app.navi.map.TelriRoPresenter

class NaviPartsFragment : Fragment(), NavigationView, InjectorAware {

    /**
     * Null means no navigation start has been recorded yet. startNavigation sets it from
     * currentType.
     */
    private var pendingType: NaviPartsType? = null

    /**
     * Holds every view model from createViewModels. resetCamera resets them in insertion order.
     */
    private val listeners = arrayListOf<GuidanceViewModelBase>()
    /**
     * Layout view models that receive the reset, text area and spot visibility calls.
     */
    private val routeListeners = arrayListOf<AbstractLayoutViewModel>()

    private lateinit var snowDepthViewModel: NaviPartsSearchViewModel
    private lateinit var typhoonViewModel: NaviPartsHolderViewModel
    private lateinit var gasPriceViewModel: GasStationViewModel
    private lateinit var changeRoadTypeViewModel: RoadCategoryViewModel
    private lateinit var mapShortcutIconsViewModel: MapShortcutIconsViewModel

    private lateinit var parkingViewModel: TelriRoViewModel
    private lateinit var detourRouteMapApi: DefaultInstance

    private var guidanceStatus: TelriRoPresenter? = null

    /**
     * NONE is the starting value. While it is still NONE, startNavigation records nothing.
     */
    private var currentType: NaviPartsType = NaviPartsType.NONE

    companion object

    override fun resetCamera() {
        // The guidance view models are reset before the map context is cleared, and they are reset
        // in the order createViewModels added them.
        listeners.forEach(GuidanceViewModelBase::reset)
        routeListeners.forEach(AbstractLayoutViewModel::resetState)
        with(getIntersectionMapContext()) {
            // Locking on the context means any other code synchronized on the same object sees the
            // overlay and the panel either both cleared or both untouched, never just one of them.
            synchronized(this) {
                routeResultOverlay.clear()
                routeResultPanel.clear()
            }
        }
        (getRealtimeRerouteMapContext() as RealtimeRerouteMapContext).clear()
        // Only checks that the detour route map API has been initialized.
        detourRouteMapApi
    }

    override fun showError() {
        // The current type is copied to the snow depth view model before the overlay is added. The
        // overlay then carries the type that was active when the error was shown.
        snowDepthViewModel.naviPartsType = currentType
        addOverlay(NaviPartsType.SNOW_DEPTH)
    }

    /**
     * This hides the text area of each layout view model and does not change the spot visibility
     * flag.
     */
    override fun hideSpots() {
        // Only the layout view models are affected; the guidance listeners are left as they are.
        routeListeners.forEach(AbstractLayoutViewModel::hideTextArea)
    }

    /**
     * The same flag is passed to every layout view model, so they all end up with the same
     * visibility.
     */
    override fun setSpotsVisible(isSub: Boolean) {
        routeListeners.forEach {
            it.setSpotsVisible(isSub)
        }
        // Only checks that the map shortcut icons view model has been initialized.
        mapShortcutIconsViewModel
    }

    override fun startNavigation() {
        // Records the current type only once: if a pending type is already set, or the current
        // type is NONE, nothing changes. A later call therefore never overwrites the first
        // recorded type.
        if (pendingType != null || currentType == NaviPartsType.NONE) return
        pendingType = currentType
    }

    /**
     * The provider is scoped to this fragment. Once a class has been created, it returns the
     * cached instance and does not call the factory again. Each call still appends to listeners,
     * so the list holds one entry per call, not one per class.
     */
    fun createViewModels() {
        // The first entry added here is also the first one reset by resetCamera.
        listeners.add(ViewModelProvider(this, WrongEntryGuideViewModelFactory())[WrongEntryGuideViewModel::class.java])
        listeners.add(ViewModelProvider(this, WrongEntryNameGuideFactory())[WrongEntryNameGuide::class.java])
        listeners.add(ViewModelProvider(this, WrongEntryLaneGuideFactory())[WrongEntryLaneGuide::class.java])
        listeners.add(ViewModelProvider(this, HighwayWrongEntryViewModelFactory())[HighwayWrongEntryViewModel::class.java])
        listeners.add(ViewModelProvider(this, TimeHolderFactory())[TimeHolder::class.java])
        listeners.add(ViewModelProvider(this, StatusHolderFactory())[StatusHolder::class.java])
        listeners.add(ViewModelProvider(this, PrimaryHolderFactory())[PrimaryHolder::class.java])
        listeners.add(ViewModelProvider(this, SecondaryHolderFactory())[SecondaryHolder::class.java])
        listeners.add(ViewModelProvider(this, IntersectionLargeImageViewModelFactory())[IntersectionLargeImageViewModel::class.java])
        listeners.add(ViewModelProvider(this, TertiaryHolderFactory())[TertiaryHolder::class.java])
        listeners.add(ViewModelProvider(this, DistrictNameViewModelFactory())[DistrictNameViewModel::class.java])
        listeners.add(ViewModelProvider(this, StyledInfoViewModelFactory())[StyledInfoViewModel::class.java])
        listeners.add(ViewModelProvider(this, RouteSummaryHolderFactory())[RouteSummaryHolder::class.java])
        listeners.add(ViewModelProvider(this, TargetDistanceViewModelFactory())[TargetDistanceViewModel::class.java])
        listeners.add(ViewModelProvider(this, SignboardImageViewModelFactory())[SignboardImageViewModel::class.java])
        listeners.add(ViewModelProvider(this, RouteDetailHolderFactory())[RouteDetailHolder::class.java])
        listeners.add(ViewModelProvider(this, SpotListHolderFactory())[SpotListHolder::class.java])
        listeners.add(ViewModelProvider(this, LaneInfoViewModelFactory())[LaneInfoViewModel::class.java])
        listeners.add(ViewModelProvider(this, TargetGuideImageViewModelFactory())[TargetGuideImageViewModel::class.java])
        listeners.add(ViewModelProvider(this, CurrentTimeViewModelFactory())[CurrentTimeViewModel::class.java])
        listeners.add(ViewModelProvider(this, GuideProgressBinderFactory())[GuideProgressBinder::class.java])
        listeners.add(ViewModelProvider(this, GuideTargetBinderFactory())[GuideTargetBinder::class.java])
        listeners.add(ViewModelProvider(this, GuidanceProgressViewModelFactory())[GuidanceProgressViewModel::class.java])
        listeners.add(ViewModelProvider(this, WrongEntryTargetViewModelFactory())[WrongEntryTargetViewModel::class.java])
        listeners.add(ViewModelProvider(this, HighwayWrongEntryNameGuideFactory())[HighwayWrongEntryNameGuide::class.java])
        listeners.add(ViewModelProvider(this, WrongEntryGuideFactory())[WrongEntryGuide::class.java])
    }

    /**
     * Declared inner so it can read the fragment's fields at the moment the view model is created.
     * All factories here follow the same pattern, and each one builds exactly one class.
     */
    private inner class WrongEntryGuideViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // runCatching covers both the constructor and the cast. A constructor failure, or a
            // request for any class other than the one built here, is turned into the
            // IllegalArgumentException below and does not surface as its own exception. The same
            // applies to every factory in this class.
            val viewModel = runCatching {
                modelClass.cast(
                    WrongEntryGuideViewModel(wrongEntryGuideResolver)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    /**
     * The name guide gets a gravity value set at creation. The lane guide and highway view model
     * below get none.
     */
    private inner class WrongEntryNameGuideFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    WrongEntryNameGuide(wrongEntryGuideResolver).apply {
                        gravity.value = 51
                    }
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class WrongEntryLaneGuideFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    WrongEntryLaneGuide(wrongEntryGuideResolver)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class HighwayWrongEntryViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    HighwayWrongEntryViewModel(wrongEntryGuideResolver)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    /**
     * Time, status, intersection image, district name, styled info, target distance and current
     * time view models get their style values before the provider returns them. Observers
     * therefore never see them unset.
     */
    private inner class TimeHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    TimeHolder(wrongEntryGuideResolver).apply {
                        // These are resource ids stored for later lookup, not sizes in pixels.
                        textSize.value = R.dimen.font_size_60
                        lineHeight.value = R.dimen.line_height_60
                        isBold.value = true
                    }
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class StatusHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    StatusHolder(wrongEntryGuideResolver).apply {
                        textSize.value = R.dimen.font_size_80
                        // Bold is set to false explicitly here, while the time holder above sets
                        // it to true.
                        isBold.value = false
                    }
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class PrimaryHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    PrimaryHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class SecondaryHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    SecondaryHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class IntersectionLargeImageViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    IntersectionLargeImageViewModel(wrongEntryGuideResolver).apply {
                        textSize.value = R.dimen.intersection_large_image_top_area_distance_text_size
                        // This is a framework color id, unlike the app color id that the styled
                        // info view model uses.
                        backgroundColor.value = android.R.color.white
                        gravity.value = 19
                        // Outline is turned off here and in the styled info view model. No other
                        // factory shown sets it.
                        hasOutline.value = false
                        isBold.value = true
                    }
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class TertiaryHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    TertiaryHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class DistrictNameViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    DistrictNameViewModel(wrongEntryGuideResolver).apply {
                        textSize.value = R.dimen.navi_parts_text_size_medium
                    }
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class StyledInfoViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    StyledInfoViewModel(wrongEntryGuideResolver).apply {
                        textSize.value = R.dimen.navi_parts_text_size_large
                        // This background is an app color id; the intersection image view model
                        // uses the framework white instead.
                        backgroundColor.value = R.color.navi_parts_green_bg_color
                        hasOutline.value = false
                    }
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class RouteSummaryHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    RouteSummaryHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class TargetDistanceViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    TargetDistanceViewModel(wrongEntryGuideResolver).apply {
                        // This is the largest text size used by any factory here.
                        textSize.value = R.dimen.font_size_150
                    }
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    /**
     * The nullable guidanceStatus is read when this instance is first created. The provider caches
     * the result, so a later change to guidanceStatus does not reach this view model. The lane
     * info and target guide image factories below behave the same way.
     */
    private inner class SignboardImageViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    SignboardImageViewModel(guidanceStatus)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class LaneInfoViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    LaneInfoViewModel(guidanceStatus)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class TargetGuideImageViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    TargetGuideImageViewModel(guidanceStatus)
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }

    private inner class CurrentTimeViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    CurrentTimeViewModel(wrongEntryGuideResolver).apply {
                        textSize.value = R.dimen.navi_parts_text_size_medium
                    }
                ) as T
            }.getOrNull() ?: throw IllegalArgumentException(
                "casted object was null, check the Target type."
            )
            return viewModel
        }
    }
}
