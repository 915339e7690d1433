/*
 * Shows a compass button whose image rotates with the map azimuth and whose inner layout tilts
 * with the map tilt. Each change is a zero-duration animation with fill-after, so every call snaps
 * straight to the new pose and holds it. rotationAngle and tiltAngle keep the last applied values,
 * and each becomes the starting point of the next animation. The views are bound in
 * onFinishInflate, so the setters need inflation to have finished.
 */
package com.sysazo.map.mapparts.widget.map;

import anim.TiltAnimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

public final class MapCompass extends FrameLayout {

    protected ImageButton compassButton;
    protected ImageView compassImage;
    private View tiltView;

    protected float rotationAngle = 0;
    protected float tiltAngle = 0;

    public MapCompass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tiltView = findViewById(R.id.compass_tilt_layout);
        compassButton = findViewById(R.id.compass_button);
        compassImage = findViewById(R.id.compass_image);
    }

    public void setBaseEnable(boolean enable) {
        compassButton.setEnabled(enable);
    }

    /**
     * コンパスボタン押下時のリスナーを設定します.
     *
     * @param onClickListener OnClickListener
     */
    public void setCompassClickListener(OnClickListener onClickListener) {
        compassButton.setOnClickListener(onClickListener);
    }

    /**
     * コンパスの表示状態を設定します.
     *
     * @param isLightOn このコンパス表示を有効にするか
     */
    public void setCompassState(boolean isLightOn) {
        if (isLightOn) {
            compassImage.setBackgroundResource(R.drawable.compass_on);
        } else {
            compassImage.setBackgroundResource(R.drawable.compass_off);
        }
    }

    /**
     * コンパスの向きを設定します.
     *
     * @param azimuth コンパスの向き
     */
    public void setDirection(float azimuth) {
        // When the view is hidden or not yet laid out, it does not animate: it clears any held
        // rotation and only stores the target, so the next animated call starts from it.
        if (this.getVisibility() != View.VISIBLE || (this.getHeight() == 0 || this.getWidth() == 0)) {
            compassImage.clearAnimation();
            // Negated in the same way as below: azimuth 90 is stored and drawn as -90 degrees.
            rotationAngle = -azimuth;
            return;
        }
        if (this.getVisibility() != View.VISIBLE) {
            return;
        }
        azimuth = -azimuth;
        // Rotates about the centre of the image, from the last stored angle to the new one.
        Animation animation = new RotateAnimation(this.rotationAngle, azimuth, compassImage.getWidth() / 2, compassImage.getHeight() / 2);
        animation.setDuration(0);
        animation.setFillAfter(true);
        compassImage.startAnimation(animation);
        this.rotationAngle = azimuth;
    }

    /**
     * コンパスの傾きを設定します.
     *
     * @param tilt コンパスの傾き
     */
    public void setTilt(float tilt) {
        // Same rule as setDirection: when the view is hidden or has zero size, it clears the tilt
        // and only remembers the target.
        if (this.getVisibility() != View.VISIBLE || (this.getHeight() == 0 || this.getWidth() == 0)) {
            tiltView.clearAnimation();
            tiltAngle = tilt;
            return;
        }
        // The tilt pivots on the centre of this compass view.
        Animation animation = new TiltAnimation(this.tiltAngle, tilt, this.getWidth() / 2, this.getHeight() / 2, 0.0F);
        animation.setDuration(0);
        animation.setFillAfter(true);
        tiltView.startAnimation(animation);
        this.tiltAngle = tilt;
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Any visibility change drops the held tilt transform, while tiltAngle keeps its value and
        // the image rotation is left in place.
        tiltView.clearAnimation();
    }

}
