/*
 * Four tab filters; @Keep stops code shrinking from removing or renaming them.
 */
package com.sysazo.local.bike.presentation.lanrazo.top

import androidx.annotation.Keep

@Keep
enum class MyFolderTabType {
    ONLY_MY_SPOT,
    ONLY_MY_ROUTE,
    ALL,
    ONLY_FAVORITE
}
