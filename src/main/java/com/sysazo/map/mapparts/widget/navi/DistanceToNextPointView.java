/*
 * Shows the distance to the next guide point as plain text, optionally wrapped in a format pattern
 * from the naviText styleable. getDistanceText picks DistanceFormatter output or the default text,
 * and updateFromGuidance applies the pattern when it is set.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import guidance.GuidePointViewData;

import guidance.GuidanceListener;

import styleable.NaviAttrs;

import formatter.DistanceFormatter;

public final class DistanceToNextPointView extends TextView implements GuidanceListener {

    private final String defaultText;
    private final String format;

    public DistanceToNextPointView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, NaviAttrs.naviText);
        defaultText = array.getString(9);
        // Index 2 holds a String.format pattern that receives the distance text as its one
        // argument; when it is absent, the text is set unchanged.
        format = array.getString(2);
        array.recycle();
    }

    private String getDistanceText(final GuidePointViewData guidePoint) {
        if (guidePoint == null) {
            return defaultText;
        }
        try {
            final int distance = guidePoint.getDistance();
            // Negative distances, a null guide point and thrown exceptions all yield the default
            // text.
            if (distance < 0) {
                return defaultText;
            }
            return DistanceFormatter.toDistanceText(distance, false);
        } catch (Exception e) {
            return defaultText;
        }
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        String distance = getDistanceText(guidePoint);
        if (!TextUtils.isEmpty(distance)) {
            if (!TextUtils.isEmpty(format)) {
                setText(String.format(format, distance));
            } else {
                setText(distance);
            }
        }
    }
}
