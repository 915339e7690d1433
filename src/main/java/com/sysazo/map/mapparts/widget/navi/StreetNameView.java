/*
 * Displays the guide point's road name, optionally wrapped in a configured format string, and
 * falls back to a default text.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.guidepoint.GuidePoint;
import app.guidepoint.NamePair;
import com.sysazo.local.bike.R;
import guidance.GuidePointViewData;
import guidance.GuidanceListener;

/**
 * 案内地点の道路名を表示するクラス
 */
public class StreetNameView extends TextView implements GuidanceListener {

    private final String defaultText;
    private final String textFormat;

    public StreetNameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NaviText);
        // Styleable index 9 holds the default text and index 6 the format string; either may be
        // null.
        defaultText = a.getString(9);
        textFormat = a.getString(6);
        a.recycle();
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData viewData) {
        GuidePoint guidePoint = viewData == null ? null : viewData.getGuidePoint();
        // Preference order: the first name if non-empty, then the second, then defaultText.
        String name = defaultText;
        if (guidePoint == null) {
            name = defaultText;
        } else {
            NamePair roadInfo = guidePoint.getRoadName();

            if (!TextUtils.isEmpty(roadInfo.first)) {
                name = roadInfo.first;
            } else if (!TextUtils.isEmpty(roadInfo.second)) {
                name = roadInfo.second;
            }
        }
        // An empty result returns without calling setText, so the previously shown text stays.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (TextUtils.isEmpty(textFormat)) {
            setText(name);
        } else {
            // The name is passed as the single format argument; for example "%s St." with "Main"
            // gives "Main St.".
            setText(String.format(textFormat, name));
        }
    }
}
