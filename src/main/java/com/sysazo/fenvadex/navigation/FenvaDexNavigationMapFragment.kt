/*
 * Shows the navigation-mode map screen: onCreateView takes the map module from the activity's
 * MapFragment, builds six view models and binds them into one data-binding layout. Those view
 * models are scoped to this fragment, so the factories run only when the fragment's store has no
 * instance of that class yet. The key-event and back-press hooks step the shared MapModeViewModel
 * from MENU back to NAVIGATION, or from a list back to MENU, and otherwise stop navigation.
 * onCreateView must run before onPrepare or a back press, because they use the view model it
 * assigns.
 */
package com.sysazo.fenvadex.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.map.MapFragment
import com.sysazo.fenvadex.FenvaDexBaseFragment
import compass.CompassState
import androidx.databinding.DataBindingUtil
import app.databinding.DriveStateBinding
import app.fenvadex.KeyEventInterceptor
import app.map.overlay.MapController as MapApi
import app.map.control.MapController
import app.galnolor.FocusTarget
import app.galnolor.MapMode2 as MapMode
import app.galnolor.MapModeViewModel
import app.galnolor.RouteSpotViewModel2 as RouteSpotViewModel
import app.mapui.DefaultCopyrightViewModel
import app.mapui.MapCopyrightViewModel
import app.mapui.MapOrientationViewModel
import app.mapui.MapZoomViewModel
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.util8.popBackStackInternal

class FenvaDexNavigationMapFragment : FenvaDexBaseFragment(), FocusTarget, KeyEventInterceptor {

    /**
     * Assigned only in onCreateView, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MapModeViewModel

    override fun onPrepare() {
        viewModel.setMode(MapMode.NAVIGATION)
    }

    override fun isKeyConsumed(): Boolean {
        // The back-press result is ignored: the key always counts as handled.
        onBackPressed()
        return true
    }

    override fun onRelease() {
        popBackStackInternal(R.id.fragment_fenvadex_map, false)
    }

    /**
     * A true result from the base class wins, so its handling comes before any mode change here.
     */
    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) {
            return true
        }
        // Steps back one level: MENU goes to NAVIGATION, and ROUTE_OVERALL or TRANSIT_POINT_LIST
        // goes to MENU. Any other mode, NAVIGATION included, stops navigation instead, so every
        // path returns true.
        return when (viewModel.modeState.get()) {
            MapMode.MENU -> {
                viewModel.setMode(MapMode.NAVIGATION)
                true
            }
            MapMode.ROUTE_OVERALL, MapMode.TRANSIT_POINT_LIST -> {
                viewModel.setMode(MapMode.MENU)
                true
            }
            else -> {
                viewModel.mapStateController.stopNavigation()
                true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looks up the map fragment in the activity's fragment manager, not this fragment's child
        // manager. The cast throws if no fragment has that id or it has another type.
        val mapFragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.map_fragment) as MapFragment
        // Fails with NullPointerException when the map fragment has no map context yet.
        val mapApi = mapFragment.mapContext!!.getMapModule()
        val binding = DataBindingUtil.inflate<DriveStateBinding>(inflater, R.layout.fragment_fenvadex_navigation_map, container, false)
        // The fragment itself is passed to the view model as its third argument, alongside the
        // application context and the injected MapController.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // runCatching turns any failure into IllegalArgumentException with the
                    // original as cause. That covers injection errors and the ClassCastException
                    // from modelClass.cast when a different class is requested.
                    return runCatching {
                        val direct = kodein.direct
                        val applicationContext = requireContext().applicationContext
                        val mapController: MapController = direct.instance()

                        modelClass.cast(MapModeViewModel(applicationContext, mapController, this@FenvaDexNavigationMapFragment))
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        ).get(MapModeViewModel::class.java)
        binding.setMapModeViewModel(viewModel)
        // Built with the same injected MapController and this fragment, plus a RouteSpotUseCase
        // from the container.
        binding.setRouteSpotViewModel(
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return runCatching {
                            val direct = kodein.direct
                            val applicationContext = requireContext().applicationContext
                            val mapController: MapController = direct.instance()
                            val routeSpotUseCase: RouteSpotUseCase = direct.instance()

                            modelClass.cast(
                                RouteSpotViewModel(
                                    applicationContext, mapController, routeSpotUseCase, this@FenvaDexNavigationMapFragment
                                )
                            )
                        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                    }
                }
            ).get(RouteSpotViewModel::class.java)
        )
        binding.setMapOrientationViewModel(
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return runCatching {
                            val direct = kodein.direct
                            val msuc: MapSettingUseCase = direct.instance()

                            // The map module must also implement CompassState, or the cast fails
                            // and is reported as IllegalArgumentException.
                            modelClass.cast(MapOrientationViewModel(mapApi as CompassState, msuc))
                        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                    }
                }
            ).get(MapOrientationViewModel::class.java)
        )
        binding.setMapZoomViewModel(
            ViewModelProvider(
                this,
                MapViewModelFactory(mapApi)
            ).get(MapZoomViewModel::class.java)
        )
        binding.setDefaultCopyrightViewModel(
            ViewModelProvider(
                this,
                DefaultViewModelFactory()
            ).get(DefaultCopyrightViewModel::class.java)
        )
        binding.setMapCopyrightViewModel(
            ViewModelProvider(
                this,
                MapApiViewModelFactory(mapApi)
            ).get(MapCopyrightViewModel::class.java)
        )
        // Ties LiveData in the bindings to the view's lifecycle, so updates stop when the view is
        // destroyed even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext()))
        return binding.root
    }

    /**
     * Gives the zoom view model the map module through its constructor, since the provider's
     * default factory cannot pass arguments.
     */
    private class MapViewModelFactory(
        private val mapApi: MapApi
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return runCatching {
                modelClass.cast(MapZoomViewModel(mapApi))
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
    }

    private class DefaultViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return runCatching {
                modelClass.cast(DefaultCopyrightViewModel())
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
    }

    private class MapApiViewModelFactory(
        private val mapApi: MapApi
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return runCatching {
                modelClass.cast(MapCopyrightViewModel(mapApi))
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
    }
}
