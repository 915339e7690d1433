package com.sysazo.value;

import java.io.Serializable;
import java.util.List;

/**
 * Spot count plus spot lists; allSpots and mySpots share the per-folder AllLanraZo shape.
 */
public class LanraZoItems implements Serializable {

	/** 全マイスポット数 */
	public int count;

	/** 最新のマイスポット */
	public List<LanraZoValue> newestSpots;

	/** 全マイスポット */
	public List<AllLanraZo> allSpots;

	/** マイスポット */
	public List<AllLanraZo> mySpots;

	public static class AllLanraZo implements Serializable {
		/** フォルダ ID */
		public String folderId;

		/** フォルダ名称 */
		public String folderName;

		/** マイスポットのリスト */
		public List<LanraZoValue> spots;
	}
}
