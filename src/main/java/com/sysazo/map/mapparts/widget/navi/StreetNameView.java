package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import attrs.NaviAttrs;
import guidance.GuidePoint;
import guidance.GuidePointViewData;
import guidance.RoadInfo;
import listener.GuidanceListener;

/**
 * 案内地点の道路名を表示するクラス
 */
public class StreetNameView extends TextView implements GuidanceListener {

    private final String defaultText;
    private final String textFormat;

    public StreetNameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, NaviAttrs.naviTextView);
        defaultText = a.getString(9);
        textFormat = a.getString(6);
        a.recycle();
    }

    @Override
    public void update(final GuidePointViewData viewData) {
        GuidePoint guidePoint = viewData == null ? null : viewData.getGuidePoint();
        // The primary name wins, then the secondary name, then the default text from attribute 9.
        String name = defaultText;
        if (guidePoint == null) {
            name = defaultText;
        } else {
            RoadInfo roadInfo = guidePoint.getRoadInfo();

            if (!TextUtils.isEmpty(roadInfo.getPrimaryName())) {
                name = roadInfo.getPrimaryName();
            } else if (!TextUtils.isEmpty(roadInfo.getSecondaryName())) {
                name = roadInfo.getSecondaryName();
            }
        }
        // An empty result leaves the current text on screen unchanged.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (TextUtils.isEmpty(textFormat)) {
            setText(name);
        } else {
            // The format from attribute 6 receives the road name as its only argument.
            setText(String.format(textFormat, name));
        }
    }
}
