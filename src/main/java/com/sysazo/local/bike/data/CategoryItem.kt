package com.sysazo.local.bike.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import lv.l_2

/**
 * Not a data class, so equals compares identity; categories can nest.
 */
@l_2(generateAdapter = true)
@Parcelize
open class CategoryItem(
    val code: String? = null,
    val level: String? = null,
    val name: String? = null,
    val ruby: String? = null,
    val categories: List<CategoryItem>? = null
) : Parcelable
