/*
 * Draws a row of lane images for the next guide point, one image per lane, each built from a
 * direction icon and a background tile chosen from two resource arrays. The constructor loads both
 * arrays from the LaneDirectionLayout styleable and adds eight fixed ImageView children.
 * updateFromGuidance passes the lane info to updateLanes, which updates every child through
 * updateLaneImage. Each child takes its icon from getLaneIconResId and its background from
 * getLaneBgResId, and is hidden when it has no icon or an error occurs. The first lane alone
 * decides whether the whole layout is shown.
 */
package com.sysazo.map.mapparts.widget.navi;

import settings.AutoSettingsProvider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysazo.components.routesearch.guidance.NTGpInfo.NTLaneInfo;

import java.lang.reflect.Method;

import guidance.GuidePointViewData;

import guidance.GuidanceListener;

import com.sysazo.local.bike.R;

public class LaneDirectionLayout extends LinearLayout implements GuidanceListener {

    /**
     * Upper bound on lanes shown; lanes at index 8 or above in the lane info are never drawn.
     */
    private static final int MAX_LANE = 8;

    private int[] laneIconResIds;
    private int[] laneBgResIds;
    /**
     * Children are added in this array's order, so array index, child order and lane index all
     * match.
     */
    private ImageView[] laneImages = new ImageView[MAX_LANE];

