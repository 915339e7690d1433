package com.sysazo.value.elnorix

/**
 * 観光地案内アイコン表示スタイル.
 */
enum class TourismIconStyle {

    /**
     * 表示しない.
     */
    NONE,

    /**
     * 表示する.
     */
    VISIBLE,

    /**
     * キャッチコピーのみ表示しない.
     */
    VISIBLE_WITHOUT_CATCH_COPY
}
