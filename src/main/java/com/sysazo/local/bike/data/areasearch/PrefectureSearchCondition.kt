/*
 * Area search choice that pairs the selection flag with a prefecture, which may be null.
 */
package com.sysazo.local.bike.data.areasearch

import com.sysazo.local.bike.data.address.Prefecture

class PrefectureSearchCondition constructor(
    isSelected: Boolean,
    val prefecture: Prefecture?,
) : AreaSearchCondition(isSelected)
