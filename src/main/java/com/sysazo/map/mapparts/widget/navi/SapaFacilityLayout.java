/*
 * Shows a horizontal row of image views for a guide point's SAPA data: an optional status icon
 * first, then one icon per recognised facility code. The constructor reads the number of views
 * (default 7) and an array resource of icon ids. It creates that many WRAP_CONTENT views once.
 * Each update binds the status icon when traffic info is both enabled and available, then walks
 * the facility list to fill the remaining views. The whole layout is hidden when no view ends up
 * showing an icon.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysazo.components.routesearch.guidance.NTGpInfo;

import java.lang.reflect.Method;

import attrs.NaviAttrs;
import guidance.GuidePoint;
import guidance.GuidePointViewData;
import listener.GuidanceListener;
import settings.AppSettings;

public class SapaFacilityLayout extends LinearLayout implements GuidanceListener {

    /**
     * Created once in the constructor; its length stays viewCount, and update relies on it for the
     * slot count.
     */
    private ImageView[] facilityViews;
    /**
     * Icon ids copied from the configured array resource in order: entries 0–3 are status icons, 4
     * is the "more" icon, 5–19 are facility icons. It stays null if the attribute is absent, and
     * every lookup then returns -1.
     */
    private int[] facilityResIds;
    private int viewCount;

    public SapaFacilityLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, NaviAttrs.sapaFacilityLayout);
        // Falls back to seven views when the layout gives no count.
        viewCount = a.getInteger(0, 7);
        a.recycle();

        facilityViews = new ImageView[viewCount];

        TypedArray sapaFacilityIconResids = context.obtainStyledAttributes(attrs, NaviAttrs.sapaFacilityIcons);
        setSapaFacilityResIds(sapaFacilityIconResids);

        for (int i = 0; i < viewCount; i++) {
            facilityViews[i] = new ImageView(getContext());
            addView(facilityViews[i], createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        sapaFacilityIconResids.recycle();
    }

    private LinearLayout.LayoutParams createLayoutParams(final int width, final int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Maps status 1, 2, 3 and 15 to icon entries 0–3; any other status, or a missing icon array,
     * gives -1.
     */
    private int sapaStatusResId(final int sapaStatus) {
        if (facilityResIds == null) return -1;
        if (sapaStatus == 1) return facilityResIds[0];
        if (sapaStatus == 2) return facilityResIds[1];
        if (sapaStatus == 3) return facilityResIds[2];
        if (sapaStatus == 15) return facilityResIds[3];
        return -1;
    }

    /**
     * Each recognised facility code maps to one icon entry from 5 to 19, for example code 2 to
     * entry 5 and code 131072 to entry 19. Unknown codes give -1, and the caller then hides the
     * view.
     */
    private int facilityResId(int facility) {
        if (facilityResIds == null) return -1;
        switch (facility) {
            case 2:
                return facilityResIds[5];
            case 4:
                return facilityResIds[6];
            case 256:
                return facilityResIds[11];
            case 8:
                return facilityResIds[7];
            case 512:
                return facilityResIds[12];
            case 8192:
                return facilityResIds[15];
            case 32768:
                return facilityResIds[17];
            case 65536:
                return facilityResIds[18];
            case 2048:
                return facilityResIds[13];
            case 32:
                return facilityResIds[9];
            case 16384:
                return facilityResIds[16];
            case 128:
                return facilityResIds[10];
            case 16:
                return facilityResIds[8];
            case 4096:
                return facilityResIds[14];
            case 131072:
                return facilityResIds[19];
            default:
                return -1;
        }
    }

    /**
     * Shows the facility at position index of the guide point's facility list in imageView. It
     * returns true only when the view is left visible. A null point, missing SAPA info, an index
     * past the list end, an unmapped code or any exception hides the view and returns false.
     */
    private boolean bindFacilityIcon(GuidePoint guidePoint, ImageView imageView, int index, boolean isLast) {
        if (imageView == null) return false;
        NTGpInfo.NTSAPAInfo sapaInfo = null;
        try {
            sapaInfo = guidePoint == null ? null : guidePoint.getSapaInfo();

            if (sapaInfo == null) {
                imageView.setVisibility(View.GONE);
                return false;
            }
            int[] arr = sapaInfo.getFacilityList();
            // This length check comes before the isLast branch, so the "more" icon appears only
            // when the list still has an entry at this index.
            if (arr == null || arr.length == 0 || index >= arr.length) {
                imageView.setVisibility(View.GONE);
                return false;
            }
            // The last view shows the "more" icon instead of a facility icon
            if  (isLast && facilityResIds != null) {
                imageView.setBackgroundResource(facilityResIds[4]);
                imageView.setVisibility(View.VISIBLE);
                return true;
            }

            int resId = facilityResId(arr[index]);
            if (resId == -1) {

                imageView.setVisibility(View.GONE);
                try {
                    // The background is cleared through a reflective setBackground call; if the
                    // lookup or the call throws, setBackgroundDrawable(null) clears it instead.
                    Method setBackground = Class.forName(View.class.getName()).getMethod("setBackground", Drawable.class);
                    setBackground.invoke(imageView, (Object) null);
                } catch (Exception e) {
                    imageView.setBackgroundDrawable(null);
                }
                return false;
            }
            imageView.setBackgroundResource(resId);
            imageView.setVisibility(View.VISIBLE);
            return true;
        } catch (Exception e) {
        }
        imageView.setVisibility(View.GONE);
        return false;
    }

    /**
     * Shows the status icon for the guide point's SAPA info and returns true only when the view is
     * left visible. Passing a null guide point always hides the view.
     */
    private boolean bindSapaStatusIcon(GuidePoint guidePoint, ImageView imageView) {
        if (imageView == null) return false;
        NTGpInfo.NTSAPAInfo sapaInfo = null;
        try {
            sapaInfo = guidePoint == null ? null : guidePoint.getSapaInfo();
            if (sapaInfo == null) {
                imageView.setVisibility(View.GONE);
                return false;
            }

            int resId = sapaStatusResId(sapaInfo.getSAPAStatus());
            if (resId == -1) {
                imageView.setVisibility(View.GONE);
                try {
                    Method setBackground = Class.forName(View.class.getName()).getMethod("setBackground", Drawable.class);
                    setBackground.invoke(imageView, (Object) null);
                } catch (Exception e) {
                    imageView.setBackgroundDrawable(null);
                }
                return false;
            }
            imageView.setBackgroundResource(resId);
            imageView.setVisibility(View.VISIBLE);
            return true;
        } catch (Exception e) {
        }
        imageView.setVisibility(View.GONE);
        return false;
    }

    private void setSapaFacilityResIds(TypedArray array) {
        // A -1 id means the attribute is absent, so facilityResIds stays null.
        int id = array.getResourceId(0, -1);

        if (id == -1) {
            return;
        }

        TypedArray sapaFacilityArray = getResources().obtainTypedArray(id);

        facilityResIds = new int[sapaFacilityArray.length()];

        for (int i = 0; i < sapaFacilityArray.length(); i++) {
            facilityResIds[i] = sapaFacilityArray.getResourceId(i, 0);
        }
        sapaFacilityArray.recycle();
    }

    /**
     * Trace with 7 views, the status shown and facilities [2, 999, 4]: view 1 takes code 2 (entry
     * 5); view 2 rejects 999, then takes code 4 (entry 6). View 3 finds no more entries, counts
     * facilityIndex up to 18 and hides itself. Views 4–6 are hidden at once by the facilityIndex
     * check.
     */
    @Override
    public void update(final GuidePointViewData viewData) {
        GuidePoint guidePoint = viewData == null ? null : viewData.getGuidePoint();
        boolean trafficInfoEnabled = AppSettings.getInstance(getContext()).isTrafficInfoEnabled();
        boolean trafficInfoAvailable = AppSettings.getInstance(getContext()).isTrafficInfoAvailable();
        // When the status icon is shown in the first view, facility icons start from the next view
        int viewIndex = bindSapaStatusIcon(trafficInfoEnabled && trafficInfoAvailable ? guidePoint : null, facilityViews[0]) ? 1 : 0;
        // Starts true only when the status icon is shown; any facility icon set below also turns
        // it on.
        boolean isVisibility = viewIndex != 0;
        int facilityIndex = 0;

        for (; viewIndex < facilityViews.length; viewIndex++) {
            boolean isLast = viewIndex == facilityViews.length-1;
            if (facilityIndex >= 18) {
                facilityViews[viewIndex].setVisibility(View.GONE);
                continue;
            }
            // Scan the facility list until one can be shown in this view
            while (true) {
                if (bindFacilityIcon(guidePoint, facilityViews[viewIndex], facilityIndex, isLast)) {
                    facilityIndex++;
                    isVisibility = true;
                    break;
                }
                // Each rejected entry advances facilityIndex, so one view can skip several
                // unmapped codes before it finds one to show.
                if (++facilityIndex >= 18) {
                    facilityViews[viewIndex].setVisibility(View.GONE);
                    break;
                }
            }
        }

        if (isVisibility) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
