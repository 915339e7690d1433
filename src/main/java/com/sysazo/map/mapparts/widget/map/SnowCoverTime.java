/*
 * Shows the snow cover forecast time as HTML-styled text built from string resources.
 */
package com.sysazo.map.mapparts.widget.map;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 積雪予報時刻表記を表すビューです.
 *
 */
public class SnowCoverTime extends TextView {

	public SnowCoverTime(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 積雪予報時刻を設定します.
	 *
	 * @param observeTime 情報時刻
	 */
	public void setObserveTime(String observeTime) {
		Spanned text;
		// A null time uses a separate resource with no placeholder. Otherwise the time is inserted
		// as a format argument, and the result is then parsed as HTML.
		if (observeTime == null) {
			text = Html.fromHtml(getContext().getString(R.string.medconn_snow_info_odd_time_text));
		} else {
			text = Html.fromHtml(getContext().getString(R.string.medconn_snow_info_time_text, observeTime));
		}
		setText(text);
	}

}
