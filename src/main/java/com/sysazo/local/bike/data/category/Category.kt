/*
 * Holds one category's code, name, optional ruby and level, and its parent link.
 */
package com.sysazo.local.bike.data.category

data class Category(
    val code: String,
    val name: String,
    val ruby: String? = null,
    val level: String? = null,
    val hasChild: Boolean,
    val parentCode: String? = null,
)
