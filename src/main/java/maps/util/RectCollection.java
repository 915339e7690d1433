/*
 * Keeps a list of rectangles, each with an optional tag, and answers overlap and membership
 * questions, such as whether a new rectangle would collide with one already stored. Every method
 * that reads or changes the list locks the collection, and the try methods check and insert under
 * one lock so two threads cannot both claim the same free space. The list is public, so outside
 * code iterating it has to hold the same lock, as HitTestIndex does.
 */
package maps.util;

import android.graphics.RectF;

import com.sysazo.components.map3.render.layer.marker.MarkerCallout;
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;

import java.util.ArrayList;
import java.util.Iterator;

public final class RectCollection
{
    /**
     * As a non-static inner class, each entry keeps a reference to its collection.
     */
    public final class RectEntry
    {
        public final Object tag;
        public final RectF bounds;

        public RectEntry(
                final RectF rect,
                final Object marker)
        {
            this.tag = marker;
            this.bounds = rect;
        }
    }

    /**
     * Raw-typed, so every read casts elements to RectEntry.
     */
    public final ArrayList entries;

    public RectCollection(final int reserve)
    {
        this.entries = new ArrayList<RectEntry>(reserve);
    }

    public synchronized void addSpacesTo(final NTNvPolygonReductor reductor)
    {
        final Iterator iter = this.entries.iterator();
        while (iter.hasNext()) {
            final RectF rect = ((RectEntry)iter.next()).bounds;
            // Each stored rectangle is handed to the reductor in insertion order.
            reductor.addSpace(rect);
        }
    }

    public synchronized void addRect(
            final float left, final float top,
            final float right, final float bottom)
    {
        // These entries carry a null tag, so containsMarker never matches them.
        this.entries.add(new RectEntry(
                new RectF(left, top, right, bottom), null));
    }

    public synchronized void addEntry(final RectF rect, final Object marker)
    {
        this.entries.add(new RectEntry(rect, marker));
    }

    public synchronized boolean isFree(final RectF rect)
    {
        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            RectEntry entry = (RectEntry)iter.next();
            // The test is strict, so rectangles that only share an edge count as free; e.g.
            // [0,0,10,10] and [10,0,20,10] do not intersect.
            if (RectF.intersects(entry.bounds, rect)) {
                return false;
            }
        }
        return true;
    }

    public synchronized void clear()
    {
        this.entries.clear();
    }

    public synchronized boolean containsMarker(final MarkerCallout target)
    {
        if (target == null) {
            return false;
        }
        final Iterator iter = this.entries.iterator();
        while (iter.hasNext()) {
            final RectEntry entry = (RectEntry)iter.next();
            // Matching uses the target's equals against each tag, so null tags never match.
            if (target.equals(entry.tag)) {
                return true;
            }
        }
        return false;
    }

    public boolean tryAddRect(final float left, final float top,
                        final float right, final float bottom)
    {
        // The lock is reentrant, so the nested synchronized addRect runs without blocking.
        synchronized (this) {
            final Iterator iter = entries.iterator();
            while (iter.hasNext()) {
                final RectEntry entry = (RectEntry)iter.next();
                if (entry.bounds.intersects(left, top, right, bottom)) {
                    return false;
                }
            }
            this.addRect(left, top, right, bottom);
            return true;
        }
    }

    /**
     * isFree and addEntry re-enter this lock, so the check and the insert happen as one step.
     */
    public synchronized boolean tryAdd(final RectF rect, final Object tag)
    {
        if (this.isFree(rect)) {
            this.addEntry(rect, tag);
            return true;
        }
        return false;
    }
}
