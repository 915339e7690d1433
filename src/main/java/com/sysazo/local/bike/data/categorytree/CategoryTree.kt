/*
 * Wraps a versioned, possibly null list of root category tree items.
 */
package com.sysazo.local.bike.data.categorytree

data class CategoryTree(
    val items: List<CategoryTreeItem>?,
    val version: Int
)
