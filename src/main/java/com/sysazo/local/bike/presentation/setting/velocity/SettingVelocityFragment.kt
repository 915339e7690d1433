/*
 * Hosts the velocity settings screen. It builds its ViewModel with itself as navigator plus the
 * injected navigation setting use case, binds that ViewModel to the inflated layout, and answers
 * the ViewModel's dialog and back requests. Both dialog requests share one single-choice dialog
 * listing every VelocityDisplay value, and the picked value goes back to the matching ViewModel
 * setter. onCreate runs before onCreateView, so the ViewModel exists before binding.
 */
package com.sysazo.local.bike.presentation.setting.velocity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.SettingVelocityBinding
import app.util8.configureDialogTheme
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.VelocityDisplay
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import org.kodein.di.generic.instance

class SettingVelocityFragment : DiFragment(), SettingVelocityNavigator {

    // ViewModel.
    private lateinit var viewModel: SettingVelocityViewModel

    // UseCase.
    private val naviSettingUseCase by instance<NavigationSettingUseCase>()

    /* Lifecycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModel初期化
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // A custom factory is needed because the ViewModel takes constructor arguments. If
            // another class is requested, the cast fails and is rethrown as
            // IllegalArgumentException with the cause kept.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(SettingVelocityViewModel(this@SettingVelocityFragment, naviSettingUseCase))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        })[SettingVelocityViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: SettingVelocityBinding = SettingVelocityBinding.inflate(inflater, container, false)

        binding.setViewModel(viewModel)
        // Applies the bindings at once, so the returned root already shows the ViewModel's values.
        binding.executePendingBindings()
        return binding.root
    }

    /* SettingVelocityNavigator */

    override fun showDisplayVelocityDialog(currentSetting: VelocityDisplay?) {
        showVelocityThresholdDialog(R.string.setting_velocity_display, currentSetting) {
            viewModel.setVelocityDisplay(it)
        }
    }

    override fun showGuidanceVelocityDialog(currentSetting: VelocityDisplay?) {
        showVelocityThresholdDialog(R.string.setting_velocity_guidance, currentSetting) {
            viewModel.setVelocityGuidance(it)
        }
    }

    override fun backPage() {
        findNavController().navigateUp()
    }

    override fun getScreenNameResId(): Int {
        return R.string.label_setting_velocity
    }

    /* Private */

    private fun showVelocityThresholdDialog(
        @StringRes titleResId: Int,
        currentSetting: VelocityDisplay?,
        onSelected: (VelocityDisplay) -> Unit
    ) {
        // With no attached context no dialog can be built, so the request is dropped.
        val ctx = context ?: return
        val displays = VelocityDisplay.values()

        MaterialDialog.Builder(ctx).apply {
            configureDialogTheme()
            title(titleResId)
            // Items follow enum declaration order, so a list position equals a value's ordinal.
            items(displays.map { ctx.getString(it.displayResId) })
            // A null setting preselects nothing (-1); otherwise the ordinal marks the checked row,
            // e.g. the third constant checks position 2.
            itemsCallbackSingleChoice(currentSetting?.ordinal ?: -1) { _, _, position, _ ->
                val selected = displays.getOrNull(position) ?: return@itemsCallbackSingleChoice true
                onSelected(selected)
                return@itemsCallbackSingleChoice true
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }.build().show()
    }
}
