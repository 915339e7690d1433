package app.resource2

import com.sysazo.local.bike.usecase.WeatherUseCase
import com.sysazo.naviparts.NaviPartsFragment
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import app.navi.RideModeComponents
import app.navi.RideModeViewModel
import app.weather.WeatherViewModel

// Two lambda bodies in one class; kind 0 builds the weather view model, any other kind handles the ride screen's travel log (REC) tap
class FragmentInitAction(
    val kind: Int,
    val owner: Any,
    val argument: Any,
) : Function0<Any?> {
    /**
     * The casts throw ClassCastException when owner or argument don't match the kind. Kind 0
     * returns the view model, and other kinds return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            owner as NaviPartsFragment
            // The use case is obtained from the Lazy only when invoke runs, not at construction.
            argument as Lazy<WeatherUseCase>
            WeatherViewModel(owner.guidanceStatus, argument.value)
        }

        else -> {
            owner as RideModeComponents
            argument as RideModeViewModel
            owner.dorveRenButton
            argument.onTriggered()
            Unit
        }
    }
}
