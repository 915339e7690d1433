/*
 * Room row for the bike_model table: one bike model keyed by model_id. Maker, engine size and
 * category are stored flat beside the model, so the same maker or engine size repeats across rows,
 * and the DAO's DISTINCT queries collapse those repeats.
 */
package com.sysazo.local.bike.infra.database.bikemodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bike_model")
data class BikeModelEntity(
    @PrimaryKey
    @ColumnInfo(name = "model_id") val modelId: Int,
    @ColumnInfo(name = "model_name") val modelName: String?,
    @ColumnInfo(name = "model_ruby") val modelNameKana: String?,
    @ColumnInfo(name = "maker_id") val makerId: String?,
    @ColumnInfo(name = "maker_name") val makerName: String?,
    @ColumnInfo(name = "engine_size") val engineSize: String?,
    @ColumnInfo(name = "engine_size_name") val engineSizeName: String?,
    @ColumnInfo(name = "category_id") val categoryId: String?,
    @ColumnInfo(name = "category_name") val categoryName: String?,
)
