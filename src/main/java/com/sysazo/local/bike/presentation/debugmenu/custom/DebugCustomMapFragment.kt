/*
 * Debug screen that lets a map palette and the transparency of 3D buildings be changed through
 * dialogs. The fragment creates its view model from injected use cases, a map controller and a
 * debug preference, then binds it to the layout. Two click flows from the view model each open a
 * dialog, and the chosen palette name or typed alpha value is passed back to the view model.
 */
package com.sysazo.local.bike.presentation.debugmenu.custom

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings.DebugPreference
import app.util.launchInRepeatOnLifecycle
import app.util.showDefaultDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.databinding.FragmentDebugCustomMapBinding
import app.map.control.MapController as MapStateController
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.MapCustomUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import kotlinx.coroutines.flow.onEach
import org.kodein.di.instance

class DebugCustomMapFragment : DiFragment() {

    private val mapCustomUseCase: MapCustomUseCase by instance()
    private val mapStateController: MapStateController by instance()
    private val mapSettingUseCase: MapSettingUseCase by instance()
    /**
     * Assigned in onCreate, so reading it earlier throws an uninitialized-property error.
     */
    lateinit var viewModel: DebugCustomMapViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory always builds a DebugCustomMapViewModel. A request for any other class fails
        // the cast and is rethrown as IllegalArgumentException, with the cast error kept as the
        // cause.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(
                        DebugCustomMapViewModel(
                            preference = DebugPreference(requireContext()),
                            mapCustomUseCase = mapCustomUseCase,
                            mapStateController = mapStateController,
                            mapSettingUseCase = mapSettingUseCase,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create ${modelClass.name}", it) }
            }
        }
        // The fragment is the store owner, so the factory runs only when no instance is stored
        // yet, and the same view model is reused across configuration changes.
        viewModel = ViewModelProvider.create(this, factory)[DebugCustomMapViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDebugCustomMapBinding.inflate(
        inflater,
        container,
        false
    ).apply {
        viewModel = this@DebugCustomMapFragment.viewModel
        // The view lifecycle owner, rather than the fragment, limits bound observation to the
        // lifetime of the view.
        lifecycleOwner = this@DebugCustomMapFragment.viewLifecycleOwner
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeFlows()
    }

    private fun observeFlows() {
        viewModel.clickCustomPalette
            .onEach { showCustomPaletteDialog(it) }
            .launchInRepeatOnLifecycle(this)

        viewModel.clickBuildingAlpha
            .onEach { showBuildingAlphaDialog(it) }
            .launchInRepeatOnLifecycle(this)
    }

    /**
     * currentIndex preselects a row in the list built from DisplayCustomPalette order.
     */
    private fun showCustomPaletteDialog(currentIndex: Int) {
        showDefaultDialog(false) {
            items(DebugCustomMapViewModel.DisplayCustomPalette.values().map { it.displayName })
            // The view model receives the row's display name rather than its index.
            itemsCallbackSingleChoice(currentIndex) { _, _, _, text ->
                viewModel.selectCustomPalette(text.toString())
                false
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }
    }

    private fun showBuildingAlphaDialog(alpha: Float) {
        showDefaultDialog(false) {
            title("3D建物透過度設定")
            inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            // The field is prefilled with the current alpha. Input that cannot be parsed, such as
            // "abc" or an empty field, is sent as -1f, which is outside the 0.0 to 1.0 range shown
            // in the hint.
            input("[透明]0.0~1.0[不透明]", alpha.toString()) { _, text ->
                viewModel.setBuildingAlpha(text.toString().toFloatOrNull() ?: -1f)
            }
            neutralText("リセット(デフォルト値)")
        }
    }
}
