/*
 * Serves two roles with one untyped target. As a dialog callback it casts the target to
 * RootActivity and launches runOnReady with a ReadyCallback in the view model's coroutine scope.
 * As a guarded section it casts the target to ScheduleInitializer and schedules every stored
 * context.
 */
package app.root.callbacks

import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.activity.root.RootActivity
import kotlinx.coroutines.launch
import scheduling.ScheduleInitializer
import sync.Guard

class ExecutableDialogCallback(private val target: Any) : MaterialDialog.SingleButtonCallback, Guard.Section {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        val activity = target as RootActivity
        with(activity.viewModel) {
            val onReady = ReadyCallback(activity)
            viewModelScope.launch {
                runOnReady(onReady)
            }
        }
    }

    override fun execute(): Any? {
        (target as ScheduleInitializer).run {
            store.loadContexts().forEach {
                // Each loaded context is scheduled with the argument 1, and execute returns null.
                scheduler.schedule(it, 1)
            }
        }
        return null
    }
}
