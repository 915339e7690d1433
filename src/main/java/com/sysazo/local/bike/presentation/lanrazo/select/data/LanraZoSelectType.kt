/*
 * Pairs each spot action, edit, delete or move, with string resources for its selection title and
 * its button label.
 */
package com.sysazo.local.bike.presentation.lanrazo.select.data

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.sysazo.local.bike.R

/**
 * Keep stops code shrinkers from stripping or renaming these constants.
 */
@Keep
enum class LanraZoSelectType(
    @StringRes val titleResId: Int,
    @StringRes val buttonTextResId: Int
) {
    /**
     * スポット情報の編集
     */
    EDIT(R.string.my_spot_select_title_edit, R.string.edit),

    /**
     * スポットの削除
     */
    DELETE(R.string.my_spot_select_title_delete, R.string.do_delete),

    /**
     * スポットの移動
     */
    MOVE(R.string.my_spot_select_title_move, R.string.do_move)
}
