package map.traffic;

/**
 * 取得したい交通情報の種別: none, VICS only, probe only, VICS and probe, or all kinds.
 * NTTrafficInfoCondition.setTrafficInfoDataType sets its VICS and probe flags from it.
 */
public enum HighwayNaviState {
    NONE,
    VICS,
    PROBE,
    VICS_PROBE,
    ALL;
}
