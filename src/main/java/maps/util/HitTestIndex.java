/*
 * Stores geographic bounding boxes, each with a payload, in a RectCollection and answers whether a
 * point falls inside any of them. Boxes and points both map longitude to x and latitude to y, so
 * the test is plain rectangle containment.
 */
package maps.util;

import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.Iterator;

import app.util4.RectPayload;

public final class HitTestIndex
{
    public final RectCollection rectIndex = new RectCollection(1);

    public final void addRect(final NTGeoRect bBox, final RectPayload data)
    {
        // Null boxes and boxes without a value are dropped without notice.
        if (bBox == null || !bBox.existValue()) {
            return;
        }

        final RectF bounds = new RectF();
        // The min corner gives left and top and the max corner gives right and bottom, so top
        // holds the smaller latitude, the order RectF.contains needs.
        bounds.left = (float)bBox.getMinLocation().getLongitude();
        bounds.top = (float)bBox.getMinLocation().getLatitude();
        bounds.right = (float)bBox.getMaxLocation().getLongitude();
        bounds.bottom = (float)bBox.getMaxLocation().getLatitude();

        this.rectIndex.addEntry(bounds, data);
    }

    public final boolean containsLocation(final NTGeoLocation location)
    {
        if (location == null) {
            return false;
        }
        final RectCollection index = this.rectIndex;
        final float lng = (float)location.getLongitude();
        final float lat = (float)location.getLatitude();
        // Locks the collection itself, the same monitor its synchronized methods use, so an add
        // cannot change the list mid-iteration.
        synchronized (index) {
            final Iterator iter = index.entries.iterator();
            while (iter.hasNext()) {
                final RectCollection.RectEntry entry =
                        (RectCollection.RectEntry)iter.next();
                // RectF.contains includes the left and top edges but excludes right and bottom,
                // and a box of zero width or height, such as a single point, contains nothing.
                if (entry.bounds.contains(lng, lat)) {
                    return true;
                }
            }
        }
        return false;
    }
}
