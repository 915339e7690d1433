/*
 * A frame layout that shows either a time label button or an icon button, depending on
 * setTimeButtonShown, and remembers the last time it displayed. The checked and enabled setters
 * map onto the view's own selected and enabled states. Switching either one off clears the stored
 * time and puts back the default label.
 */
package com.sysazo.map.mapparts.widget.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.sysazo.map.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VicsButton extends FrameLayout {
	private Button timeButton;
	private ImageButton iconButton;
	private Date time;

	public VicsButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The setters below use these fields, so they must be called only after inflation has
		// finished.
		timeButton = findViewById(R.id.nmp_vics_button_time);
		timeButton.setText(R.string.nmp_vics_button_time);
		iconButton = findViewById(R.id.nmp_vics_button_icon);
	}

	public void setTimeButtonShown(boolean show) {
		if (show) {
			timeButton.setVisibility(View.VISIBLE);
			iconButton.setVisibility(View.GONE);
		} else {
			timeButton.setVisibility(View.GONE);
			iconButton.setVisibility(View.VISIBLE);
		}
	}

	public void setVicsChecked(boolean isChecked) {
		setSelected(isChecked);
		if (!isChecked) {
			time = null;
			timeButton.setText(R.string.nmp_vics_button_time);
		}
	}

	public void setVicsEnabled(boolean isEnabled) {
		setEnabled(isEnabled);
		if (!isEnabled) {
			time = null;
			timeButton.setText(R.string.nmp_vics_button_time);
		}
	}

	public void setVicsTime(Date time) {
		// An equal non-null time returns early, and a null on either side always updates, so
		// passing 10:05 twice formats the label only once.
		if (this.time != null && time != null && this.time.compareTo(time) == 0) {
			return;
		}
		this.time = time;
		if (time == null) {
			timeButton.setText(R.string.nmp_vics_button_time);
		} else {
			// The pattern gives a 24-hour hour and minute in the default time zone, so a time of
			// 2:07 PM shows as 14:07.
			DateFormat sdf = new SimpleDateFormat("HH:mm");
			timeButton.setText(sdf.format(time));
		}
	}
}
