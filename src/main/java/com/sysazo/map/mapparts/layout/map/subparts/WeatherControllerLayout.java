/*
 * Shows the forecast time picked on a weather time gauge as an HH:mm label and sends the matching
 * forecast label to the map manager. bindViews wires the gauge listener. setMapPartsRootView must
 * supply the viewer before any gauge callback or resetToCurrentTime runs, since both reach other
 * managers through it. A null time offset records the current time, rounded down to ten minutes,
 * as the base, and each later offset is added to that base. Rainfall data is reloaded only when
 * the caller asks for it.
 */
package com.sysazo.map.mapparts.layout.map.subparts;

import forecast.ForecastLabels;

import dialog.DialogType;

import viewer.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.map.mapparts.widget.map.WeatherTimeGageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherControllerLayout extends LinearLayout {

    protected MapPartsViewer mapPartsRootView;

    private TextView timeLabel;

    private WeatherTimeGageView timeGageView;

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.JAPAN);

    /**
     * Base time in epoch milliseconds, written only by a null-offset update; gauge offsets are
     * measured from the value recorded by the latest such call.
     */
    private long baseTimeMillis;

    public WeatherControllerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after inflation; the gauge listener forwards time changes to updateTime and opens
     * the member induction dialog through the viewer.
     */
    public void bindViews() {

        timeLabel = findViewById(R.id.mapparts_main_weather_controller_time_label);

        timeGageView = findViewById(R.id.mapparts_main_weather_controller_time_gage);
        timeGageView.setOnWeatherTimeGageChangeListener(new WeatherTimeGageView.OnWeatherTimeGageChangeListener() {

            @Override
            public void onTimeChanged(
                    WeatherTimeGageView.TimeOffset timeOffset,
                    ForecastLabels.ForecastLabel label,
                    boolean reloadRainfall) {
                updateTime(timeOffset, label, reloadRainfall);
            }

            @Override
            public void onMemberInductionRequested() {
                mapPartsRootView.getDialogManager().showDialog(DialogType.WEATHER_MEMBER_INDUCTION);
            }
        });
    }

    private void updateTime(WeatherTimeGageView.TimeOffset timeOffset, final ForecastLabels.ForecastLabel label, final boolean reloadRainfall) {

        final Date date;
        // A null offset means current time: for example 12:37:45 becomes 12:30:00 because the
        // remainder modulo 600000 ms is subtracted, and that value becomes the new base.
        if (timeOffset == null) {
            final long currentTimeMillis = System.currentTimeMillis();
            final long tenMinuteInMillis = 10 * 60 * 1000;
            final long baseTime = currentTimeMillis - (currentTimeMillis % tenMinuteInMillis);
            date = new Date(baseTime);
            baseTimeMillis = baseTime;
        } else {
            // For example, a base of 12:30 with a 30-minute offset gives 13:00 on the label.
            final long timeMillis = baseTimeMillis + timeOffset.minutes * 60 * 1000;
            date = new Date(timeMillis);
        }

        final String formatText = timeFormat.format(date);

        timeLabel.setText(formatText);

        if (reloadRainfall) {
            mapPartsRootView.getRainfallManager().update();
        }
        mapPartsRootView.getMapManager().setForecastLabel(label);
    }

    /**
     * Resets the gauge, redraws it and restarts rainfall before setting the label, so the
     * current-time label and base are set with the gauge already back at its start.
     */
    public void resetToCurrentTime() {
        timeGageView.reset();
        timeGageView.invalidate();
        mapPartsRootView.getRainfallManager().start();

        updateTime(null, ForecastLabels.ForecastLabel.CURRENT_TIME, true);
    }

    public void stopRainfall() {
        mapPartsRootView.getRainfallManager().stop();
    }

    public void setMapPartsRootView(MapPartsViewer mapPartsRootView) {
        this.mapPartsRootView = mapPartsRootView;
    }
}
