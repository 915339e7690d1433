package config

import com.sysazo.local.bike.data.garage.EngineDisplacement

/**
 * What the car's guidance offers for the rider's engine class: a class 1 moped (50cc or less)
 * gets no intersection or sign board images, as on the car's other navigation screen.
 */
object RouteAvailability {

    @JvmStatic
    fun isAvailable(engineDisplacement: EngineDisplacement): Boolean =
        engineDisplacement != EngineDisplacement.MOPED_1
}
