package app.navi2

/**
 * Where a sliding panel rests: SHOWN is anchored at 0 and HIDDEN one panel width away.
 */
enum class SheetValue {
    SHOWN,
    HIDDEN,
}
