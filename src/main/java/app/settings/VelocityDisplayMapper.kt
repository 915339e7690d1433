package app.settings

import com.sysazo.local.bike.data.setting.VelocityDisplay
import com.sysazo.local.bike.infra.database.mydata.SpotLookupFunction
import dx.f_2

class VelocityDisplayMapper(private val source: SpotLookupFunction) : f_2<Any, VelocityDisplay> {
    /**
     * The cast fails at runtime if the lookup returns anything else, including null.
     */
    override fun apply(p0: Any): VelocityDisplay {
        return source.invoke(p0) as VelocityDisplay
    }
}
