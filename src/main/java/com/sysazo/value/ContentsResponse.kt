/*
 * Wraps a list of items of any type, empty when none is given.
 */
package com.sysazo.value

data class ContentsResponse<T>(val items: List<T> = listOf())
