/*
 * Two ways of handling closure regulations, each with a string label.
 */
package map.traffic;

/**
 * 閉鎖系規制の処理方式
 */
public enum ClosureMode {
	/** デフォルト */
	DEFAULT("default"),
	/** 全閉鎖系規制を追加 */
	ADD_CLOSED_ALL("add_closed_all"),
	;

	public final String label;

	ClosureMode(String label) {
		this.label = label;
	}
}
