/*
 * Shows the traffic info control as either a time button or an off button. The time button's text
 * follows the view's selected state and the last update time. setTrafficInfoChecked sets the
 * selection, and setTrafficInfoTime has an effect only while the view is selected. Times are
 * formatted as HH:mm in the default locale.
 */
package com.sysazo.map.mapparts.widget.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TrafficInfoButton extends FrameLayout {

    /**
     * Bound in onFinishInflate; every method below needs inflation to have finished.
     */
    private Button timeButton;
    private ImageButton offButton;
    /**
     * The last update time shown, or null while loading or when unselected.
     */
    private Date trafficInfoTime;

    public TrafficInfoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ボタンの可視状態を変更します.
     *
     * @param showTimeButton 時刻ボタンを表示するか
     */
    public void updateButtonVisibility(boolean showTimeButton) {
        // This changes only which button shows; the selected state and the time text are left as
        // they are.
        if (showTimeButton) {
            timeButton.setVisibility(View.VISIBLE);
            offButton.setVisibility(View.GONE);
        } else {
            timeButton.setVisibility(View.GONE);
            offButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        timeButton = findViewById(R.id.traffic_info_time_button);
        // The loading caption shows until a selection state or a time is set.
        timeButton.setText(R.string.caption_real_time_traffic_info_loading);

        offButton = findViewById(R.id.traffic_info_off_button);
    }

    /**
     * リアルタイム交通情報ボタンの選択状態を設定します.
     *
     * @param isChecked リアルタイム交通情報ボタンを選択状態にするか
     */
    public void setTrafficInfoChecked(boolean isChecked) {
        this.setSelected(isChecked);

        if (!isChecked) {
            // Unchecking throws away the stored time, so checking again shows the loading caption
            // until a new time arrives.
            trafficInfoTime = null;
            timeButton.setText(R.string.head_traffic_info_off);
        } else {
            if (trafficInfoTime == null) {
                timeButton.setText(R.string.caption_real_time_traffic_info_loading);
            } else {
                final DateFormat dataFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                timeButton.setText(dataFormat.format(trafficInfoTime));
            }
        }
    }

    /**
     * リアルタイム交通情報の更新時刻を設定します.
     *
     * @param trafficInfoTime リアルタイム交通情報の更新時刻
     */
    public void setTrafficInfoTime(Date trafficInfoTime) {
        // Updates only while selected and when the time has changed. A null on either side counts
        // as a change, so null followed by null still writes the loading caption. Example: stored
        // 14:05, then 14:05 again, does nothing; then 14:10 shows "14:10". While unselected the
        // time is dropped, not stored.
        if (this.isSelected() &&
                (this.trafficInfoTime == null || trafficInfoTime == null || this.trafficInfoTime.compareTo(trafficInfoTime) != 0)) {
            this.trafficInfoTime = trafficInfoTime;
            if (trafficInfoTime == null) {
                timeButton.setText(R.string.caption_real_time_traffic_info_loading);
            } else {
                final DateFormat dataFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                timeButton.setText(dataFormat.format(trafficInfoTime));
            }
        }
    }
}
