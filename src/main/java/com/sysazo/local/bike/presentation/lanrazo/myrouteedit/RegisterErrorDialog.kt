/*
 * Defines three registration-limit error cases, each carrying the message to show, and because the
 * interface is sealed, a when over them can be exhaustive.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit

import app.bike.badge.UiText

sealed interface RegisterErrorDialog {

    data class LimitForFree(override val message: UiText) : RegisterErrorDialog

    data class LimitForPremiumPlus(override val message: UiText) : RegisterErrorDialog

    data class LimitForMember(override val message: UiText) : RegisterErrorDialog
    val message: UiText
}
