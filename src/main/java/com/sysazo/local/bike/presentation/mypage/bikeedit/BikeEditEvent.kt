/*
 * Sealed event hierarchy with a single data-less case, SaveSuccess.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit

sealed class BikeEditEvent {
    object SaveSuccess : BikeEditEvent()
}
