/*
 * Pairs each traffic line mode setting with its LineSizeType value.
 */
package com.sysazo.local.bike.data.setting

import map.traffic.LineSizeType

enum class TrafficLineMode(val mode : LineSizeType) {
    DEFAULT(LineSizeType.DEFAULT),
    FIT(LineSizeType.FIT)
}
