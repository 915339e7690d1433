/*
 * Area search choice with no state of its own beyond the selection flag.
 */
package com.sysazo.local.bike.data.areasearch

class NationalSearchCondition(isSelected: Boolean) : AreaSearchCondition(isSelected)
