/*
 * Builds a list of daily weather rows. setWeatherDataList inflates one row layout for each
 * DailyWeatherData, fills in the row's time, icon, temperature, precipitation and wind views, and
 * appends the row as a child of this layout.
 */
package com.sysazo.ui.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.value.weather.DailyWeatherData;

import java.util.ArrayList;

public class DailyWeatherListView extends LinearLayout {

    public DailyWeatherListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rows are only appended and existing children are kept, so calling this twice shows both
     * sets. An empty list adds nothing.
     */
    public void setWeatherDataList(ArrayList<DailyWeatherData> dataList) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (DailyWeatherData data : dataList) {
            // The row is inflated without a parent and not attached, so addView below is what puts
            // it into this layout.
            LinearLayout itemLayout = (LinearLayout) layoutInflater.inflate(2131558885, null, false);
            TextView timeText = (TextView) itemLayout.findViewById(2131362774);
            timeText.setText(data.getTime());
            WeatherImage weatherImage = (WeatherImage) itemLayout.findViewById(2131364291);
            // The icon uses each item's own hour rather than the current clock.
            weatherImage.setWeatherIcon(data.getWeatherCode(), data.getHour());
            TextView temperatureText = (TextView) itemLayout.findViewById(2131364038);
            // The numbers are shown as bare String.valueOf text, with no unit or formatting added
            // here.
            temperatureText.setText(String.valueOf(data.getTemperature()));
            TextView rainText = (TextView) itemLayout.findViewById(2131363628);
            rainText.setText(String.valueOf(data.getPrecipitationPercentage()));
            TextView windyText = (TextView) itemLayout.findViewById(2131364326);
            windyText.setText(String.valueOf(data.getWindSpeed()));
            this.addView(itemLayout);
        }

    }
}
