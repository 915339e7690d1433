/*
 * Runs the my-location part of the map settings screen and acts as its view model's navigator. In
 * onCreate, a hand-written factory takes MapSettingUseCase from the Kodein container and builds
 * the view model, passing this fragment in as the navigator. onCreateView then binds that view
 * model to the layout. The view model calls back here to go back, to open the icon-type screen, or
 * to open single-choice dialogs for icon size and animation. The position picked in a dialog is
 * mapped back to an enum constant by ordinal and handed to the view model.
 */
package com.sysazo.local.bike.presentation.setting.map.mylocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.databinding.SettingMapMyLocationBinding
import app.util8.showSafely
import app.util8.configureDialogTheme

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MyLocationAnimation
import com.sysazo.local.bike.data.setting.MyLocationIconSize
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.MapSettingUseCase

import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.direct

import androidx.databinding.ViewDataBinding

import androidx.navigation.fragment.NavHostFragment

class SettingMapMyLocationFragment : DiFragment(), SettingMapMyLocationNavigator {

    /**
     * Set in onCreate, so it is ready before onCreateView binds it to the layout.
     */
    private lateinit var viewModel: SettingMapMyLocationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The direct container is captured here so the factory can resolve dependencies whenever
        // the provider calls create.
        val linker = this.direct
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving the use case or building the view model throws below
                val created = runCatching {
                    // Looks up the MapSettingUseCase binding that has no tag, since the tag
                    // argument is null.
                    val mapSettingUseCase = linker.dkodein.Instance(
                        TT(object : TypeReference<MapSettingUseCase>() {}),
                        null
                    ) as MapSettingUseCase
                    // Class.cast throws when modelClass is not SettingMapMyLocationViewModel, and
                    // runCatching rethrows that as well.
                    modelClass.cast(
                        SettingMapMyLocationViewModel(
                            this@SettingMapMyLocationFragment,
                            mapSettingUseCase
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                // The caught exception is kept as the cause of this
                // IllegalArgumentException.
                return created
            }
        }
        // ViewModelProvider hands back the instance already held in this fragment's ViewModelStore
        // if there is one, so the factory runs only when no view model exists yet.
        viewModel = ViewModelProvider(this, factory).get(SettingMapMyLocationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a null DataBindingComponent and casts the result to the generated binding
        // class for this layout.
        val binding =
            androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.fragment_setting_map_my_location, container, false, null) as SettingMapMyLocationBinding
        binding.setViewModel(viewModel)
        // Applies the bound values at once, so the first frame already shows the current settings.
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Leaves the screen by popping the navigation back stack.
     */
    override fun backPage() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun showMyLocationIcon() {
        // Opens the icon-type choice through the toSettingGarage navigation direction.
        NavHostFragment.findNavController(this).navigate(SettingMapMyLocationFragmentDirections.toSettingGarage())
    }

    override fun showMyLocationIconSize(currentSetting: MyLocationIconSize?) {
        // Shows no dialog if the fragment has no context, for example when it is detached.
        val context = context ?: return
        // Items are listed in values() order, so each list index equals the constant's ordinal.
        val items = ArrayList<String>().apply {
            MyLocationIconSize.values().forEach {
                add(context.getString(it.displayResId))
            }
        }
        val builder = MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.setting_map_my_location_icon_size_title)
            items(items)
            // Preselects the current setting by its ordinal, for example 2 for the third constant,
            // or -1 for no selection when currentSetting is null. Returning true lets the choice
            // stand.
            itemsCallbackSingleChoice(currentSetting?.ordinal ?: -1) { _, _, which, _ ->
                MyLocationIconSize.values().getOrNull(which)?.let { viewModel.setMyLocationIconSize(it) }
                true
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }
        builder.build().showSafely()
    }

    /**
     * Works the same way as the icon-size dialog, but lists MyLocationAnimation values and saves
     * the choice through setMyLocationAnimation.
     */
    override fun showMyLocationAnimationType(currentSetting: MyLocationAnimation?) {
        val context = context ?: return
        val items = ArrayList<String>().apply {
            MyLocationAnimation.values().forEach {
                add(context.getString(it.displayResId))
            }
        }
        val builder = MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.setting_map_my_location_animation_title)
            items(items)
            itemsCallbackSingleChoice(currentSetting?.ordinal ?: -1) { _, _, which, _ ->
                MyLocationAnimation.values().getOrNull(which)?.let { viewModel.setMyLocationAnimation(it) }
                true
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }
        builder.build().showSafely()
    }
}
