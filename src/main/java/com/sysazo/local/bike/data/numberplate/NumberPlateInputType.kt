/*
 * Lists three number plate input kinds; @Keep keeps the enum through code shrinking.
 */
package com.sysazo.local.bike.data.numberplate

import androidx.annotation.Keep

@Keep
enum class NumberPlateInputType {
    SCAN,
    /** 手入力 */
    MANUAL,
    EDIT,
}
