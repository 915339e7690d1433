/*
 * Blinks a left or right arrow when a guide point's turn lies within a road-type distance limit,
 * and hides both arrows otherwise. The constructor reads the limits from a styled integer array.
 * initialize looks up the arrows and hides them, and must come before update. update checks null,
 * then distance, then direction, and showing one side always hides the other first.
 */
package com.sysazo.map.mapparts.layout.navi.subparts;

import viewer.MapPartsViewer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.carlocation.RoadType;

import guidance.GuidePointViewData;

import attrs.NaviAttrs;

/**
 * 方向インディケータの表示.
 */
public class NaviSubpartsIndicatorLayout extends RelativeLayout {

    private enum Direction {
        NONE,
        LEFT,
        RIGHT,
    }

    /**
     * Index 0 is the limit for ordinary roads and 1 the limit for highways; missing entries read
     * as -1.
     */
    private int[] distances;

    public NaviSubpartsIndicatorLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, NaviAttrs.NaviSubpartsStyleable);
        setIndicatorDistanceArray(typedArray);
        typedArray.recycle();
    }

    protected MapPartsViewer mapContext;

    private ImageView leftArrow;
    private ImageView rightArrow;

    public void reset() {

    }

    public void initialize(final MapPartsViewer mapContext) {
        this.mapContext = mapContext;

        leftArrow = findViewById(R.id.mapparts_navi_basic_guidepoint_indicator_left);
        rightArrow = findViewById(R.id.mapparts_navi_basic_guidepoint_indicator_right);

        hideArrows();
    }

    /**
     * Codes outside the listed ones, including 0 and 1, give NONE and so no arrow.
     */
    private Direction resolveDirection(GuidePointViewData point) {
        // 2〜4 は左方向、5〜7 と 255 は右方向
        switch (point.getInfo().getTurnDirection()) {
            case 2:
            case 3:
            case 4:
                return Direction.LEFT;

            case 5:
            case 6:
            case 7:
            case 255:
                return Direction.RIGHT;

            default:
                return Direction.NONE;
        }
    }

    private boolean isWithinDistance(GuidePointViewData point) {
        int distance = point.getInfo().getRoadType() == RoadType.HIGHWAY ?
                distances[1] : distances[0];
        // The check is inclusive, so a point exactly at the limit still shows an arrow.
        return point.getDistance() <= distance;
    }

    public void hide(final ImageView imageView) {
        // Arrows already hidden are left alone.
        if (imageView.getVisibility() == View.GONE) {
            return;
        }
        // Stops the endless blink before hiding the arrow.
        imageView.clearAnimation();
        imageView.setVisibility(View.GONE);
    }

    private void showLeft() {
        hide(rightArrow);
        blink(leftArrow);
    }

    private void showRight() {
        hide(leftArrow);
        blink(rightArrow);
    }

    private void blink(final ImageView imageView) {
        // A visible arrow is already blinking, and returning keeps repeated updates from
        // restarting the blink.
        if (imageView.getVisibility() == View.VISIBLE) {
            return;
        }

        imageView.setVisibility(View.VISIBLE);
        // Fades from opaque to transparent over one second and restarts without end until hide
        // clears it.
        Animation animation = new AlphaAnimation(1F, 0F);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        imageView.startAnimation(animation);
    }

    private void hideArrows() {
        hide(leftArrow);
        hide(rightArrow);
    }

    public void update(final GuidePointViewData point) {
        if (point == null) {
            // 矢印を非表示
            hideArrows();
            return;
        }

        if (!isWithinDistance(point)) {
            // 矢印は非表示
            hideArrows();
            return;
        }

        final Direction direction = resolveDirection(point);
        if (direction == Direction.NONE) {
            // 矢印は非表示
            hideArrows();
            return;
        }

        if (direction == Direction.LEFT) {
            showLeft();
        } else if (direction == Direction.RIGHT) {
            showRight();
        }
    }

    private void setIndicatorDistanceArray(TypedArray typedArray) {
        // Styleable index 3 holds the id of the limit array.
        int indicatorDistanceResId = typedArray.getResourceId(3, -1);
        if (indicatorDistanceResId != -1) {
            TypedArray distanceTypedArray = getResources().obtainTypedArray(indicatorDistanceResId);
            distances = new int[distanceTypedArray.length()];
            for (int i = 0; i < distanceTypedArray.length(); i++) {
                distances[i] = distanceTypedArray.getInteger(i, -1);
            }
            distanceTypedArray.recycle();
        }
    }

}
