/*
 * Starts animations and keeps the running list. Starting one first cancels and removes every
 * running animation in its group, unless that group is DEFAULT or null, then resets the new one
 * and appends it.
 */
package animation;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AnimationRunner {
  /**
   * Neither list is created here; both must be assigned before start or cancelGroup is called.
   */
  public CopyOnWriteArrayList<Animation2> animations;
  public CopyOnWriteArrayList<Animation2> groupBuffer;

  public void start(Animation2 animation) {
    cancelGroup(animation.group);
    long now = System.currentTimeMillis();
    // The reset takes the animation's lock, the same one update and cancel use, so a frame never
    // sees it half reset.
    synchronized (animation) {
      animation.finished = false;
      animation.startTime = now;
      if(animation.listener != null ) {
        animation.listener.onAnimationEnd();
      }
    }
    animations.add(animation);
  }

  public void cancelGroup(AnimationGroup group) {
    CopyOnWriteArrayList<Animation2> anims = animations;
    CopyOnWriteArrayList<Animation2> canceled = groupBuffer;
    if (group == null || group == AnimationGroup.DEFAULT) {
      return;
    }
    canceled.clear();
    // The iterator works on a snapshot, so removing the canceled items after the loop doesn't
    // disturb it.
    for (Animation2 anim : anims) {
      if (anim.group == group) {
        anim.cancel();
        canceled.add(anim);
      }
    }
    if (canceled.size() != 0) {
      anims.removeAll(canceled);
    }
  }
}
