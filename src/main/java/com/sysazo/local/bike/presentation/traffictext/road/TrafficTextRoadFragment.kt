/*
 * Fragment screen listing the roads of one area, binding a TrafficTextRoadViewModel to a
 * data-bound layout and serving as that view model's navigator. onCreate reads the navigation
 * arguments and builds the view model through a custom factory. It must therefore run before
 * onCreateView, which reads the view model's name and adapter. Road taps route to the ordinary or
 * the highway traffic text screen depending on the flag, and the sync menu action reruns the road
 * search.
 */
package com.sysazo.local.bike.presentation.traffictext.road

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.TrafficUseCase
import app.databinding.TrafficRoadBinding
import recyclerview.DividerDecoration
import org.kodein.di.generic.instance
import app.util8.getArgumentsOrEmpty

class TrafficTextRoadFragment : DiFragment(), TrafficTextRoadNavigator {

  /**
   * The instance delegate resolves from the Kodein container on first access, which happens inside
   * the factory below.
   */
  private val trafficUseCase by instance<TrafficUseCase>()
  /**
   * This is assigned in onCreate, and reading it earlier throws.
   */
  private lateinit var viewModel: TrafficTextRoadViewModel

  override fun getScreenNameResId(): Int = R.string.label_traffic_text_road

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // These arguments supply the code, name and ordinary flag passed to the view model.
    val args = TrafficTextRoadFragmentArgs.fromBundle(getArgumentsOrEmpty())
    // ViewModelProvider reuses a stored view model for this fragment, so the factory runs only
    // when none exists yet.
    viewModel = ViewModelProvider(
        this,
        object : ViewModelProvider.Factory {
          override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // runCatching also catches a failing cast or constructor. Either one surfaces as this
            // IllegalArgumentException with the original cause.
            return runCatching {
              modelClass.cast(
                  TrafficTextRoadViewModel(
                      this@TrafficTextRoadFragment,
                      args.code,
                      args.name,
                      args.isOrdinary,
                      trafficUseCase
                  )
              )
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
          }
        }
    ).get(TrafficTextRoadViewModel::class.java)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val binding = DataBindingUtil.inflate<TrafficRoadBinding>(
        inflater,
        R.layout.fragment_traffic_text_road,
        container,
        false,
        null
    )
    binding.roadViewModel = viewModel
    binding.roadList.apply {
      // Although it sits inside apply on the list, this sets the road title on the binding from
      // viewModel.name.
      binding.roadName = viewModel.name
      adapter = viewModel.adapter
      // Each inflation produces a fresh list, so the decoration is added once per view.
      addItemDecoration(DividerDecoration(inflater.context, R.dimen.margin_sm))
    }
    return binding.root
  }

  override fun selectedMenuItem(menuId: Int) {
    // Menu ids other than sync are ignored.
    if (menuId == R.id.menu_action_sync) viewModel.searchRoad()
  }

  override fun showTrafficTextRoadList(
      isOrdinary: Boolean,
      areaCode: String,
      areaName: String,
      roadName: String
  ) {
      val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
      // The flag picks the destination; for example, false goes to toTrafficTextHighway with the
      // same three arguments.
      val action = if (isOrdinary) {
          TrafficTextRoadFragmentDirections
              .toTrafficTextOrdinary(areaCode, areaName, roadName)
      } else {
          TrafficTextRoadFragmentDirections
              .toTrafficTextHighway(areaCode, areaName, roadName)
      }
      navController.navigate(action)
  }

  override fun backPage() {
    // Returns to the previous destination in the navigation back stack.
    androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
  }
}
