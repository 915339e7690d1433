/*
 * Lists the spots of one category around a centre point and opens a route result for the spot the
 * user picks. The category comes from the navigation arguments. The centre is the map controller's
 * selected spot location, or a default Coord when there is none. A custom factory builds
 * LanraZoCategoryViewModel from these values plus three use cases taken from Kodein, and passes
 * this fragment in as its SpotSelectionListener. Navigation happens only when the inherited
 * overlay check passes.
 */
package com.sysazo.fenvadex.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import app.map.control.MapController as MapStateController
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.fenvadex.FenvaDexBaseFragment
import app.databinding.ListPanelBinding
import app.quaneren.FenvaDexCategorySpotFragmentArgs
import app.quaneren.LanraZoCategoryViewModel
import app.quaneren.SpotSelectionListener
import app.quaneren.ToRouteResultDirections
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack
import app.util8.toCoord

class FenvaDexCategorySpotFragment : FenvaDexBaseFragment(), SpotSelectionListener {

    /**
     * The Kodein delegate resolves the controller lazily, on first use in onCreateView.
     */
    private val mapStateController by instance<MapStateController>()

    override fun goBack(errorToastResId: Int?) {
        // The snackbar is attached to the current view before popping. When the view is null, only
        // the pop happens.
        errorToastResId?.let { view?.snack(it) }
        popBackStackInternal()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val category = FenvaDexCategorySpotFragmentArgs.fromBundle(getArgumentsOrEmpty()).category
        // Either a missing selected spot or a missing location falls back to Coord().
        val center = mapStateController.selectedSpotInfo?.location?.toCoord() ?: Coord()
        return DataBindingUtil.inflate<ListPanelBinding>(inflater, R.layout.fragment_fenvadex_category_spot, container, false)
                .apply {
                    // The factory runs only when no stored LanraZoCategoryViewModel exists.
                    // Category and centre are captured then, and a reused instance keeps its
                    // original values.
                    viewModel = ViewModelProvider(this@FenvaDexCategorySpotFragment, object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return runCatching {
                                // The use cases are resolved only here, so they are fetched only
                                // when a new ViewModel is actually built.
                                val directKodein = this@FenvaDexCategorySpotFragment.kodein.direct
                                val spotUseCase = directKodein.instance<SpotUseCase>()
                                val memberUseCase = directKodein.instance<MemberUseCase>()
                                val myDataUseCase = directKodein.instance<MyDataUseCase>()
                                modelClass.cast(LanraZoCategoryViewModel(category, center, spotUseCase, memberUseCase, myDataUseCase, this@FenvaDexCategorySpotFragment))
                            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                        }
                    }).get(LanraZoCategoryViewModel::class.java)
                }
                .apply { lifecycleOwner = viewLifecycleOwner }
                .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.fenvadex_spot_list).apply {
            // The fixed-size hint lets RecyclerView skip re-measuring itself when its adapter's
            // contents change.
            setHasFixedSize(true)
            requestFocus()
        }
    }

    override fun onSpotSelected(spot: Spot) {
        // isReady delegates to movingLayout.tryShow(). When that returns false, the selection is
        // dropped and no navigation occurs.
        if (isReady()) {
            navigateTo(ToRouteResultDirections(spot))
        }
    }
}
