/*
 * Stacks three equal-weight image views vertically and shows one traffic status icon in each, from
 * the guide point's traffic info. Real statuses are used only when traffic info is both enabled
 * and available; otherwise every view gets the status-0 icon. The icon ids come from an array
 * resource read once in the constructor.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysazo.components.routesearch.guidance.NTGpInfo;

import attrs.NaviAttrs;
import guidance.GuidePoint;
import guidance.GuidePointViewData;
import listener.GuidanceListener;
import settings.AppSettings;

public class TrafficInfoView extends LinearLayout implements GuidanceListener {

    private ImageView[] trafficViews;
    /**
     * Entries 0–4 are the icons for statuses 0–4 and entry 5 is for status 15.
     */
    private int[] trafficResIds;

    public TrafficInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        trafficViews = new ImageView[3];

        setOrientation(LinearLayout.VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, NaviAttrs.trafficInfoView);
        setTrafficStatusnResIds(a);
        for (int i = 0; i < trafficViews.length; i++) {
            trafficViews[i] = new ImageView(getContext());
            LinearLayout.LayoutParams param = createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.weight = 1;
            // Inserting each new view at position 0 reverses the order: trafficViews[2] ends up
            // first in the layout and trafficViews[0] last. The weight of 1 on each view gives all
            // three an equal share of the height.
            addView(trafficViews[i], 0, param);
        }
        a.recycle();
    }

    private LinearLayout.LayoutParams createLayoutParams(final int width, final int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Returns -1 for statuses it does not map and whenever no icon ids were loaded.
     */
    private int trafficStatusResId(final int trafficStatus) {
        if (trafficResIds == null || trafficResIds.length == 0) return -1;
        if (trafficStatus == 0) return trafficResIds[0];
        if (trafficStatus == 1) return trafficResIds[1];
        if (trafficStatus == 2) return trafficResIds[2];
        if (trafficStatus == 3) return trafficResIds[3];
        if (trafficStatus == 4) return trafficResIds[4];
        if (trafficStatus == 15) return trafficResIds[5];
        return -1;
    }

    /**
     * Reads statuses 0, 1 and 2 into views 0, 1 and 2. A null guide point, fewer than three views
     * or any exception, such as null traffic info, sets all views to the status-0 icon.
     */
    private void applyTrafficIcons(GuidePoint guidePoint, ImageView[] imageViews) {
        if (imageViews != null) {
            try {
                if (guidePoint == null) {
                    for (ImageView iv : imageViews) {
                        iv.setBackgroundResource(trafficStatusResId(0));
                    }
                    return;
                }

                if (imageViews.length < 3) {
                    for (ImageView iv : imageViews) {
                        iv.setBackgroundResource(trafficStatusResId(0));
                    }
                    return;
                }

                NTGpInfo.NTTrafficInfo trafficInfo = guidePoint.getTrafficInfo();

                int topResId = trafficStatusResId(trafficInfo.getTrafficStatus(0));
                int middleResId = trafficStatusResId(trafficInfo.getTrafficStatus(1));
                int bottomResId = trafficStatusResId(trafficInfo.getTrafficStatus(2));

                // An unmapped status skips that view, so it keeps whatever background it showed
                // before.
                if (topResId != -1) {
                    imageViews[0].setBackgroundResource(topResId);
                }
                if (middleResId != -1) {
                    imageViews[1].setBackgroundResource(middleResId);
                }
                if (bottomResId != -1) {
                    imageViews[2].setBackgroundResource(bottomResId);
                }
            } catch (Exception e) {
                for (ImageView iv : imageViews) {
                    iv.setBackgroundResource(trafficStatusResId(0));
                }
            }
        }
    }

    private void setTrafficStatusnResIds(TypedArray array) {
        // Reads the array resource named by styleable index 0 and copies its ids in order into
        // trafficResIds.
        int id = array.getResourceId(0, 0);

        TypedArray trafficInfoArray = getResources().obtainTypedArray(id);

        trafficResIds = new int[trafficInfoArray.length()];

        for (int i = 0; i < trafficInfoArray.length(); i++) {
            trafficResIds[i] = trafficInfoArray.getResourceId(i, 0);
        }

        trafficInfoArray.recycle();
    }

    @Override
    public void update(final GuidePointViewData viewData) {
        boolean trafficInfoEnabled = AppSettings.getInstance(getContext()).isTrafficInfoEnabled();
        boolean trafficInfoAvailable = AppSettings.getInstance(getContext()).isTrafficInfoAvailable();
        // Stays null unless traffic info is both enabled and available, and the null then yields
        // status-0 icons.
        GuidePoint guidePoint = null;
        if (trafficInfoEnabled && trafficInfoAvailable) {
            if (viewData != null) {
                guidePoint = viewData.getGuidePoint();
            }
        }
        // Each pass applies the same guide point to all three views.
        for (int i = 0; i < trafficViews.length - 1; i++) {
            applyTrafficIcons(guidePoint, trafficViews);
        }
    }
}
