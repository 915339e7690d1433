/*
 * Base for area search choices, each of which carries whether it is currently selected.
 */
package com.sysazo.local.bike.data.areasearch

sealed class AreaSearchCondition constructor(val isSelected: Boolean)
