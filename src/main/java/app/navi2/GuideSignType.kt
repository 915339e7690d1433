package app.navi2

/**
 * 案内パーツに出す案内画像の種類: なし (NONE)、交差点画像 (INTERSECTION)、方面看板 (BLUE_SIGN)、
 * 料金所通過後の画像 (AFTER_TOLLGATE)、拡大地図 (EXPANDED_MAP).
 */
enum class GuideSignType {
    NONE,
    INTERSECTION,
    BLUE_SIGN,
    AFTER_TOLLGATE,
    EXPANDED_MAP,
}
