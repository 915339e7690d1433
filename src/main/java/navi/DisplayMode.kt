package navi

/**
 * ナビモード (ナビ画面の表示モード).
 *
 * The map menu picks its log label by ordinal and the settings store the constant's name, so
 * neither the order nor the names may change.
 */
enum class DisplayMode {
    TURN,
    GUIDE,
    MAP,
    COMPASS,
}
