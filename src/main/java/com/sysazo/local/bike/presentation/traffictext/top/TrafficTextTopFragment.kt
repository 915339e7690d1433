/*
 * Builds the traffic text top screen: a tabbed pager whose pages are backed by a highway area view
 * model and an ordinary area view model, and routes this screen's navigation requests. onCreate
 * builds, through factories scoped to this fragment, the two area view models, then a pager
 * adapter holding them and the tab titles from resources, then a top view model given the fragment
 * and that adapter. onCreateView binds the top view model to the layout and links the tabs to the
 * pager, so onCreate must have run first. The navigator callbacks pop the back stack or open the
 * road list for a chosen area.
 */
package com.sysazo.local.bike.presentation.traffictext.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.TrafficUseCase
import app.databinding.TrafficTextTopBinding
import androidx.navigation.fragment.NavHostFragment
import org.kodein.di.instance

class TrafficTextTopFragment : DiFragment(), TrafficTextTopNavigator {

    /**
     * Resolved lazily from the DI container and handed to both area view models.
     */
    private val trafficUseCase by instance<TrafficUseCase>()

    /**
     * Assigned only in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var viewModel: TrafficTextTopViewModel

    override fun getScreenNameResId(): Int = R.string.label_traffic_text_top

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory's create runs only when this fragment's store holds no
        // TrafficTextTopViewModel yet, and any failure inside it, including a cast mismatch, is
        // rethrown as IllegalArgumentException carrying the cause.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    val inflater = LayoutInflater.from(requireContext())
                    val tabTitles = resources.getStringArray(R.array.traffic_text_top_tabs)
                    // Kept in the same fragment-scoped store as the top view model, under its own
                    // class, so it lives as long as that store.
                    val highwayAreaViewModel = ViewModelProvider(this@TrafficTextTopFragment, object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return runCatching { modelClass.cast(TrafficTextTopHighwayAreaViewModel(trafficUseCase)) }
                                .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                        }
                    }).get(TrafficTextTopHighwayAreaViewModel::class.java)
                    val ordinaryAreaViewModel = ViewModelProvider(this@TrafficTextTopFragment, object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return runCatching { modelClass.cast(TrafficTextTopOrdinaryAreaViewModel(trafficUseCase)) }
                                .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                        }
                    }).get(TrafficTextTopOrdinaryAreaViewModel::class.java)
                    // The adapter receives the inflater, this fragment, the tab titles and both
                    // area view models.
                    val adapter = TrafficTextTopPagerAdapter(
                        inflater,
                        this@TrafficTextTopFragment,
                        tabTitles,
                        highwayAreaViewModel,
                        ordinaryAreaViewModel
                    )
                    // The fragment itself is passed in alongside the adapter.
                    modelClass.cast(TrafficTextTopViewModel(this@TrafficTextTopFragment, adapter))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }).get(TrafficTextTopViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = TrafficTextTopBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The tabs are built from the pager's adapter, so their labels follow that adapter's page
        // titles.
        binding.tabLayout.setupWithViewPager(binding.pager)
        return binding.root
    }

    override fun backPage() {
        // Removes only the current destination.
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            // Returns to the map destination and keeps it on the stack because inclusive is false;
            // any other menu id is ignored.
            R.id.menu_action_close -> NavHostFragment.findNavController(this).popBackStack(R.id.fragment_show_map, false)
        }
    }

    override fun showTrafficTextList(areaData: TrafficTextArea, isOrdinary: Boolean) {
        // The ordinary flag and the area's code and name travel as navigation arguments to the
        // road list.
        NavHostFragment.findNavController(this).navigate(TrafficTextTopFragmentDirections.toTrafficTextRoad(isOrdinary, areaData.code, areaData.name))
    }
}
