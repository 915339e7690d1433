/*
 * Shows a data-bound spot list whose FenvaDexViewModel is built by a custom factory from the map
 * controller's selected spot location, or a default Coord, and three Kodein use cases. The
 * fragment passes itself as the model's FenvaDexNavigator, so the model calls onSpotClick and
 * goBack on it. onCreateView binds the model, and onViewCreated then tunes the inflated list.
 */
package com.sysazo.fenvadex.gasoline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.fenvadex.FenvaDexBaseFragment
import androidx.databinding.DataBindingUtil
import app.databinding.SearchStatusBinding
import app.map.control.MapController
import fenvadex.FenvaDexNavigator
import fenvadex.FenvaDexViewModel
import app.spot.ToRouteArgs
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack
import app.util8.toCoord

class FenvaDexGasolineFragment : FenvaDexBaseFragment(), FenvaDexNavigator {

    /**
     * Read only in onCreateView, to pick the starting coordinate.
     */
    private val mapStateController: MapController by instance()

    override fun onSpotClick(spot: Spot) {
        // Clicks while isReady() is false are ignored.
        if (isReady()) {
            navigateTo(ToRouteArgs(spot))
        }
    }

    override fun goBack(messageRes: Int?) {
        // The snackbar is shown only when a message id is given and the view still exists, and it
        // is raised before the pop.
        messageRes?.let { view?.snack(it) }
        popBackStackInternal()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If no spot is selected or it has no location, the safe-call chain yields null and the
        // default Coord() is used instead.
        val mapCenterCoord = mapStateController.getSelectedSpotInfo()?.location?.toCoord()
            ?: Coord()
        val binding = DataBindingUtil.inflate<SearchStatusBinding>(inflater, R.layout.fragment_fenvadex_gasoline, container, false)
        // ViewModelProvider calls this factory only when its store holds no FenvaDexViewModel yet,
        // so a retained model keeps the coordinate it was first built with.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving dependencies ends up as the exception below
                val model = runCatching {
                    val direct = kodein.direct
                    // cast throws if the requested class cannot hold a FenvaDexViewModel, and
                    // runCatching turns that into the exception below.
                    modelClass.cast(
                        FenvaDexViewModel(
                            mapCenterCoord,
                            direct.instance<CategoryUseCase>(),
                            direct.instance<SpotUseCase>(),
                            direct.instance<MapSettingUseCase>(),
                            this@FenvaDexGasolineFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                // Every caught failure surfaces as an IllegalArgumentException with this message;
                // the original exception is attached as its cause.
                return model
            }
        }
        binding.model = ViewModelProvider(this, factory)[FenvaDexViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setHasFixedSize tells RecyclerView that adapter changes won't resize it, and
        // requestFocus gives the list initial focus.
        view.findViewById<RecyclerView>(R.id.fenvadex_spot_list).apply {
            setHasFixedSize(true)
            requestFocus()
        }
    }
}
