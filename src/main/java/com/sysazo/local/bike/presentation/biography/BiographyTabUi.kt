/*
 * Holds one biography tab's title, data type string and selected/unselected icon resources.
 */
package com.sysazo.local.bike.presentation.biography

internal data class BiographyTabUi(
    val titleRes: Int,
    val dataType: String,
    val selectedIconRes: Int,
    val unselectedIconRes: Int,
)
