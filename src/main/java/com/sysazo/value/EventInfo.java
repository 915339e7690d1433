/*
 * Serializable event details: id, name and its reading, opening state, access, period, detail and
 * message. Gson reads eventId from the JSON key event_id.
 */
package com.sysazo.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventInfo implements Serializable {

	/** イベントＩＤ */
	@SerializedName("event_id")
	public String eventId;

	/** イベント名 */
	public String name;

	/** イベント名の読み */
	public String ruby;

	/** 営業状態 */
	public String open;

	/** アクセス */
	public String access;

	/** イベント開催期間 */
	public String period;

	/** 詳細 */
	public String detail;

	/** メッセージ */
	public String message;
}
