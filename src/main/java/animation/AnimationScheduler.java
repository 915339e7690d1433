/*
 * Starts animations and cancels them by group over raw lists. start ignores null, cancels and
 * removes running animations of the same non-default group, then resets the start time and
 * finished flag under the animation's lock, notifies its listener and appends it.
 */
package animation;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnimationScheduler {
    /**
     * Raw lists holding Animation2 items; they are not created here and must be assigned before
     * start or cancelGroup is called.
     */
    public CopyOnWriteArrayList animations;
    public CopyOnWriteArrayList groupBuffer;

    public final void start(Animation2 animation) {
        if(animation == null) return;
        cancelGroup(animation.group);
        long nowTime = System.currentTimeMillis();
        synchronized (animation) {
            animation.finished = false;
            animation.startTime = nowTime;
            if(animation.listener != null) {
                animation.listener.onAnimationEnd();
            }
        }

        animations.add(animation);
    }

    public final void cancelGroup(AnimationGroup group) {
        CopyOnWriteArrayList arrayList = animations;
        CopyOnWriteArrayList list = groupBuffer;
        if (group == null || group == AnimationGroup.DEFAULT) return;
        list.clear();
        // CopyOnWriteArrayList iterators work on a snapshot, so cancelling inside the loop and
        // removing afterwards doesn't disturb the iteration.
        Iterator iterator = arrayList.iterator();

        while(true) {
            Animation2 anim;
            // The inner loop skips animations of other groups; when the iterator runs out, all
            // collected matches are removed in one call and the method returns.
            do {
                if (!iterator.hasNext()) {
                    if (list.size() != 0) {
                        arrayList.removeAll(list);
                    }

                    return;
                }
                anim = (Animation2) iterator.next();
            } while(anim.group != group);

            anim.cancel();
            list.add(anim);
        }
    }
}