    public LaneDirectionLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LaneDirectionLayout);
        setLaneResIds(array);
        array.recycle();

        // Eight children are created once and reused on every update instead of being added per
        // lane.
        for (int i = 0; i < MAX_LANE; i++) {
            ImageView laneImage = new ImageView(getContext());
            laneImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            laneImage.setAdjustViewBounds(true);
            laneImages[i] = laneImage;
            addView(laneImage, createLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private LayoutParams createLayoutParams(int width, int height) {
        return new LayoutParams(width, height);
    }

    /**
     * Returns -1 for lanes past getLaneNum, leaving the image without a background. Within range,
     * append lanes pick a tile by direction group, edge position and target state, while other
     * lanes pick by first lane, last lane or inner position. In every pair the target variant sits
     * one index above the non-target one. For example, a non-append lane with laneNum 4 and index
     * 3 is an edge but not index 0, so it takes entry 5 when targeted and entry 4 otherwise.
     */
    private int getLaneBgResId(final NTLaneInfo laneInfo, final int index) {
        if (laneInfo == null) {
            return -1;
        }

        int resId = -1;
        final int laneNum = laneInfo.getLaneNum();
        if (index < laneNum) {
            boolean isTarget;
            // With the MOPED_1 displacement setting no lane counts as target, so the non-target
            // variant is always used.
            switch (AutoSettingsProvider.getEngineDisplacement(getContext())) {
                case MOPED_1:
                    isTarget = false;
                    break;
                default:
                    isTarget = laneInfo.isTargetLane(index);
                    break;
            }
            final boolean isAppend = laneInfo.isAppendLane(index);
            // With a single lane, index 0 is both the first and the last edge; the index == 0
            // checks below resolve it as the first-lane variant.
            final boolean isEdge = index == 0 || index == laneNum - 1;
            if (isAppend) {
                final int direction = laneInfo.getLaneDirection(index);
                // Direction codes in this list take entries 10 to 13; the next list takes entries
                // 6 to 9.
                if (direction == 16
                        || direction == 24
                        || direction == 32
                        || direction == 40
                        || direction == 48
                        || direction == 64
                        || direction == 72
                        || direction == 96) {
                    if (isEdge) {
                        resId = isTarget ? laneBgResIds[13] : laneBgResIds[12];
                    } else {
                        resId = isTarget ? laneBgResIds[11] : laneBgResIds[10];
                    }
                } else if (direction == 1
                        || direction == 2
                        || direction == 3
                        || direction == 4
                        || direction == 6
                        || direction == 12
                        || direction == 9
                        || direction == 10) {
                    if (isEdge) {
                        resId = isTarget ? laneBgResIds[9] : laneBgResIds[8];
                    } else {
                        resId = isTarget ? laneBgResIds[7] : laneBgResIds[6];
                    }
                } else {
                    // Append lanes whose direction is in neither list use the edge tiles of the
                    // two groups above by position, and the plain inner tile otherwise.
                    if (isEdge) {
                        if (index == 0) {
                            resId = isTarget ? laneBgResIds[9] : laneBgResIds[8];
                        } else {
                            resId = isTarget ? laneBgResIds[13] : laneBgResIds[12];
                        }
                    } else {
                        resId = isTarget ? laneBgResIds[1] : laneBgResIds[0];
                    }
                }
            } else {
                if (isEdge) {
                    if (index == 0) {
                        resId = isTarget ? laneBgResIds[3] : laneBgResIds[2];
                    } else {
                        resId = isTarget ? laneBgResIds[5] : laneBgResIds[4];
                    }
                } else {
                    resId = isTarget ? laneBgResIds[1] : laneBgResIds[0];
                }
            }
        }
        return resId;
    }

    /**
     * Maps each known direction code to a pair of icon entries, with the target variant at the
     * higher index. Any other code, a lane past getLaneNum or missing icons give -1, which hides
     * that lane. For example, direction 8 on a target lane yields entry 2, and on another lane
     * entry 1.
     */
    private int getLaneIconResId(final NTLaneInfo laneInfo, final int index) {
        if (laneInfo == null || laneIconResIds == null) {
            return -1;
        }

        int resId = -1;
        final int laneNum = laneInfo.getLaneNum();
        if (index < laneNum) {
            boolean isTarget;
            switch (AutoSettingsProvider.getEngineDisplacement(getContext())) {
                case MOPED_1:
                    isTarget = false;
                    break;
                default:
                    isTarget = laneInfo.isTargetLane(index);
                    break;
            }
            final int direction = laneInfo.getLaneDirection(index);
            switch (direction) {
                case 24:
                    resId = isTarget ? laneIconResIds[18] : laneIconResIds[17];
                    break;
                case 12:
                    resId = isTarget ? laneIconResIds[24] : laneIconResIds[23];
                    break;
                case 6:
                    resId = isTarget ? laneIconResIds[36] : laneIconResIds[35];
                    break;
                case 48:
                    resId = isTarget ? laneIconResIds[30] : laneIconResIds[29];
                    break;
                case 8:
                    resId = isTarget ? laneIconResIds[2] : laneIconResIds[1];
                    break;
                case 4:
                    resId = isTarget ? laneIconResIds[12] : laneIconResIds[11];
                    break;
                case 16:
                    resId = isTarget ? laneIconResIds[4] : laneIconResIds[3];
                    break;
                case 128:
                    resId = isTarget ? laneIconResIds[10] : laneIconResIds[9];
                    break;
                case 1:
                    resId = isTarget ? laneIconResIds[16] : laneIconResIds[15];
                    break;
                case 40:
                    resId = isTarget ? laneIconResIds[20] : laneIconResIds[19];
                    break;
                case 32:
                    resId = isTarget ? laneIconResIds[6] : laneIconResIds[5];
                    break;
                case 2:
                    resId = isTarget ? laneIconResIds[14] : laneIconResIds[13];
                    break;
                case 96:
                    resId = isTarget ? laneIconResIds[32] : laneIconResIds[31];
                    break;
                case 64:
                    resId = isTarget ? laneIconResIds[8] : laneIconResIds[7];
                    break;
                case 10:
                    resId = isTarget ? laneIconResIds[26] : laneIconResIds[25];
                    break;
                case 34:
                    resId = isTarget ? laneIconResIds[34] : laneIconResIds[33];
                    break;
                case 3:
                    resId = isTarget ? laneIconResIds[38] : laneIconResIds[37];
                    break;
                case 9:
                    resId = isTarget ? laneIconResIds[28] : laneIconResIds[27];
                    break;
                case 72:
                    resId = isTarget ? laneIconResIds[22] : laneIconResIds[21];
                    break;
            }
        }
        return resId;
    }

    /**
     * Returns true only when an icon was applied and the image made visible; a missing background
     * does not make it false.
     */
    private boolean updateLaneImage(final Context context, final NTLaneInfo laneInfo, final ImageView image, final int index) {
        if (image == null) {
            return false;
        }
        if (laneInfo == null) {
            image.setVisibility(View.GONE);
            return false;
        }

        try {
            final int icon = getLaneIconResId(laneInfo, index);
            if (icon == -1) {
                image.setVisibility(View.GONE);
                return false;
            }
            image.setImageResource(icon);
            // The background lookup runs after the icon is set; if it throws, the catch still
            // hides the image.
            final int bg = getLaneBgResId(laneInfo, index);
            if (bg == -1) {
                // Clear the background through setBackground when available, else the older setter
                try {
                    Method m = Class.forName(
                            View.class.getName()).getMethod("setBackground", Drawable.class);
                    m.invoke(image, (Drawable) null);
                } catch (Exception e) {
                    image.setBackgroundDrawable(null);
                }
            } else {
                image.setBackgroundResource(bg);
            }

            if (image.getVisibility() != View.VISIBLE) {
                image.setVisibility(View.VISIBLE);
            }
            return true;
        } catch (Exception e) {
            image.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * All eight images are updated on each call, so lanes beyond the current count are hidden
     * again. Only lane 0's result decides the layout visibility: with laneNum 3, images 0 to 2
     * show and the layout stays visible, while laneNum 0 or a null lane info hides the whole
     * layout.
     */
    private void updateLanes(final Context context, final NTLaneInfo laneInfo) {
        for (int i = 0; i < laneImages.length; i++) {
            boolean result = updateLaneImage(getContext(), laneInfo, laneImages[i], i);
            if (i == 0) {
                if (!result) {
                    setVisibility(View.GONE);
                } else {
                    setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setLaneResIds(TypedArray array) {
        // Attribute index 1 holds the icon array and index 0 the background array; when either is
        // absent, its field stays null. Entries without a resource read as 0.
        int id = array.getResourceId(1, -1);
        if (id != -1) {
            TypedArray laneArray = getResources().obtainTypedArray(id);
            laneIconResIds = new int[laneArray.length()];
            for (int i = 0; i < laneArray.length(); i++) {
                laneIconResIds[i] = laneArray.getResourceId(i, 0);
            }
            laneArray.recycle();
        }

        id = array.getResourceId(0, -1);
        if (id != -1) {
            TypedArray laneBgArray = getResources().obtainTypedArray(id);
            laneBgResIds = new int[laneBgArray.length()];
            for (int i = 0; i < laneBgArray.length(); i++) {
                laneBgResIds[i] = laneBgArray.getResourceId(i, 0);
            }
            laneBgArray.recycle();
        }
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        // A null guidePoint passes null lane info, which hides every lane and the layout.
        updateLanes(getContext(), guidePoint == null ? null : guidePoint.getGuidePoint().getLaneInfo());
    }
}
