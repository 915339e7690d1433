package app.lanrazo

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyArea
import functions.Mapper

/**
 * Adapts HomeSpotCreator to the Mapper interface that MapSource takes, adding no logic.
 */
class HomeSpotMapper(val creator: HomeSpotCreator) : Mapper<MyArea, Spot> {
    override fun apply(myArea: MyArea): Spot = creator.invoke(myArea)
}
