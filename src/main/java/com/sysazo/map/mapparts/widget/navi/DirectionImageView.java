/*
 * Chooses a turn arrow image for the next guide point from a resource array, using the point's
 * type codes first and its turn angle second. The constructor loads the array from the
 * directionArrow styleable. updateFromGuidance passes the guide point to updateDirectionImage,
 * which asks getDirectionResId for an entry and hides the view when none is found or any step
 * throws.
 */
package com.sysazo.map.mapparts.widget.navi;

import checker.GuidePointChecker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import guidepoint.GuidePoint;
import guidance.GuidePointViewData;

import guidance.GuidanceListener;

import styleable.NaviAttrs;

public class DirectionImageView extends ImageView implements GuidanceListener {

    /**
     * Drawable ids at the fixed positions used in getDirectionResId; entries without a resource
     * hold -1, which is shown as no image.
     */
    private int[] resIds;

    public DirectionImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, NaviAttrs.directionArrow);
        setDirectionResIds(array);
        array.recycle();
    }

    /**
     * Point types are checked in a fixed priority order and the first one present decides; types 1
     * and 2 return at once whatever the angle. The other typed branches set an entry only for the
     * angles they name and otherwise leave -1, so the plain arrow for the angle is used; for
     * example, type 4 with angle 3 falls through to resIds[3]. Angles outside 0 to 7 and 255 give
     * -1.
     */
    private int getDirectionResId(final GuidePoint guidePoint) {
        if (guidePoint == null || resIds == null) {
            return -1;
        }
        List<Integer> icons = guidePoint.getPointTypes();
        int turnAngle = guidePoint.getDirection();
        int resId = -1;
        if (icons.contains(1)) {
            return resIds[17];
        } else if (icons.contains(2)) {
            return resIds[18];
        } else if (icons.contains(65538)) {
            if (turnAngle == 0 || turnAngle == 255) {
                resId = resIds[14];
            }
        } else if (icons.contains(3)) {
            if (turnAngle == 0 || turnAngle == 255) {
                resId = resIds[9];
            }
        } else if (icons.contains(4)) {
            switch (turnAngle) {
                case 0:
                    resId = resIds[10];
                    break;
                case 2:
                    resId = resIds[3];
                    break;
                case 5:
                    resId = resIds[6];
                    break;
                case 255:
                    resId = resIds[10];
                    break;
            }
        } else if (icons.contains(65537)) {
            if (turnAngle == 0 || turnAngle == 255) {
                String intersectionName = guidePoint.getIntersection().getName();
                // Names ending in the full-width suffix checked here take entry 12, and all other
                // names take entry 11.
                if (intersectionName != null && intersectionName.endsWith("ＪＣＴ")) {
                    resId = resIds[12];
                } else {
                    resId = resIds[11];
                }
            }
        } else if (icons.contains(8)) {
            if (turnAngle == 2) {
                resId = resIds[3];
            } else if (turnAngle == 5) {
                resId = resIds[6];
            } else if (turnAngle == 255) {
                resId = resIds[12];
            }
        } else if (icons.contains(65539)) {
            if (turnAngle == 0 || turnAngle == 255) {
                resId = resIds[13];
            }
        } else if (icons.contains(5) || icons.contains(6)) {
            resId = resIds[15];
        } else if (icons.contains(17)) {
            resId = resIds[16];
        }

        // No special icon applies: fall back to the plain direction arrow
        if (resId == -1) {
            switch (turnAngle) {
                case 255:
                    return resIds[8];
                case 0:
                    return resIds[0];
                case 1:
                    return resIds[1];
                case 2:
                    return resIds[2];
                case 3:
                    return resIds[3];
                case 4:
                    return resIds[4];
                case 5:
                    resId = resIds[5];
                    // For angle 5, entry 19 replaces entry 5 when
                    // GuidePointChecker.useAlternativeIcon reports true.
                    if (GuidePointChecker.useAlternativeIcon(guidePoint)) {
                        resId = resIds[19];
                    }
                    break;
                case 6:
                    resId = resIds[6];
                    break;
                case 7:
                    resId = resIds[7];
                    break;
                default:
                    break;
            }
        }
        return resId;
    }

    private void updateDirectionImage(final GuidePoint guideData) {
        if (guideData == null) {
            setVisibility(View.INVISIBLE);
            return;
        }
        // Exceptions from the lookup, such as an index past the end of a short array or a null
        // intersection, hide the image instead of propagating.
        try {
            int res = getDirectionResId(guideData);
            if (res == -1) {
                setVisibility(View.INVISIBLE);
                return;
            }

            setImageResource(res);
            // Visibility is changed only when needed, so a view that is already visible is not set
            // again on every update.
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            this.setVisibility(View.INVISIBLE);
            return;
        }
    }

    private void setDirectionResIds(final TypedArray array) {
        final int id = array.getResourceId(1, -1);
        if (id != -1) {
            TypedArray directionArray = getResources().obtainTypedArray(id);
            // The array size comes from the XML; getDirectionResId reads up to index 19, so a
            // shorter array ends in the catch in updateDirectionImage.
            resIds = new int[directionArray.length()];
            for (int i = 0; i < directionArray.length(); i++) {
                resIds[i] = directionArray.getResourceId(i, -1);
            }
            directionArray.recycle();
        }
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        updateDirectionImage(guidePoint == null ? null : guidePoint.getGuidePoint());
    }
}
