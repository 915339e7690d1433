/*
 * Lets callers set a bottom sheet's peek height and state.
 */
package com.sysazo.local.bike.presentation.bottomsheet

import androidx.annotation.DimenRes

interface BottomSheetNavigator {

    fun setPeekHeight(@DimenRes peekHeight: Int)

    fun setBottomSheetState(state: Int)
}
