/*
 * Carries a category code, name and name resource id, each nullable.
 */
package com.sysazo.local.bike.presentation.category.filter.data

data class CategoryResultFilterBackupData(
        val categoryCode : String?,
        val categoryName : String?,
        val categoryNameRes : Int?)
