/*
 * Lets the user pick a garage from a grid, with sub garages opening as a new copy of the same
 * destination. When returnResultOnSelect is true, the chosen garage id goes back as a fragment
 * result and every stacked garage screen is popped. Otherwise the choice is saved through
 * MapSettingUseCase and a snackbar confirms it. The adapter is created once in onCreate, attached
 * to each new view, and given the starting highlight in onViewCreated.
 */
package com.sysazo.local.bike.presentation.setting.garage

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.databinding.SettingGarageBinding
import org.kodein.di.instance
import app.util8.snack

class SettingGarageFragment : DiFragment(), SettingGarageNavigator {
    private lateinit var viewModel: SettingGarageViewModel
    /**
     * Resolved lazily from Kodein on first access.
     */
    private val mapSettingUseCase: MapSettingUseCase by instance()
    private lateinit var adapter: SettingGarageAdapter
    private lateinit var args: SettingGarageFragmentArgs
    private lateinit var gridLayoutManager: GridLayoutManager

    companion object {
        const val ARG_GARAGE = "garage"
        /**
         * A listener on the parent fragment manager registered under this key receives the
         * selected garage id under RESULT_KEY_GARAGE.
         */
        const val REQUEST_KEY_GARAGE_SELECTED = "REQUEST_KEY_GARAGE_SELECTED"
        const val RESULT_KEY_GARAGE = "RESULT_KEY_GARAGE"
    }

    private fun spanCount(orientation: Int): Int {
        // Landscape shows 3 columns and every other orientation shows 2.
        return if (orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2
    }

    override fun backPage() {
        findNavController().popBackStack()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Updates the columns in place. This relies on onCreateView having already created
        // gridLayoutManager.
        gridLayoutManager.spanCount = spanCount(newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = SettingGarageFragmentArgs.fromBundle(requireArguments())
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(SettingGarageViewModel(this@SettingGarageFragment, mapSettingUseCase))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        viewModel = ViewModelProvider(this, factory)[SettingGarageViewModel::class.java]
        // Created once per fragment instance, so a view recreated from the back stack reuses the
        // same selection state.
        adapter = SettingGarageAdapter(this, args.garage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = SettingGarageBinding.inflate(inflater, container, false).also {
            it.setViewModel(viewModel)
        }
        binding.garageList.apply {
            gridLayoutManager = GridLayoutManager(
                requireContext(),
                spanCount(requireContext().resources.configuration.orientation),
            )
            layoutManager = gridLayoutManager
            adapter = this@SettingGarageFragment.adapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In result mode the caller's selected garage is highlighted. Otherwise the garage
        // currently saved in the map settings is highlighted.
        val selectedGarage = if (args.returnResultOnSelect) {
            args.selectedGarage
        } else {
            mapSettingUseCase.garage
        }
        // The selected garage must be non-null in either mode, or the !! throws here.
        adapter.updateCurrent(selectedGarage!!)
    }

    override fun selectedMenuItem(menuId: Int) {
        super.selectedMenuItem(menuId)
    }

    override fun onGarageSelected(garage: MapGarage) {
        if (args.returnResultOnSelect) {
            // Only the garage id is sent, not the MapGarage itself.
            val result = bundleOf(RESULT_KEY_GARAGE to garage.id)
            parentFragmentManager.setFragmentResult(REQUEST_KEY_GARAGE_SELECTED, result)
            // Leave every stacked garage screen
            val navController = findNavController()
            // Pops until the current destination is no longer a garage screen. For example, top,
            // then sub, then sub-sub takes three pops and returns to whatever opened the first
            // garage screen.
            while (true) {
                val destination = navController.currentDestination ?: break
                if (destination.id != R.id.fragment_setting_garage) break
                navController.popBackStack()
            }
        } else {
            // In this mode the screen stays open after saving.
            mapSettingUseCase.setGarage(garage)
            showSnackbar(R.string.setting_garage_car_registered_message)
        }
    }

    override fun showSubGarage(data: Garage) {
        val navController = findNavController()
        // Carries the selection and mode forward, so nested screens highlight the same garage and
        // return results the same way.
        val directions = SettingGarageFragmentDirections.toSettingGarage()
            .setGarage(data)
            .setSelectedGarage(args.selectedGarage)
            .setReturnResultOnSelect(args.returnResultOnSelect)
        navController.navigate(directions)
    }

    override fun showSnackbar(res: Int) {
        view.snack(res)
    }
}
