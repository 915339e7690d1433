/*
 * Runs child animations together as one. Each apply gives every child its own elapsed time and
 * reports done only when all children are done, so an empty set finishes at once.
 */
package animation;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationSet extends Animation2 {
    public final ArrayList<Animation2> children = new ArrayList<>();

    @Override
    public final synchronized boolean apply(long now) {
        boolean allFinished = true;
        Iterator<Animation2> iterator = children.iterator();
        while (iterator.hasNext()) {
            Animation2 anim = iterator.next();
            // Each child's delay is subtracted from the set's elapsed time, and a child still in
            // its delay counts as unfinished. apply is called directly, so the children's own
            // finished flags and listeners go unused.
            long elapsed = now - anim.delay;
            boolean finished = elapsed < 0L ? false : anim.apply(elapsed);
            allFinished &= finished;
        }
        return allFinished;
    }
    public final void addChild(Animation2 anim) {
        children.add(anim);
    }
}
