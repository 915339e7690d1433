package maptype

/**
 * How the map shows newly opened roads; clearing the map settings puts it back to [NORMAL]
 * (MapSettingUseCase.clearSettings).
 */
enum class OpenedRoadMode {
    NORMAL,
}
