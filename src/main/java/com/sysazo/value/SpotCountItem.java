package com.sysazo.value;

import java.io.Serializable;

/** 件数、位置情報用 */
public class SpotCountItem implements Serializable {

	/** トータル件数 */
	public int total;
	/** 位置 */
	public int offset;
	/** 件数 */
	public int limit;
}
