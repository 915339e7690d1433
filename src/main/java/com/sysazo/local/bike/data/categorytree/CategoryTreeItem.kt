/*
 * Describes one tree node; children nest recursively and default to null.
 */
package com.sysazo.local.bike.data.categorytree

data class CategoryTreeItem(
    val code: String,
    val level: String?,
    val children: List<CategoryTreeItem>? = null,
    val name: String?,
    val ruby: String?,
    val parentCode: String?,
)
