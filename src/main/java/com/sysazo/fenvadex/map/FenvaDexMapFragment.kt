/*
 * Builds the map toolbar view that sits over a map fragment already hosted by the activity.
 * onCreateView finds that fragment and takes its map module. It then has a ViewModelProvider
 * scoped to this fragment create five view models through factories and stores them in the
 * binding. onViewCreated runs next and attaches the close listener; onDestroyView drops the
 * binding. Each factory builds one fixed view model type and throws IllegalArgumentException if a
 * different class is requested.
 */
package com.sysazo.fenvadex.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.map.MapFragment
import com.sysazo.fenvadex.FenvaDexBaseFragment
import app.databinding.MapToolbarBinding
import app.listeners.CallbackViewModel
import app.listeners.FragmentClickListener
import app.listeners.Refreshable
import app.map.overlay.MapController
import app.mapui.DefaultCopyrightViewModel
import app.mapui.MapCopyrightViewModel
import app.mapui.MapOrientationViewModel
import app.mapui.MapZoomViewModel
import navigation.navigateTo
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FenvaDexMapFragment : FenvaDexBaseFragment(), Refreshable {

    internal var binding: MapToolbarBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fails if the activity holds no fragment with this id or it is not a MapFragment; the
        // next line also throws if mapContext is null.
        val mapFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment
        val mapApi = mapFragment.mapContext!!.getMapModule()
        // Inside apply the receiver is the binding, so each handler assignment below sets a
        // binding variable.
        binding = MapToolbarBinding.inflate(inflater, container, false).apply {
            val callbackFactory = object : ViewModelProvider.Factory {
                // Cast fails for any class CallbackViewModel cannot be assigned to; runCatching
                // rethrows that as the cause of an IllegalArgumentException.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        modelClass.cast(CallbackViewModel().apply {
                            callback = this@FenvaDexMapFragment
                        })
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }

            // The provider reuses a CallbackViewModel already stored for this fragment's scope, so
            // the factory, and its callback assignment, runs only when none exists yet.
            fifthHandler = ViewModelProvider(this@FenvaDexMapFragment, callbackFactory)[CallbackViewModel::class]

            val orientationFactory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        // MapSettingUseCase is resolved from the kodein container only when the
                        // factory actually creates the view model.
                        modelClass.cast(MapOrientationViewModel(mapApi, kodein.direct.instance<MapSettingUseCase>()))
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }

            firstHandler = ViewModelProvider(this@FenvaDexMapFragment, orientationFactory)[MapOrientationViewModel::class]

            fourthHandler = ViewModelProvider(this@FenvaDexMapFragment, MapZoomFactory(mapApi))[MapZoomViewModel::class]

            thirdHandler = ViewModelProvider(this@FenvaDexMapFragment, DefaultCopyrightFactory())[DefaultCopyrightViewModel::class]

            secondHandler = ViewModelProvider(this@FenvaDexMapFragment, MapCopyrightFactory(mapApi))[MapCopyrightViewModel::class]

            // Ties binding observation to the view lifecycle, so updates stop when the view is
            // destroyed, not the fragment.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; after this, binding!! would throw until onCreateView runs
        // again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // closeButton may be null, in which case no click listener is attached.
        binding!!.closeButton?.setOnClickListener(FragmentClickListener(this))
        view.requestFocus()
    }

    override fun onRefresh() {
        // Refreshing always leaves this screen for the menu destination.
        navigateTo(this, FenvaDexMapFragmentDirections.toMenu())
    }

    class MapZoomFactory(private val mapApi: MapController) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            runCatching { modelClass.cast(MapZoomViewModel(mapApi)) }
                .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }

    class DefaultCopyrightFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            runCatching { modelClass.cast(DefaultCopyrightViewModel()) }
                .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }

    class MapCopyrightFactory(private val mapApi: MapController) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            runCatching { modelClass.cast(MapCopyrightViewModel(mapApi)) }
                .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
