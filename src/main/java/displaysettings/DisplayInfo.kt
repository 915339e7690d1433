package displaysettings

import android.content.Context
import com.sysazo.local.bike.infra.NavigationSettingRepository
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * What the car display offers during navigation. Auto zoom at intersections is offered when the
 * rider has the navigation setting "intersection auto zoom" on (the phone's same setting).
 */
class DisplayInfo private constructor(private val context: Context) {

    fun isAutoZoomAvailable(): Boolean =
        (context.applicationContext as? KodeinAware)?.kodein?.direct?.instance<NavigationSettingRepository>()
            ?.isIntersectionAutoZoom ?: false

    companion object {
        @JvmStatic
        fun of(context: Context): DisplayInfo = DisplayInfo(context)
    }
}
