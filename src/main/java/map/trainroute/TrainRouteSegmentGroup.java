/*
 * Owns one train route's segment map, whose keys are NTNvLocationSegment objects, and the
 * multi-segment built from them. releaseSegments destroys every key segment, clears the map and
 * destroys the multi-segment while holding the instance lock.
 */
package map.trainroute;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.HashMap;
import java.util.Iterator;

public final class TrainRouteSegmentGroup
{
    public final NTNvMultiSegment multiSegment = new NTNvMultiSegment();
    public final HashMap segments = new HashMap();

    public final synchronized void releaseSegments() {
        Iterator iterator = segments.keySet().iterator();
        while (iterator.hasNext()) {
            ((NTNvLocationSegment)iterator.next()).destroy();
        }
        segments.clear();
        multiSegment.destroy();
    }
}
