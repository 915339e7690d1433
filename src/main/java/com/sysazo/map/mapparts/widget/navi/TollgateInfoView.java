/*
 * Shows toll gate text only for guide points whose type set contains 65539 or 41; every other
 * point shows the default text. Gate types 2, 3 and 5 show the fee followed by a configured
 * suffix, and type 1 shows a fixed configured string. The view is hidden whenever the chosen text
 * is null or empty.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sysazo.components.routesearch.guidance.NTGpInfo;

import com.sysazo.local.bike.R;
import app.guidepoint.GuidePoint;
import guidance.GuidePointViewData;
import guidance.GuidanceListener;

public class TollgateInfoView extends TextView implements GuidanceListener {

    private final String defaultText;
    /**
     * Entry 0 is the string id used for gate type 1; entry 1 is the suffix appended to the fee. It
     * stays null when styleable index 8 is absent, and getTollGateText then returns defaultText.
     */
    private int[] tollGateResIds;

    public TollgateInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NaviText);
        defaultText = a.getString(9);
        setTollGateTypeResIds(a);
        a.recycle();
    }

    /**
     * Example: type 3 with fee 500 gives "500" followed by the string at entry 1. An unlisted type
     * leaves the text empty, so update hides the view.
     */
    private String getTollGateText(NTGpInfo.NTTollGateInfo tollGateInfo) {
        try {
            if (tollGateInfo == null || tollGateResIds == null) {
                return defaultText;
            }
            String tollText = "";
            switch (tollGateInfo.getTollGateType()) {
                case 2:
                    // fall through
                case 3:
                    // fall through
                case 5:
                    tollText = tollGateInfo.getFee() + getResources().getString(tollGateResIds[1]);
                    break;
                case 1:
                    tollText = getResources().getString(tollGateResIds[0]);
                    break;
                default:
                    break;
            }
            if (tollText == defaultText) {
                return defaultText;
            }
            return tollText;
        } catch (Exception e) {
            return defaultText;
        }
    }

    private void setTollGateTypeResIds(TypedArray array) {
        int id = array.getResourceId(8, -1);

        if (id == -1) {
            return;
        }

        TypedArray timeArray = getResources().obtainTypedArray(id);

        tollGateResIds = new int[timeArray.length()];

        for (int i = 0; i < timeArray.length(); i++) {
            tollGateResIds[i] = timeArray.getResourceId(i, 0);
        }
        timeArray.recycle();
    }

    @Override
    public void updateFromGuidance(GuidePointViewData viewData) {
        final GuidePoint guidePoint = viewData == null ? null : viewData.getGuidePoint();
        // Points that fail the type test keep defaultText; if that is null or empty the view is
        // hidden.
        String name = defaultText;
        if (guidePoint != null && (guidePoint.getGuidePointTypes().contains(65539)
                || guidePoint.getGuidePointTypes().contains(41))) {
            name = getTollGateText(guidePoint.getTollGateInfo());
        }
        if (TextUtils.isEmpty(name)) {
            setVisibility(View.GONE);
        } else {
            setText(name);
            setVisibility(View.VISIBLE);
        }
    }
}
