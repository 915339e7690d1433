package com.sysazo.components.map3.render.layer.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;

import com.sysazo.components.common.location.NTGeoLocation;

import animation.DoubleAnimation;
import app.icon.PinIcon;
import app.map.MapCameraController;
import map.traffic.CalloutPosition;
import map.traffic.CalloutPosition2;
import app.util4.FloatColor;

/**
 * Public marker API. Most setters delegate to AbstractMarker and add synchronization.
 */
public class Marker extends AbstractMarker {

    /**
     * Milliseconds for a full change between rate 0 and 1.
     */
    private static final float MINIMIZE_ANIMATION_DURATION = 400f;

    private OnMarkerClickListener mOnMarkerClickListener;
    private OnMarkerCalloutListener mOnMarkerCalloutListener;

    public Marker(Context context) {
        super(context);
    }

    @Override
    public Bitmap createDefaultMarkerImage() {
        // The default pin is sized for the screen density.
        return PinIcon.createPin(getMContext().getResources().getDisplayMetrics().density);
    }

    /**
     * ドラッグ可能に設定する。
     *
     * @param draggable ドラッグを可能とする場合はtrue
     */
    public final void setDragable(boolean draggable) {
        setMarkerDragable(draggable);
    }

    /**
     * ドラッグ可能であるかを取得する。
     *
     * @return ドラッグ可能場合はtrue
     */
    public final boolean isDraggable() {
        return isMarkerDraggable();
    }

    /**
     * ドラッグ中であるかを取得する。
     *
     * @return ドラッグ中の場合はtrue
     */
    public final boolean isDragging() {
        return isMarkerDragging();
    }

    /**
     * マーカーの位置情報を設定する。
     *
     * @param location 設定するマーカーの位置
     */
    public final synchronized void setLocation(NTGeoLocation location) {
        setMarkerLocation(location);
    }

    /**
     * マーカーの位置情報を取得する。
     *
     * @return マーカーの位置
     */
    public final NTGeoLocation getLocation() {
        return getMarkerLocation();
    }

    /**
     * Set rotation of the marker.
     *
     * @param rotation The rotation of the marker.
     */
    public final synchronized void setRotation(float rotation) {
        setMarkerRotation(rotation);
    }

    /**
     * マーカーが回転していた角度を取得する｡
     *
     * @return Marker画像の回転角度
     */
    public final float getRotation() {
        return getMarkerRotation();
    }

    /**
     * アイコン画像のオフセットを設定する。
     *
     * @param offset アイコン画像のオフセット
     */
    public final synchronized void setOffset(PointF offset) {
        setMarkerOffset(offset);
    }

    /**
     * アイコン画像のオフセットを取得する。
     *
     * @return オフセット情報
     */
    public final PointF getOffset() {
        return getMarkerOffset();
    }

    /**
     * マーカーが表す角度を設定する。
     *
     * @param direction マーカーが表す角度
     */
    public final synchronized void setDirection(float direction) {
        setBaseDirection(direction);
    }

    /**
     * マーカーが表す角度を取得する。
     *
     * @return マーカーが表す角度
     */
    public final synchronized float getDirection() {
        return getBaseDirection();
    }

    /**
     * マーカーの最小化はアニメーション付きで切替可能
     *
     * @param isMinimize trueで最小化
     * @param isAnimate  trueでアニメーション
     */
    public void setMinimize(boolean isMinimize, boolean isAnimate) {
        // Rate 0 is fully minimized and 1 is full size.
        float minimizeRate = isMinimize ? 0.0f : 1.0f;
        // Animating needs the status listener to reach the map animator. Without one, the rate
        // jumps straight to the target.
        if (isAnimate && mOnMarkerStatusListener != null) {
            float from = getMarkerMinimizeRate();
            DoubleAnimation animation = new DoubleAnimation(from, minimizeRate);
            // Duration is proportional to the distance travelled. From 0.25 to 1 takes 0.75 × 400
            // = 300 ms, and an equal start and end take 0 ms.
            animation.setDuration((long) (Math.abs(minimizeRate - from) * MINIMIZE_ANIMATION_DURATION));
            animation.listener4 = new DoubleAnimation.DoubleListener() {
                @Override
                public final void onValueUpdate(double value) {
                    setMarkerMinimizeRate((float) value);
                }
            };
            mOnMarkerStatusListener.addAnimation(animation);
        } else {
            setMarkerMinimizeRate(minimizeRate);
        }
    }

    /**
     * 最小化アイコンの背景色を設定
     *
     * @param startColor 開始色
     * @param endColor   終了色
     */
    public void setMinimizeCircleColor(int startColor, int endColor) {
        setMarkerMinimizeCircleColor(new FloatColor(startColor), new FloatColor(endColor));
    }

    @Override
    public boolean hasCalloutListener() {
        return mOnMarkerCalloutListener != null;
    }

