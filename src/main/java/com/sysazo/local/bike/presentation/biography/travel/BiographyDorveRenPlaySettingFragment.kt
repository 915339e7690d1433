/*
 * Runs the settings screen for map playback as Compose content inside a fragment. The ViewModel is
 * built lazily by a custom factory that takes the use case from Kodein and a flag from the
 * navigation arguments. onCreate loads the stored settings into the ViewModel before the
 * composable collects its state. Changes made on screen go to the ViewModel through callbacks. A
 * garage picked on another screen comes back as a fragment result, which updates the ViewModel and
 * shows a toast.
 */
package com.sysazo.local.bike.presentation.biography.travel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.presentation.DiFragment
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.drive.theme.ApplyDriveTheme
import app.util8.toast

internal class BiographyDorveRenPlaySettingFragment : DiFragment() {

    /**
     * Read only inside the factory, so the arguments are parsed when the ViewModel is first built,
     * not at construction.
     */
    private val args by navArgs<BiographyDorveRenPlaySettingFragmentArgs>()

    /**
     * Lazy, so it is first touched in onCreate; ViewModelProvider keeps the instance across
     * configuration changes and calls this factory only when none is stored for this fragment.
     */
    private val viewModel: BiographyDorveRenPlaySettingViewModel by lazy {
        // Kodeinから依存を取得してViewModelを生成するFactory
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    modelClass.cast(
                        BiographyDorveRenPlaySettingViewModel(
                            mapSettingUseCase = kodein.direct.instance(),
                            isApprovalIconSetting = args.isApprovalIconSetting
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                // Any failure to build or cast the ViewModel surfaces as IllegalArgumentException.
                // A modelClass other than BiographyDorveRenPlaySettingViewModel fails the cast
                // and ends up here.
                return created
            }
        }
        // Scoped to this fragment, so each visit to the screen gets its own ViewModel.
        ViewModelProvider(this, factory)[BiographyDorveRenPlaySettingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        // collectAsState recomposes the content on every new UiState emitted by the StateFlow.
        val uiState by viewModel.uiState.collectAsState()
        ApplyDriveTheme {
            // The callbacks are method references, so the composable writes settings only through
            // the ViewModel handlers.
            BiographyDorveRenPlaySettingContent(
                fragment = this@BiographyDorveRenPlaySettingFragment,
                uiState = uiState,
                onMapModeSelected = viewModel::onMapModeSelected,
                onShowSpeedChanged = viewModel::onShowSpeedChanged,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including after recreation, and reloads all values from
        // the use case, replacing the default UiState.
        viewModel.onScreenStarted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 車種設定画面からの戻ったタイミングで車種設定を反映する
        setFragmentResultListener("REQUEST_KEY_GARAGE_SELECTED") { _, bundle ->
            val value = bundle.getInt("RESULT_KEY_GARAGE")
            // getInt returns 0 when the key is missing, so that id is what gets passed to findById
            // in that case.
            viewModel.onGarageSelected(MapGarage.findById(value))
            // context is null once the fragment is detached, and then no toast is shown.
            context?.toast(R.string.setting_garage_car_registered_message)
        }
    }
}
