/*
 * Shows the district name of the current guide point, using a default text when the point or its
 * name is missing and hiding itself when even that is empty. A format pattern from the NaviText
 * styleable, when present, wraps the name.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.guidepoint.GuidePoint;
import com.sysazo.local.bike.R;
import guidance.GuidePointViewData;

import guidance.GuidanceListener;

public class DistrictNameView extends TextView implements GuidanceListener {

    private String defaultText;
    private final String format;

    public DistrictNameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NaviText);
        defaultText = array.getString(9);
        format = array.getString(3);
        array.recycle();
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        final GuidePoint data = guidePoint == null ? null : guidePoint.getGuidePoint();
        // Null guidance data, a null guide point or an empty name select defaultText.
        String districtName = (data == null || TextUtils.isEmpty(data.getDistrictName().value)) ? defaultText : data.getDistrictName().value;

        if (TextUtils.isEmpty(districtName)) {
            // GONE rather than INVISIBLE, so the view takes no space while there is nothing to
            // show.
            setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(format)) {
                this.setText(districtName);
            } else {
                this.setText(String.format(format, districtName));
            }
            setVisibility(View.VISIBLE);
        }
    }
}
