/*
 * Adapts a SpotDetailFailureFunction to an RxJava Function that yields a MapDirection.
 */
package app.settings

import io.reactivex.functions.Function as Mapper
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFailureFunction

class DirectionMapper(private val invoke: SpotDetailFailureFunction) : Mapper<Any, MapDirection> {

    override fun apply(t: Any): MapDirection {
        // Casts the result, so any non-MapDirection value throws ClassCastException.
        return invoke.invoke(t) as MapDirection
    }
}
