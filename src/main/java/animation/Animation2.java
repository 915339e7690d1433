/*
 * Base for time-driven animations: update turns a clock time into the time elapsed since startTime
 * plus delay and passes it to the subclass apply, which returns true once done. The finished flag
 * is read and set under the instance lock, so the end or cancel callback fires at most once per
 * run.
 */
package animation;

import app.easing.LinearRatioFunction;
import app.easing.RatioFunction;
import app.map.MapCameraController.CameraAnimationCallback;

public abstract class Animation2 {
    /**
     * cancelGroup ignores DEFAULT, so animations left in the default group never cancel each
     * other.
     */
    public AnimationGroup group = AnimationGroup.DEFAULT;

    public RatioFunction clock = new LinearRatioFunction();
    public long startTime = -1;
    public long duration = 0L;
    public long delay;
    public boolean finished = false;

    public abstract boolean apply(long now);

    public CameraAnimationCallback listener;

    public final synchronized void cancel() {
        if(!finished) {
            finished = true;
            if(listener != null) {
                listener.onAnimationStart();
            }
        }
    }

    public final void setDuration(long val) {
        this.duration = val < 0L ? 0L : val;
    }

    public final synchronized void update(long now) {
        if(finished) {
            return;
        }
        // For example, startTime 1000, delay 200 and now 1500 give 300; until the delay has
        // passed, nothing is applied.
        long elapsed = now - startTime - delay;
        if(elapsed < 0L) return;
        boolean isFinish = apply(elapsed);
        if(isFinish) {
            finished = true;
            if(listener != null) {
                listener.onAnimationCancel();
            }
        }
    }
}
