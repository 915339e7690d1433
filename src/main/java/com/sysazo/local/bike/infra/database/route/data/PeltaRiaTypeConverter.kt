/*
 * Lets Room store PeltaRiaType as its id; reading an id that no constant has throws
 * NoSuchElementException.
 */
package com.sysazo.local.bike.infra.database.route.data

import androidx.room.TypeConverter

class PeltaRiaTypeConverter {
    @TypeConverter
    fun fromId(peltaRiaType: PeltaRiaType) = peltaRiaType.id

    @TypeConverter
    fun toPeltaRiaType(id: Int) = PeltaRiaType.values().first { it.id == id }
}
