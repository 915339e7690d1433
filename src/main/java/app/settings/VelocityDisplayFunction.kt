/*
 * Lets an ActionLambda act as an RxJava mapping step by casting each result to VelocityDisplay. A
 * result of any other type throws ClassCastException.
 */
package app.settings

import app.navi.guidance.ActionLambda
import com.sysazo.local.bike.data.setting.VelocityDisplay
import io.reactivex.functions.Function

internal class VelocityDisplayFunction(private val function: ActionLambda) : Function<Any, VelocityDisplay> {
    override fun apply(p0: Any): VelocityDisplay {
        return function.invoke(p0) as VelocityDisplay
    }
}
