package com.sysazo.local.bike.infra.database.route.data

class PeltaRiaTypeConverter {
    fun fromId(peltaRiaType: PeltaRiaType) = peltaRiaType.id

    /**
     * Throws NoSuchElementException for an id that no constant has, for example 4.
     */
    fun toPeltaRiaType(id: Int) = PeltaRiaType.values().first { it.id == id }
}
