/*
 * Kinds of bus stop, each paired with a lowercase snake_case string.
 */
package map.traffic;

/**
 * バス停の種別
 */
public enum BusType {
	/** 循環バス */
	SHUTTLE_BUS("shuttle_bus"),

	/** 路線バス */
	LOCAL_BUS("local_bus"),

	/** 高速バス */
	HIGHWAY_BUS("highway_bus"),

	/** その他のバス */
	OTHER_BUS("other_bus"),

	/** 特定車種のみ停車可能 */
	SPECIAL_BUS("special_bus"),

	/** 要接触バス */
	CONTACT_BUS("contact_bus"),
	;

	/**
	 * String form of each constant; for example, LOCAL_BUS carries local_bus.
	 */
	public final String label;

	BusType(String label) {
		this.label = label;
	}
}
