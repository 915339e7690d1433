package app.ui

/**
 * How DorveRenCard is drawn: Map on the map (48dp tall, 18dp corners, with a shadow), Default
 * elsewhere (50dp tall, 16dp corners).
 */
enum class DorveRenStyle {
    Map,
    Default,
}
