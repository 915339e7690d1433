/*
 * Maps navigation integers to the two edit modes of the route edit screen.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit

/**
 * マイルートの編集モードを管理する。
 */
enum class MyRouteEditMode(val navValue: Int) {
    /** マイスポの編集としてマイルート編集画面を表示し始める場合 */
    EDIT(0),

    /** 新規登録でマイルート編集画面を表示し始め、登録ボタンで保存も行う場合 */
    SAVE_NEW(1);

    companion object {
        /**
         * A value with no match falls back to EDIT, so 5 gives EDIT while 1 gives SAVE_NEW.
         */
        fun fromNavValue(navValue: Int) = entries.firstOrNull { navValue == it.navValue } ?: EDIT
    }
}
