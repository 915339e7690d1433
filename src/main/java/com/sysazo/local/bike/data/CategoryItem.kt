/*
 * Describes a JSON-mapped, parcelable category node with optional text fields, whose categories
 * list holds child nodes and so forms a tree.
 */
package com.sysazo.local.bike.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
open class CategoryItem(
    val code: String? = null,
    val level: String? = null,
    val name: String? = null,
    val ruby: String? = null,
    val categories: List<CategoryItem>? = null
) : Parcelable
