/*
 * Shows the intersection name of the current guide point, or a default text from the NaviText
 * styleable when the point or its name is missing.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.guidepoint.GuidePoint;
import guidance.GuidePointViewData;

import guidance.GuidanceListener;

import com.sysazo.local.bike.R;

public class InterSectionNameView extends TextView implements GuidanceListener {

    private String defaultText;

    public InterSectionNameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NaviText);
        defaultText = array.getString(9);
        array.recycle();
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        final GuidePoint data = guidePoint == null ? null : guidePoint.getGuidePoint();
        // Reads the name field of the intersection name object; an empty string counts as missing.
        String districtName = (data == null || TextUtils.isEmpty(data.getIntersectionName().name)) ? defaultText : data.getIntersectionName().name;
        // When both the name and the default are empty, the previous text stays and visibility is
        // not changed.
        if (!TextUtils.isEmpty(districtName)) {
            this.setText(districtName);
        }
    }
}
