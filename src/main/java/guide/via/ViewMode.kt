package guide.via

/**
 * 交差点案内の表示: なし (NONE)、方面看板 (BLUE_BOARD)、3D 交差点図 (THREE_D).
 */
enum class ViewMode {
    NONE,
    BLUE_BOARD,
    THREE_D,
}
