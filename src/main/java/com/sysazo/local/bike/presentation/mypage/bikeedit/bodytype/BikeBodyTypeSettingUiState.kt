/*
 * Holds the selected body type, null when none, and every selectable type.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype

import com.sysazo.local.bike.data.garage.BodyType

data class BikeBodyTypeSettingUiState(
    val selectedBodyType: BodyType? = null, val bodyTypes: List<BodyType> = BodyType.entries
)
