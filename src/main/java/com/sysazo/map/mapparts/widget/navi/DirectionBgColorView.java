/*
 * Colours the guidance panel background to match the current guide point, using a list of
 * background resources and a matching list of distances read from XML arrays. The constructor
 * loads both arrays through two styleables. updateFromGuidance acts only once both exist: it asks
 * DistanceFormatter for the resource that fits the guide point and applies it to this layout and,
 * inside an Activity, through DialogUtil. The public setters can supply or replace either array
 * after construction.
 */
package com.sysazo.map.mapparts.widget.navi;

import dialog.DialogUtil;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import guidance.GuidePointViewData;

import guidance.GuidanceListener;

import styleable.NaviAttrs;

import formatter.DistanceFormatter;

public class DirectionBgColorView extends LinearLayout implements GuidanceListener {

    /**
     * Alpha 204 of 255 gives about 80 percent opacity; this colour is used only when no background
     * array attribute is set.
     */
    private static final int defaultBgColor = Color.argb(204, 0, 48, 255);
    private int[] bgResIds;
    private int[] distances;

    public DirectionBgColorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray directionBgArray = context.obtainStyledAttributes(attrs, NaviAttrs.directionBg);
        setDirectionBgResIds(directionBgArray);
        directionBgArray.recycle();

        final TypedArray distanceArray = context.obtainStyledAttributes(attrs, NaviAttrs.directionBgDistance);
        setDistanceArray(distanceArray);
        distanceArray.recycle();
    }

    private void setDirectionBgResIds(final TypedArray array) {
        final int id = array.getResourceId(0, -1);
        if (id != -1) {
            TypedArray bgArray = getResources().obtainTypedArray(id);
            bgResIds = new int[bgArray.length()];
            for (int i = 0; i < bgArray.length(); i++) {
                bgResIds[i] = bgArray.getResourceId(i, 0);
            }
            bgArray.recycle();
        } else {
            // bgResIds stays null in this branch, so updateFromGuidance returns early and this
            // colour remains until a setter supplies arrays.
            setBackgroundColor(defaultBgColor);
        }
    }

    private void setDistanceArray(final TypedArray array) {
        final int id = array.getResourceId(1, -1);
        if (id != -1) {
            TypedArray distanceArray = getResources().obtainTypedArray(id);
            distances = new int[distanceArray.length()];
            for (int i = 0; i < distanceArray.length(); i++) {
                // Entries that are not integers read as -1.
                distances[i] = distanceArray.getInteger(i, -1);
            }
            distanceArray.recycle();
        }
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        // Both arrays are needed; with either missing, the current background is kept.
        if (bgResIds == null || distances == null) {
            return;
        }

        int resId = DistanceFormatter.getDirectionBgResId(getContext(), guidePoint, bgResIds, distances);
        setBackgroundResource(resId);
        if (getContext() instanceof Activity) {
            DialogUtil.applyBackground((Activity) getContext(), resId);
        }
    }

    public void applyDefaultBackground() {
        if (getContext() instanceof Activity) {
            DialogUtil.applyBackground((Activity) getContext(), R.color.bg_overlay_max);
        }
    }

    public void setBgResourceId(final int[] bgResIds) {
        // Stores the caller's array reference, which the next updateFromGuidance reads.
        this.bgResIds = bgResIds;
    }

    public void setDistance(final int[] distance) {
        this.distances = distance;
    }

    public void setInvalideBgColor(final int colorId) {
        setBackgroundResource(colorId);
    }
}
