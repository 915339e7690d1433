/*
 * Animates a map compass and a heading arrow from a bearing and an offset. It also switches the
 * arrow and a GPS icon between two image levels by signal state. initialize looks up the three
 * images and must come before update. Each update stores the new angles. When the view is hidden
 * or has no size the animation is skipped, and onLayout replays the stored angles once a size
 * change arrives.
 */
package com.sysazo.map.mapparts.layout.navi.subparts;

import viewer.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 地図方位コンパスレイアウト.
 */
public class NaviSubpartsDirectionCompassLayout extends FrameLayout {

    public NaviSubpartsDirectionCompassLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    protected MapPartsViewer mapContext;

    /**
     * The last applied bearing in [0, 360) and offset in [-180, 180], used as start angles for the
     * next animation.
     */
    protected float lastBearing = 0;
    protected float lastOffset = 0;

    private ImageView compassView;
    private ImageView headingView;
    private ImageView gpsView;

    /**
     * Wraps into [-180, 180]: 190 becomes -170 and 540 becomes 180.
     */
    private float normalize(float value) {
        while (value < -180) {
            value += 360;
        }
        while (value > 180) {
            value -= 360;
        }
        return value;
    }

    /**
     * Wraps into [0, 360): -30 becomes 330 and 720 becomes 0.
     */
    private float constrain(float value) {
        while (value < 0) {
            value += 360;
        }
        return value % 360;
    }

    private void doAnimation(final float bearing, final float offset) {
        final float nextBearing = constrain(bearing);
        final float nextOffset = normalize(offset);

        // アニメーションの表示チェック、サイズ０のとき
        if (getVisibility() != View.VISIBLE || getHeight() == 0 || getWidth() == 0) {
            compassView.clearAnimation();
            lastBearing = nextBearing;
            lastOffset = nextOffset;
            return;
        }

        // The compass turns opposite to the bearing, so its angle is 360 minus the bearing.
        float from = 360f - lastBearing;
        float to = 360f - nextBearing;

        // Shifts one end by 360 until the two differ by at most 180, so the turn takes the short
        // way. Example: last bearing 350 and next 10 give 10 and 350; from becomes 370, a 20
        // degree turn to 350.
        while (Math.abs(from - to) > 180f) {
            if (from < to) {
                from += 360f;
            } else {
                to += 360f;
            }
        }
        final Animation animation = new RotateAnimation(from, to, compassView.getWidth() / 2, compassView.getHeight() / 2);
        animation.setDuration(1000);
        // Keeps the final angle after the animation ends.
        animation.setFillAfter(true);
        compassView.startAnimation(animation);

        // The arrow follows the compass rotation plus the offset, unwrapped the same way, and
        // pivots on the compass centre.
        float headingFrom = lastOffset + from;
        float headingTo = to + nextOffset;
        while (Math.abs(headingFrom - headingTo) > 180f) {
            if (headingFrom < headingTo) {
                headingFrom += 360f;
            } else {
                headingTo += 360f;
            }
        }
        final Animation headingAnimation = new RotateAnimation(headingFrom, headingTo, compassView.getWidth() / 2, compassView.getHeight() / 2);
        headingAnimation.setDuration(1000);
        headingAnimation.setFillAfter(true);
        headingView.startAnimation(headingAnimation);

        lastBearing = nextBearing;
        lastOffset = nextOffset;
    }

    private void setGpsStatus(final boolean gpsSignalReceived) {
        // Level 1 when a signal is received and 0 otherwise, selecting the drawable level of each
        // image.
        headingView.setImageLevel(gpsSignalReceived ? 1 : 0);
        gpsView.setImageLevel(gpsSignalReceived ? 1 : 0);
    }

    public void reset() {

    }

    public void initialize(MapPartsViewer mapContext) {
        this.mapContext = mapContext;

        compassView = findViewById(R.id.mapparts_compass_mask);
        headingView = findViewById(R.id.mapparts_compass_arrow);
        gpsView = findViewById(R.id.mapparts_gps_receiver);
    }

    public void update(final boolean gpsSignalReceived, final float bearing, final float bearingOffset) {

        setGpsStatus(gpsSignalReceived);
        doAnimation(bearing, bearingOffset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            // アニメーションサイズが更新されたとき
            compassView.clearAnimation();
            compassView.clearAnimation();
            // Replaying the stored angles makes from and to equal, so the new size gets the same
            // still angle.
            doAnimation(lastBearing, lastOffset);
        }
    }

}
