/*
 * Adapts a SpotLookupFunction into an RxJava Function by casting its result to VelocityDisplay. A
 * result of another type throws ClassCastException.
 */
package app.settings

import com.sysazo.local.bike.data.setting.VelocityDisplay
import com.sysazo.local.bike.infra.database.mydata.SpotLookupFunction
import io.reactivex.functions.Function

class VelocityDisplayMapper(private val source: SpotLookupFunction) : Function<Any, VelocityDisplay> {
    override fun apply(p0: Any): VelocityDisplay {
        return source.invoke(p0) as VelocityDisplay
    }
}
