package settings

import android.content.Context
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.garage.EngineDisplacement
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Vehicle settings the car screens read from the phone's settings (the application's Kodein).
 */
object AutoSettingsProvider {

    /**
     * The engine class of the vehicle the route search uses: the selected registered bike, or
     * the chosen means of travel (the phone's search displacement, 400cc when none is known).
     */
    @JvmStatic
    fun getEngineDisplacement(context: Context): EngineDisplacement {
        val routeSetting = (context.applicationContext as KodeinAware).kodein.direct.instance<RouteSettingUseCase>()
        return EngineDisplacement.fromEngineSize(routeSetting.searchDisplacement().toString())
    }

    /**
     * Wrong-entry guidance (a highway entrance the vehicle may not take) is given to motorized
     * bicycles only, as on the car's other navigation screen.
     */
    @JvmStatic
    fun isWrongEntryGuideEnabled(context: Context): Boolean =
        (context.applicationContext as KodeinAware).kodein.direct.instance<RouteSettingUseCase>().isDisplacementMoped

    /**
     * The vehicle size the car's route search takes, built as the phone's route search builds it:
     * only the search displacement is known, the other dimensions stay unset (-1). Null when the
     * displacement lies outside 1..10000.
     */
    @JvmStatic
    fun getCarSpec(context: Context): NTCarSection.CarSpec? =
        (context.applicationContext as KodeinAware).kodein.direct.instance<RouteSettingUseCase>().searchCarSpec()
}
