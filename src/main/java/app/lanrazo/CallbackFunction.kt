/*
 * Bundles a target, a payload and an id so either of two callbacks fits one Function1 type: id 0
 * passes a Throwable to the screen's handleError with an emitter, and every other id passes a
 * keyboard action scope to invokeSearchBarKeyboardAction.
 */
package app.lanrazo

import com.sysazo.local.bike.presentation.ridersroute.list.compose.invokeSearchBarKeyboardAction
import java.io.Serializable
import androidx.compose.foundation.text.KeyboardActionScope

// The id selects which callback this instance runs.
class CallbackFunction(private val target: Any, private val payload: Serializable, private val id: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                (target as MenuScreen).handleError(payload as io.reactivex.SingleEmitter, value as Throwable)
                Unit
            }
            else -> invokeSearchBarKeyboardAction(target as Function1<String, Unit>, payload as String, value as KeyboardActionScope)
        }
    }
}
