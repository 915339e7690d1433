/*
 * Shows an Android Auto emergency-call message screen driven by a view model fetched lazily
 * through a Hilt entry point. While the screen is at least STARTED, each emitted UI state is
 * stored in currentState and invalidate() asks the host to call onGetTemplate again, which turns
 * the stored state into a MessageTemplate. A second flow carries one-off actions that pop the
 * screen stack or show toasts. Button clicks go back to the view model, which answers through
 * these same flows.
 */
package com.sysazo.auto.screen.emergency

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sysazo.auto.R
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.utils.ScreenManagerExt
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Android Auto 向け緊急通報画面。
 *
 * 1. 発信中
 * 2. 未接続かつリトライ可能
 * 3. 完了
 *
 * の3状態に応じて表示テンプレートを構築する。
 */
class AutoEmergencyCallScreen(
    carContext: CarContext,
    private val manager: AutoManager,
) : Screen(carContext) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AutoEmergencyCallViewModelEntryPoint {
        fun emergencyCallViewModel(): AutoEmergencyCallViewModel
    }

    /**
     * Resolved on first access, from the application context, rather than at construction.
     */
    private val viewModel: AutoEmergencyCallViewModel by lazy {
        EntryPointAccessors.fromApplication(
            carContext.applicationContext,
            AutoEmergencyCallViewModelEntryPoint::class.java,
        ).emergencyCallViewModel()
    }

    /**
     * Rendered until the first uiState emission, so the calling message is formatted with an empty
     * number at first.
     */
    private var currentState: AutoEmergencyCallUiState = AutoEmergencyCallUiState.Calling("")

    init {
        lifecycleScope.launch {
            // Both collectors are cancelled when the lifecycle drops below STARTED and restarted
            // on return, so states and actions are handled only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Separate child coroutines are required because each collect suspends
                // indefinitely; collecting both flows sequentially in one coroutine would never
                // reach the second.
                launch {
                    viewModel.uiState.collectLatest { state ->
                        currentState = state
                        // Invalidation is what makes the new currentState reach the display via
                        // onGetTemplate.
                        invalidate()
                    }
                }
                launch {
                    viewModel.action.collectLatest { action ->
                        handleAction(action)
                    }
                }
            }
        }
    }

    /**
     * Used in the Calling and Failed templates; the click is delegated to the view model rather
     * than closing the screen directly.
     */
    private val cancelAction = Action.Builder()
        .setTitle(carContext.getString(R.string.all_cancel))
        .setOnClickListener { viewModel.onCancelClick() }
        .build()

    /**
     * Only offered in the Completed template.
     */
    private val closeAction = Action.Builder()
        .setTitle(carContext.getString(R.string.all_back))
        .setOnClickListener { with(ScreenManagerExt) { screenManager.popToSetting() } }
        .build()

    /**
     * Toast carries a string resource id while ErrorToast carries ready text, hence the two
     * branches.
     */
    private fun handleAction(action: AutoEmergencyCallViewModel.Action) {
        when (action) {
            is AutoEmergencyCallViewModel.Action.BackScreen -> {
                with(ScreenManagerExt) { screenManager.popToSetting() }
            }

            is AutoEmergencyCallViewModel.Action.Toast -> {
                CarToast.makeText(
                    carContext,
                    carContext.getString(action.messageRes),
                    CarToast.LENGTH_LONG,
                ).show()
            }

            is AutoEmergencyCallViewModel.Action.ErrorToast -> {
                CarToast.makeText(
                    carContext,
                    action.message,
                    CarToast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Every state keeps Action.BACK in the header; only the body text and the single extra action
     * differ between states.
     */
    override fun onGetTemplate(): Template {
        return when (val uiState = currentState) {
            is AutoEmergencyCallUiState.Calling -> {
                MessageTemplate.Builder(
                    carContext.getString(R.string.all_emergency_message_calling_format, uiState.phoneNumber),
                )
                    .setHeaderAction(Action.BACK)
                    .addAction(cancelAction)
                    .build()
            }

            is AutoEmergencyCallUiState.Failed -> {
                MessageTemplate.Builder(
                    carContext.getString(R.string.all_emergency_message_tel_failed),
                )
                    .setHeaderAction(Action.BACK)
                    .addAction(cancelAction)
                    .build()
            }

            is AutoEmergencyCallUiState.Completed -> {
                MessageTemplate.Builder(
                    carContext.getString(R.string.all_emergency_message_tel_success),
                )
                    .setHeaderAction(Action.BACK)
                    .addAction(closeAction)
                    .build()
            }
        }
    }
}
