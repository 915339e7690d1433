/*
 * Maps a BikeModelItem to a BikeModelEntity, passing its nine fields by position, so their order
 * must match BikeModelEntity's constructor.
 */
@file:JvmName("BikeModelListResponseKt")

package com.sysazo.local.bike.data.bikemodel

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity

internal fun BikeModelItem.toEntity(): BikeModelEntity =
    BikeModelEntity(
        modelId,
        modelName,
        modelNameKana,
        makerId,
        makerName,
        engineSize,
        engineSizeName,
        categoryId,
        categoryName,
    )
