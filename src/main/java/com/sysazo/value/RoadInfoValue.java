package com.sysazo.value;

import java.io.Serializable;

/**
 * 高速道路IC情報
 *
 */
public class RoadInfoValue implements Serializable {

	/** 高速道路IC名 */
	public String name;
	
	/** mnaviコード */
	public int mnaviCode;
	
	/** 方向 */
	public String hightwayDirectionTypeName;
	
	/** 方向コード */
	public int hightwayDirectionTypeCode;

}
