/*
 * Adapts TrafficElnoRixMapper to an Rx mapping function; each emitted value is passed to the
 * mapper and the result is cast to a List.
 */
package app.bike.car

import com.sysazo.local.bike.infra.database.trafficMap.TrafficElnoRixMapper

class SpotMapFunction(
        private val mapper: TrafficElnoRixMapper,
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(p0: Any): Any = mapper.invoke(p0) as List<*>
}
