package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Groups ElnoRix types under one name and icon.
 */
interface ElnoRixCategory : Serializable {
    @get:StringRes
    val nameId: Int

    @get:DrawableRes
    val iconId: Int

    /** 登録スポットサブ詳細 */
    val details: List<ElnoRix>
}
