/*
 * Shows the expected arrival time at the goal as text, refreshed whenever guidance data arrives
 * through updateFromGuidance. The constructor reads a fallback text and an optional format pattern
 * from the NaviText styleable. getTimeText turns the arrival date into a clock string or the
 * fallback, and the listener method wraps it in the pattern when one is set.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import guidance.GuidePointViewData;

import guidance.GuidanceListener;

import com.sysazo.local.bike.R;

public class DateToGoalView extends TextView implements GuidanceListener {

    private final String defaultText;
    private final String timeFormat;

    public DateToGoalView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NaviText);
        defaultText = array.getString(9);
        timeFormat = array.getString(0);
        array.recycle();
    }

    private String getTimeText(final GuidePointViewData guidePoint) {
        try {
            if (guidePoint == null || guidePoint.getArrivalDate() == null) {
                return defaultText;
            }
            // Formats as two-digit 24-hour hours and minutes with a fixed locale, so an arrival at
            // 2:05 pm shows as 14:05.
            return new SimpleDateFormat("HH:mm", Locale.JAPAN).format(guidePoint.getArrivalDate());
        } catch (Exception e) {
            return defaultText;
        }
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        final String time = getTimeText(guidePoint);
        // A null or empty result leaves the current text on screen.
        if (!TextUtils.isEmpty(time)) {
            if (!TextUtils.isEmpty(timeFormat)) {
                setText(String.format(timeFormat, time));
            } else {
                setText(time);
            }
        }
    }
}
