/*
 * Area search choice that only passes its selection flag on to the base class.
 */
package com.sysazo.local.bike.data.areasearch

class CurrentSearchCondition(isSelected: Boolean) : AreaSearchCondition(isSelected)
