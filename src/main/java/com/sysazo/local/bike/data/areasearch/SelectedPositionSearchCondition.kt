/*
 * Area search choice whose only state is the selection flag given to the base class.
 */
package com.sysazo.local.bike.data.areasearch

class SelectedPositionSearchCondition(isSelected: Boolean) : AreaSearchCondition(isSelected)
