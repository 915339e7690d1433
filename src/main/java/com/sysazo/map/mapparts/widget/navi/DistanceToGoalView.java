/*
 * Shows the remaining distance to the goal as styled text, falling back to a configured default
 * text. getDistanceText turns the guide point into a Spanned via DistanceFormatter or the default,
 * and updateFromGuidance sets it on the view.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import guidance.GuidePointViewData;

import guidance.GuidanceListener;

import styleable.NaviAttrs;

import formatter.DistanceFormatter;

public class DistanceToGoalView extends TextView implements GuidanceListener {

    private final String defaultText;

    public DistanceToGoalView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, NaviAttrs.naviText);
        // Attribute index 9 of the naviText styleable holds the fallback text.
        defaultText = array.getString(9);
        array.recycle();
    }

    private Spanned getDistanceText(final GuidePointViewData guidePoint) {
        if (guidePoint == null) {
            return new SpannedString(defaultText);
        }
        try {
            final int distance = guidePoint.getDistance();
            // A negative distance, a null guide point or any exception all fall back to the
            // default text.
            if (distance < 0) {
                return new SpannedString(defaultText);
            }
            return DistanceFormatter.toSpannedDistance(distance, false);
        } catch (Exception e) {
            return new SpannedString(defaultText);
        }
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        final Spanned distance = getDistanceText(guidePoint);
        // An empty result keeps whatever text is already shown.
        if (!TextUtils.isEmpty(distance)) {
            setText(distance);
        }
    }
}
