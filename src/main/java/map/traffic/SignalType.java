package map.traffic;

/**
 * 信号_図形種別
 */
public enum SignalType {
	/** 信号 */
	SIGNAL;
}
