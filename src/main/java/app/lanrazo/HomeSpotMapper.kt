package app.lanrazo

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyArea
import io.reactivex.functions.Function

/**
 * Adapts HomeSpotCreator to the Function interface that MapSource takes, adding no logic.
 */
class HomeSpotMapper(val creator: HomeSpotCreator) : Function<MyArea, Spot> {
    override fun apply(myArea: MyArea): Spot = creator.invoke(myArea)
}
