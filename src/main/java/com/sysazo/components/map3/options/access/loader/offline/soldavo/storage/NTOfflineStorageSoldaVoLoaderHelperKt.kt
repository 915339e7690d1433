/*
 * Cursor readers that return null for an SQL NULL column, used when mapping the nullable columns
 * of regulation rows into records.
 */
@file:JvmName("NTOfflineStorageSoldaVoLoaderHelperKt")

package com.sysazo.components.map3.options.access.loader.offline.soldavo.storage

import android.database.Cursor

/**
 * カラムがNOT NULL制約でない場合はnullを許容する
 */
internal fun Cursor.getNullableString(index: Int): String? = when {
    // isNull is checked before reading, so NULL comes back as null rather than whatever the typed
    // getter gives.
    isNull(index) -> null
    else -> getString(index)
}

/**
 * カラムがNOT NULL制約でない場合はnullを許容する
 */
internal fun Cursor.getNullableInt(index: Int): Int? = when {
    isNull(index) -> null
    else -> getInt(index)
}

/**
 * カラムがNOT NULL制約でない場合はnullを許容する
 */
internal fun Cursor.getNullableFloat(index: Int): Float? = when {
    isNull(index) -> null
    else -> getFloat(index)
}
