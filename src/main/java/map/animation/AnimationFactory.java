package map.animation;

import com.sysazo.components.common.location.NTGeoLocation;

import animation.AnimationOption;
import animation.DoubleAnimation;
import animation.LocationAnimation;

import app.map.MapCameraController;

/**
 * 位置・角度のアニメーションを生成する.
 */
public final class AnimationFactory
{
    /**
     * Create an animation for location value.
     * @param from from value.
     * @param to to value.
     * @param animationOption A middleware object AnimationOption.
     * @param locationListener A listener for step updates.
     * @param animationListener A listener for finish.
     */
    public static LocationAnimation createLocationAnimation(NTGeoLocation from, NTGeoLocation to
                , AnimationOption animationOption
                , LocationAnimation.LocationListener2 locationListener
                , MapCameraController.CameraAnimationCallback animationListener) {
        LocationAnimation locationAnimation = new LocationAnimation();
        locationAnimation.from = new NTGeoLocation(from);
        locationAnimation.to = new NTGeoLocation(to);
        locationAnimation.setDuration(animationOption.duration);
        locationAnimation.clock = animationOption.getClock();
        locationAnimation.listener2 = locationListener;
        locationAnimation.listener = animationListener;
        return locationAnimation;
    }

    /**
     * Create an animation for degree angle value.
     * @param angleFrom from value.
     * @param angleTo to value.
     * @param animationOption A middleware object AnimationOption.
     * @param doubleListener A listener for step updates.
     * @Note Note that only doubleListener and animationOption will be registered.
     * 始点と終点を0〜360度に正規化し、差が180度以上なら近い回りになるよう終点を360度ずらす.
     */
    public static DoubleAnimation createAngleAnimation(float angleFrom, float angleTo
                , AnimationOption animationOption
                , DoubleAnimation.DoubleListener doubleListener) {
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up, e.g. -90
        // becomes 270.
        float initial = angleFrom % 360.0f;
        if (initial < 0) initial += 360.0f;
        float target = angleTo % 360.0f;
        if (target < 0) target += 360.0f;
        // From 350 to 10 the gap is 340, so the target becomes 370 and the turn is 20 degrees
        // through 360 instead of 340 back. A gap of exactly 180 also shifts. The target can end
        // outside 0 to 360.
        if (Math.abs(initial - target) >= 180.0f) {
            if (initial > target) target += 360.0f;
            else target -= 360.0f;
        }
        // アニメーション設定
        DoubleAnimation doubleAnimation = new DoubleAnimation(initial, target);
        doubleAnimation.setDuration(animationOption.duration);
        doubleAnimation.clock = animationOption.getClock();
        doubleAnimation.listener4 = doubleListener;
        // No finish listener is set, so callers get step updates only.
        doubleAnimation.listener = null;
        return doubleAnimation;
    }

    /**
     * Create an animation for degree angle value.
     * @param from from value.
     * @param to to value.
     * @param animationOption A middleware object AnimationOption.
     * @param doubleListener A listener for step updates.
     * @Note Note that only doubleListener and animationOption will be registered.
     */
    public static DoubleAnimation createPositionAnimation(float from, float to
                , AnimationOption animationOption
                , DoubleAnimation.DoubleListener doubleListener) {
        // アニメーション設定
        DoubleAnimation doubleAnimation = new DoubleAnimation(from, to);
        doubleAnimation.setDuration(animationOption.duration);
        doubleAnimation.clock = animationOption.getClock();
        doubleAnimation.listener4 = doubleListener;
        doubleAnimation.listener = null;
        return doubleAnimation;
    }
}
