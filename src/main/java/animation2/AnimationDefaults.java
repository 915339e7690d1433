/*
 * Holds shared easing curves and a default interpolator; each is built once in the static
 * initializer and then reused by reference.
 */
package animation2;

import org.jetbrains.annotations.NotNull;

import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderChoiceListener;

public final class AnimationDefaults {

  public static final @NotNull CubicBezierEasing standardEasing;

  public static final @NotNull CubicBezierEasing decelerateEasing;

  public static final @NotNull CubicBezierEasing accelerateEasing;

  public static final @NotNull MyFolderChoiceListener defaultInterpolator;

  static {
    // Each easing takes four float arguments. The decelerate curve reuses the last two values of
    // the standard curve, and the accelerate curve reuses its first two.
    CubicBezierEasing easing = new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    standardEasing = easing;

    CubicBezierEasing easing2 = new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
    decelerateEasing = easing2;

    CubicBezierEasing easing3 = new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
    accelerateEasing = easing3;

    // Created with no arguments and shared by every user of defaultInterpolator.
    MyFolderChoiceListener interpolator = new MyFolderChoiceListener();
    defaultInterpolator = interpolator;
  }
}
