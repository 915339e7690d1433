/*
 * Room converters that store a RoadCategory as its id. An id matching no entry reads back as null
 * instead of throwing.
 */
package com.sysazo.local.bike.infra.database.route.data

import androidx.room.TypeConverter
import com.sysazo.local.bike.data.route.RoadCategory

class RoadCategoryConverter {
    @TypeConverter
    fun fromId(roadCategory: RoadCategory?): Int? = roadCategory?.id

    @TypeConverter
    fun toRoadCategory(id: Int?): RoadCategory? =
        RoadCategory.values().find { id == it.id }
}
