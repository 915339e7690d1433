/*
 * Holds one day's sunrise and sunset times as strings and keeps the date as ISO 8601 text; setDate
 * formats a Date into that text, and getDate parses it back on every call.
 */
package com.sysazo.value.sunset;

import util.TimeFormatter;
import util.TimeFormatter.TimeFormat;

import java.io.Serializable;
import java.util.Date;

public class Forecast implements Serializable {

	/** 日付 */
	public String date;

	/** 日の出 */
	public String sunRiseTime;

	/** 日の入り */
	public String sunSetTime;

	public Date getDate() {
		return TimeFormatter.parse(this.date, TimeFormat.DATETIME_ISO8601);
	}

	/**
	 * Both display getters reparse the stored text through getDate before formatting.
	 */
	public String getDateDay() {
		return TimeFormatter.format(getDate(), TimeFormat.DATE_DAY);
	}

	public String getDateSplitSlash() {
		return TimeFormatter.format(getDate(), TimeFormat.DATE_SPLIT_SLASH);
	}

	public void setDate(Date date) {
		this.date = TimeFormatter.format(date, TimeFormat.DATETIME_ISO8601);
	}
}