    @Override
    public void onCalloutShow() {
        if (mOnMarkerCalloutListener != null) {
            mOnMarkerCalloutListener.onCalloutShow(this);
        }
    }

    @Override
    public void onCalloutClick() {
        if (mOnMarkerCalloutListener != null) {
            mOnMarkerCalloutListener.onCalloutClick(this);
        }
    }

    @Override
    public void onMarkerClick() {
        if (mOnMarkerClickListener != null) {
            mOnMarkerClickListener.onMarkerClick(this);
        }
    }

    @Override
    public void onChangeCalloutPosition(CalloutPosition position, View callout) {
        // ABOVE is the default for TOP and for every position not listed below, such as the
        // corners.
        CalloutPosition2 newPosition = CalloutPosition2.ABOVE;
        switch (position) {
            case BOTTOM:
                newPosition = CalloutPosition2.BELOW;
                break;
            case RIGHT:
                newPosition = CalloutPosition2.RIGHT_OF;
                break;
            case LEFT:
                newPosition = CalloutPosition2.LEFT_OF;
                break;
            case CENTER:
                newPosition = CalloutPosition2.OVER;
                break;
        }
        if (mOnMarkerCalloutListener != null) {
            mOnMarkerCalloutListener.onChangeCalloutPosition(this, newPosition);
        }
    }

    @Override
    public void onMarkerDragStart() {
        if (mOnMarkerClickListener != null) {
            mOnMarkerClickListener.onMarkerDragStart(this);
        }
    }

    @Override
    public void onMarkerDrag() {
        if (mOnMarkerClickListener != null) {
            // Reports the marker's current position as the next coordinates.
            mOnMarkerClickListener.onMarkerDrag(this, getPosition().x, getPosition().y);
        }
    }

    @Override
    public void onMarkerDragEnd() {
        if (mOnMarkerClickListener != null) {
            mOnMarkerClickListener.onMarkerDragEnd(this);
        }
    }

    @Override
    public void onMarkerDragCancel() {
        if (mOnMarkerClickListener != null) {
            mOnMarkerClickListener.onMarkerDragCancel(this);
        }
    }

    /**
     * APIアニメーションの開始
     */
    public void startAnimation(MarkerScaleAnimation markerScaleAnimation) {
        startAnimation(markerScaleAnimation, null);
    }

    /**
     * APIアニメーションの開始
     *
     * @param markerScaleAnimation アニメーション
     * @param callback             完了コールバック
     */
    public void startAnimation(final MarkerScaleAnimation markerScaleAnimation, MapCameraController.CameraAnimationCallback callback) {
        // Without a status listener, no animation starts and the callback is never called.
        if (mOnMarkerStatusListener == null) {
            return;
        }
        // Progress runs from 0 to 1. The scale animation turns each progress value into marker
        // changes, using its interpolator's duration and clock.
        DoubleAnimation anim = new DoubleAnimation(0, 1);
        anim.setDuration(markerScaleAnimation.getInterpolator().duration);
        anim.clock = markerScaleAnimation.getInterpolator().getClock();
        anim.listener = callback;
        anim.listener4 = new DoubleAnimation.DoubleListener() {
            @Override
            public final void onValueUpdate(double value) {
                markerScaleAnimation.applyProgress(Marker.this, (float) value);
            }
        };
        // The status listener hands the animation to the map's animations.
        mOnMarkerStatusListener.addAnimation(anim);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // Registering any listener, including null, leaves the marker clickable.
        if (!isClickable()) {
            setClickable(true);
        }
        mOnMarkerClickListener = listener;
    }

    /**
     * Register a callback to be invoked when a callout is clicked.
     *
     * @param listener called when a callout of a {@link Marker} is clicked.
     */
    @Deprecated
    public void setOnMarkerCalloutListener(OnMarkerCalloutListener listener) {
        // Registering any listener, including null, leaves the callout clickable.
        if (!isCalloutClickable()) {
            setCalloutClickable(true);
        }
        mOnMarkerCalloutListener = listener;
    }

    public interface OnMarkerClickListener {

        void onMarkerClick(Marker marker);

        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker, float nextX, float nextY);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragCancel(Marker marker);
    }

    /**
     * Interface definition for callbacks about the callout attributed to a {@code Marker}.
     */
    @Deprecated
    public interface OnMarkerCalloutListener {

        /**
         * Called when a callout is clicked.
         *
         * @param marker The marker chosen for which the callout has been clicked.
         */
        @Deprecated
        void onCalloutClick(Marker marker);

        /**
         * Called when a callout is shown.
         *
         * @param marker The marker chosen for which the callout has been shown.
         */
        @Deprecated
        void onCalloutShow(Marker marker);

        /**
         * Called when a callout is displayed using a new position.
         *
         * @param marker   The marker currently showing its callout.
         * @param position The position of the callout.
         */
        @Deprecated
        void onChangeCalloutPosition(Marker marker, CalloutPosition2 position);
    }
}
