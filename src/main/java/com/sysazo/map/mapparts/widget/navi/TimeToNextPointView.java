/*
 * Shows the time to the next guide point as text built by DistanceFormatter from a string array
 * resource. It falls back to a default text when view data is missing, the time is negative or
 * formatting throws. update never clears the view: an empty result leaves the previous text in
 * place.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import attrs.NaviAttrs;
import format.DistanceFormatter;
import guidance.GuidePointViewData;
import listener.GuidanceListener;

public class TimeToNextPointView extends TextView implements GuidanceListener {

    private final String defaultText;
    /**
     * Strings copied from the array resource at styleable index 7; stays null when that attribute
     * is absent.
     */
    private String[] timeTexts;

    public TimeToNextPointView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, NaviAttrs.naviTextView);
        defaultText = a.getString(9);

        TypedArray timeAttrs = context.obtainStyledAttributes(attrs, NaviAttrs.naviTextView);
        setTimeToNextPointArray(timeAttrs);
        timeAttrs.recycle();
        a.recycle();
    }

    private String getTimeToNextPointText(GuidePointViewData viewData) {
        if (viewData == null) {
            return defaultText;
        }
        try {
            // The cast truncates any fraction, so 59.9 becomes 59 before formatting.
            int time = (int) viewData.getTimeToNextPoint();
            if (time < 0) {
                return defaultText;
            }

            // Any exception from the formatter, including with timeTexts unset, is caught below
            // and yields defaultText.
            return DistanceFormatter.format(timeTexts, time);

        } catch (Exception e) {
            return defaultText;
        }
    }

    private void setTimeToNextPointArray(TypedArray array) {
        // -1 marks an absent attribute; timeTexts is then left null.
        int id = array.getResourceId(7, -1);

        if (id == -1) {
            return;
        }

        TypedArray timeArray = getResources().obtainTypedArray(id);

        timeTexts = new String[timeArray.length()];

        for (int i = 0; i < timeArray.length(); i++) {
            timeTexts[i] = timeArray.getString(i);
        }
        timeArray.recycle();
    }

    @Override
    public void update(final GuidePointViewData viewData) {
        String text = getTimeToNextPointText(viewData);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
    }
}
