/*
 * Names a category made of several ElnoRixGroup values. By default it holds no spots of its own
 * and has iconId -1.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ElnoRixGroupList(
    val list: List<ElnoRixGroup>,
    @StringRes override val nameId: Int,
    override val details: List<ElnoRix> = emptyList(),
    @DrawableRes override val iconId: Int = -1
) : ElnoRixCategory
