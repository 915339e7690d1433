package app.carlocation;

/**
 * 自車・案内地点の道路種別: 高速道路 (HIGHWAY)、一般道 (LOCAL)、不明 (UNKNOWN).
 */
public enum RoadType {
	UNKNOWN,
	LOCAL,
	HIGHWAY
}
