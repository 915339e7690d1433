@file:JvmName("MapMenuItemDecorationKt")

package com.sysazo.local.bike.presentation.map.mapmenu

import android.graphics.Color

/** 区切り線の色 */
internal val PADDING_LINE_COLOR = Color.parseColor("#26FFFFFF")

/** 大きい区切り線の色 */
internal val LARGE_SECTION_COLOR = Color.parseColor("#000000")
