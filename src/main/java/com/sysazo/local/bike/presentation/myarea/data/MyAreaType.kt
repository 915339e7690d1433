/*
 * Lists the kinds of personal area, each tied to a string resource for its display name.
 */
package com.sysazo.local.bike.presentation.myarea.data

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.sysazo.local.bike.R

@Keep
enum class MyAreaType(
    @StringRes val nameResId: Int
) {
    HOME(R.string.home_spot)
}
