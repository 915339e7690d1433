/*
 * Hosts the Compose bike model search screen and hands its outcome back to the previous navigation
 * destination. The screen receives the fragment-scoped view model and callbacks. A catalog pick
 * writes id, name and engine size, and a manual entry writes name and engine size, each into the
 * previous back stack entry's saved state before popBackStackInternal is called. Picks and manual
 * entries use separate keys, so a receiver can tell the two outcomes apart.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose.BikeModelSearchScreen
import dagger.hilt.android.AndroidEntryPoint
import app.drive.theme.DriveTheme
import app.util8.popBackStackInternal

@AndroidEntryPoint
class BikeModelSearchFragment : Hilt_BikeModelSearchFragment() {

    /**
     * Keys for the results stored in the previous entry's SavedStateHandle, so the destination
     * reading them must use these same strings.
     */
    companion object {
        const val RESULT_KEY_SELECTED_BIKE_ID = "selected_bike_id"
        const val RESULT_KEY_SELECTED_BIKE_NAME = "selected_bike_name"
        const val RESULT_KEY_SELECTED_BIKE_ENGINE_SIZE = "selected_bike_engine_size"
        const val RESULT_KEY_MANUAL_BIKE_NAME = "manual_bike_name"
        const val RESULT_KEY_MANUAL_BIKE_ENGINE_SIZE = "manual_bike_engine_size"
    }

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but is cleared
     * once the fragment is finally destroyed.
     */
    private val viewModel: BikeModelSearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view lifecycle, so it is torn down with the view
        // even while the fragment instance stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            DriveTheme {
                // When there is no previous back stack entry, the safe calls skip writing any
                // result, but popBackStackInternal is still called.
                BikeModelSearchScreen(
                    viewModel = viewModel,
                    onBack = { this@BikeModelSearchFragment.popBackStackInternal() },
                    onBikeSelected = { bike ->
                        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
                            set(RESULT_KEY_SELECTED_BIKE_ID, bike.modelId)
                            set(RESULT_KEY_SELECTED_BIKE_NAME, bike.modelName)
                            set(RESULT_KEY_SELECTED_BIKE_ENGINE_SIZE, bike.engineSize)
                        }
                        this@BikeModelSearchFragment.popBackStackInternal()
                    },
                    onManualRegistered = { bikeName, engineSize ->
                        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
                            set(RESULT_KEY_MANUAL_BIKE_NAME, bikeName)
                            set(RESULT_KEY_MANUAL_BIKE_ENGINE_SIZE, engineSize)
                        }
                        this@BikeModelSearchFragment.popBackStackInternal()
                    },
                    onShowToast = { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                )
            }
        }
    }
}
