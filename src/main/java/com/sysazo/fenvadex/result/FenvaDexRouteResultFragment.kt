package com.sysazo.fenvadex.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.fenvadex.FenvaDexBaseFragment
import app.mapui.DefaultCopyrightViewModel
import app.mapui.MapCopyrightViewModel
import databinding.FragmentFenvadexRouteResultBinding
import app.map.control.MapController
import app.fenvadex.KeyEventInterceptor
import app.fenvadex.route.FenvaDexRouteViewModel
import app.fenvadex.route.FenvaDexSearchViewModel
import app.fenvadex.route.RouteNavigationListener
import app.fenvadex.route.FenvaDexRouteResultFragmentArgs
import androidx.navigation.ActionOnlyNavDirections
import app.util8.navigateTo
import app.util8.popBackStackInternal
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FenvaDexRouteResultFragment : FenvaDexBaseFragment(), RouteNavigationListener, KeyEventInterceptor {

    private val mapStateController: MapController by instance()

    private val routeSettingUseCase: RouteSettingUseCase by instance()

    // Shared with the other screens of the route result navigation graph
    private val searchViewModel: FenvaDexSearchViewModel by navGraphViewModels(R.id.fragment_fenvadex_route_result_graph) {
        // The lambda runs only when searchViewModel is first read, so requireArguments and
        // requireContext in the factory need the fragment attached with arguments by then, or they
        // throw IllegalStateException.
        SearchViewModelFactory(this, FenvaDexRouteResultFragmentArgs.fromBundle(requireArguments()))
    }

    /**
     * Ignores modelClass and always returns a FenvaDexSearchViewModel, cast unchecked to T.
     */
    class SearchViewModelFactory(private val fragment: FenvaDexRouteResultFragment, private val args: FenvaDexRouteResultFragmentArgs) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            with(args) {
                return FenvaDexSearchViewModel(
                    fragment.requireContext().applicationContext,
                    spot,
                    viaList?.toList() ?: emptyList(),
                    fragment.mapStateController,
                    fragment.routeSettingUseCase
                ) as T
            }
        }
    }

    /**
     * Returns false while traffic is enabled, which leaves the key to other handlers. Otherwise it
     * leaves the screen through goBack and reports the key as consumed.
     */
    override fun isKeyConsumed(): Boolean {
        return if (mapStateController.isTrafficEnabled()) {
            false
        } else {
            goBack()
            true
        }
    }

    override fun goBack() {
        val searchViewModel = searchViewModel
        // Map state is cleared before popping so the previous screen does not inherit this
        // result's markers and regulations; refreshMap runs last so the redraw reflects all of
        // these changes.
        with(searchViewModel.mapStateController) {
            resetState()
            clearSpotMarkers()
            setDefinedRegulationVisible(false)
            refreshMap()
        }
        popBackStackInternal()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFenvadexRouteResultBinding.inflate(inflater, container, false).apply {
            val routeFactory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any cast failure, such as a request for a class other than
                    // FenvaDexRouteViewModel, is reported as IllegalArgumentException instead of
                    // ClassCastException.
                    return runCatching {
                        modelClass.cast(
                            FenvaDexRouteViewModel(
                                searchViewModel,
                                mapStateController,
                                this@FenvaDexRouteResultFragment
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
            // Each ViewModelProvider lookup returns the instance already stored for this fragment
            // if there is one, so each factory runs at most once per fragment scope. The route
            // view model is fragment-scoped while searchViewModel is shared across the graph, and
            // it receives this fragment, which implements RouteNavigationListener.
            mapViewModel = ViewModelProvider(this@FenvaDexRouteResultFragment, routeFactory)[FenvaDexRouteViewModel::class.java]

            val mapCopyrightFactory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        // Resolves the direct injector; the result is not used
                        this@FenvaDexRouteResultFragment.kodein.direct
                        // mapContext is asserted non-null, so creation throws if the map fragment
                        // has no map context yet; getOrElse then rewraps that exception as
                        // IllegalArgumentException.
                        modelClass.cast(MapCopyrightViewModel(mapStateController.mapFragment.mapContext!!.getMapModule()))
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
            routeListViewModel = ViewModelProvider(this@FenvaDexRouteResultFragment, mapCopyrightFactory)[MapCopyrightViewModel::class.java]

            val defaultCopyrightFactory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        // Resolves the direct injector; the result is not used
                        this@FenvaDexRouteResultFragment.kodein.direct
                        modelClass.cast(DefaultCopyrightViewModel())
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
            routeDetailViewModel = ViewModelProvider(this@FenvaDexRouteResultFragment, defaultCopyrightFactory)[DefaultCopyrightViewModel::class.java]

            // Lets the binding observe LiveData through the view lifecycle, so its observers stop
            // when the view is destroyed, not only when the fragment is.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setHasFixedSize tells the list that adapter changes do not alter its own size, so it can
        // skip a full relayout. requestFocus gives it initial focus so key input starts on the
        // summary list.
        view.findViewById<RecyclerView>(R.id.fenvadex_route_summary_list).apply {
            setHasFixedSize(true)
            requestFocus()
        }
    }

    /**
     * When isReady returns false the update is dropped here with no retry, and the screen stays
     * where it is.
     */
    override fun onRouteUpdated() {
        if (isReady()) {
            navigateTo(ActionOnlyNavDirections(R.id.toRouteResultSummary))
        }
    }
}
