/*
 * Shows an emergency call's progress on a car screen, driven by a view model. The init block
 * connects the view model's two flows to the screen. Each state emission replaces the stored call
 * state and invalidates the screen, so the host calls onGetTemplate again. One-off actions either
 * pop the screen or show toasts. Each call state maps to a message template with a back header
 * action plus either a cancel or a close button, and on destroy the view model's call and
 * countdown jobs are cancelled.
 */
package app.action

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysazo.local.bike.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class EmergencyCallScreen(carContext: CarContext) : Screen(carContext) {

    @JvmField
    val viewModelLazy: Lazy<EmergencyCallAutoViewModel> = lazy(ViewModelInitializer(carContext))
    private val viewModel: EmergencyCallAutoViewModel by viewModelLazy
    /**
     * Starts as Calling with an empty number, so until the first state arrives the calling message
     * shows no number.
     */
    private var callState: CallState = CallState.Calling(phoneNumber = "")
    private val cancelAction: Action
    private val closeAction: Action

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Reading viewModel here creates it if nothing touched it earlier.
                viewModel.run {
                    callJob?.cancel()
                    countdownJob?.cancel()
                }
            }
        })
        lifecycleScope.launch {
            // The collectors run only while the screen is at least STARTED and are relaunched each
            // time it returns there.
            this@EmergencyCallScreen.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels handling of an older emission once a newer one
                    // arrives.
                    viewModel.uiStateFlow.collectLatest { state ->
                        callState = state
                        invalidate()
                    }
                }
                launch {
                    viewModel.actionFlow.collectLatest { action ->
                        when (action) {
                            is EmergencyCallAutoViewModel.ViewAction.Completed -> screenManager.pop()
                            is EmergencyCallAutoViewModel.ViewAction.Toast -> {
                                // Toast carries a string resource id, while ErrorToast below
                                // carries ready-made text.
                                CarToast.makeText(
                                    carContext,
                                    carContext.getString(action.messageRes),
                                    CarToast.LENGTH_LONG,
                                ).show()
                            }

                            is EmergencyCallAutoViewModel.ViewAction.ErrorToast -> {
                                CarToast.makeText(
                                    carContext,
                                    action.message,
                                    CarToast.LENGTH_LONG,
                                ).show()
                            }
                        }
                    }
                }
            }
        }
        // Both actions are built once here and reused by every template the screen returns.
        cancelAction = Action.Builder().apply {
            setTitle(carContext.getString(R.string.common_cancel))
            setOnClickListener(SearchResetAction(this@EmergencyCallScreen))
        }.build()
        closeAction = Action.Builder().apply {
            setTitle(carContext.getString(R.string.common_close))
            setOnClickListener(RefreshAction(this@EmergencyCallScreen))
        }.build()
    }

    override fun onGetTemplate(): Template {
        // Copying the mutable property into a local lets each branch smart-cast the state.
        return when (val state = callState) {
            is CallState.Calling -> {
                MessageTemplate.Builder(
                    carContext.getString(
                        R.string.auto_emergency_call_calling,
                        state.phoneNumber,
                    ),
                ).apply {
                    setHeaderAction(Action.BACK)
                    addAction(cancelAction)
                }.build()!!
            }

            is CallState.Failed -> {
                MessageTemplate.Builder(carContext.getString(R.string.auto_emergency_call_failed)).apply {
                    setHeaderAction(Action.BACK)
                    addAction(cancelAction)
                }.build()!!
            }

            is CallState.Completed -> {
                MessageTemplate.Builder(carContext.getString(R.string.auto_emergency_call_completed)).apply {
                    setHeaderAction(Action.BACK)
                    addAction(closeAction)
                }.build()!!
            }
        }
    }

    // Supplies the view model shown by this screen.
    interface ViewModelEntryPoint {
        fun viewModel(): EmergencyCallAutoViewModel
    }
}
