/*
 * Scales width linearly from 0 (or a given fraction) to full and keeps the last frame. pause
 * toggles freezing, and getTransformation holds the elapsed time fixed while paused.
 */
package uie.multiaccess.widget.internal;

import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public class ProgressBarAnimation extends ScaleAnimation
{
  private long pausedElapsed = 0;
  private boolean paused = false;

  public ProgressBarAnimation()
  {
    super (0, 1, 1, 1);
    setInterpolator (new LinearInterpolator());
    setFillAfter (true);
  }

  public ProgressBarAnimation (float from)
  {
    super (from, 1, 1, 1);
    setInterpolator (new LinearInterpolator());
    setFillAfter (true);
  }

  @Override
  public boolean getTransformation (long currentTime, Transformation outTransformation)
  {
    // On the first paused frame the elapsed time is recorded. Each paused frame then moves the
    // start time forward so progress stays put, and resuming continues from there.
    if (paused && pausedElapsed == 0) {
      pausedElapsed = (currentTime - getStartTime());
    }

    if (paused) {
      setStartTime (currentTime - pausedElapsed);
    }

    return super.getTransformation (currentTime, outTransformation);
  }

  public boolean isPaused()
  {
    return paused;
  }

  public void pause()
  {
    if (paused) {
      paused = false;
    } else {
      pausedElapsed = 0;
      paused = true;
    }
  }
}
