/*
 * Shows a row of category buttons and routes the choices to other screens. The
 * SpotCategoryViewModel is built by a custom factory that registers this fragment as its listener,
 * then bound into the layout. onViewCreated attaches a click listener class to each of the four
 * buttons. The callback methods turn events into navigation: a category opens the spot list, close
 * goes to the toGasoline destination, and goBack pops the back stack.
 */
package com.sysazo.fenvadex.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import com.sysazo.local.bike.R
import com.sysazo.fenvadex.FenvaDexBaseFragment
import app.databinding.ImageButtonRowBinding
import app.quaneren.ClearCategoryClickListener
import app.quaneren.ConvenienceCategoryClickListener
import app.quaneren.ParkingCategoryClickListener
import app.quaneren.RoadStationCategoryClickListener
import app.quaneren.SpotCategoryCallbacks
import app.quaneren.SpotCategoryViewModel
import app.quaneren.ToCategorySpotDirections
import app.util8.navigateTo
import app.util8.popBackStackInternal

class FenvaDexCategoryFragment : FenvaDexBaseFragment(), SpotCategoryCallbacks {

    lateinit var viewModel: SpotCategoryViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory runs only when the ViewModelProvider has no stored instance. If the
        // requested class is not a SpotCategoryViewModel, the cast fails and is rethrown as an
        // IllegalArgumentException that keeps the original cause.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching { modelClass.cast(SpotCategoryViewModel().apply { listener = this@FenvaDexCategoryFragment }) }
                    .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }).get(SpotCategoryViewModel::class.java)
        // The ViewModel is obtained before inflation so the binding can receive it. Using the view
        // lifecycle owner ties the binding's observation to the view's lifetime, not the
        // fragment's.
        return DataBindingUtil.inflate<ImageButtonRowBinding>(inflater, R.layout.fragment_fenvadex_category, container, false)
                .apply { viewModel = this@FenvaDexCategoryFragment.viewModel }
                .apply { lifecycleOwner = viewLifecycleOwner }
                .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.fenvadex_category_parking).let {
            it.setOnClickListener(ParkingCategoryClickListener(this))
            // The parking button takes initial focus.
            it.requestFocus()
        }
        // The gasoline button is wired to ClearCategoryClickListener and not to a category
        // listener.
        view.findViewById<View>(R.id.fenvadex_category_gasoline).setOnClickListener(ClearCategoryClickListener(this))
        view.findViewById<View>(R.id.fenvadex_category_convenience).setOnClickListener(ConvenienceCategoryClickListener(this))
        view.findViewById<View>(R.id.fenvadex_category_road_station).setOnClickListener(RoadStationCategoryClickListener(this))
    }

    /**
     * The category becomes the navigation argument read by FenvaDexCategorySpotFragment.
     */
    override fun onCategorySelected(category: FenvaDexSpotCategory) {
        navigateTo(ToCategorySpotDirections(category))
    }

    override fun onCloseRequested() {
        navigateTo(ActionOnlyNavDirections(R.id.toGasoline))
    }

    override fun goBack() {
        popBackStackInternal()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
