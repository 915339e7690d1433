/*
 * Holds one opened road's data, a map whose keys are NTNvLocationSegment objects, and the
 * multi-segment OpenedRoadLayer renders. releaseSegments destroys every key segment, clears the
 * map and destroys the multi-segment. It locks the group instance, the same lock the layer holds
 * while rendering it.
 */
package map.openedroad;

import com.sysazo.components.map3.render.manager.openedroad.NTOpenedRoadData;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.HashMap;
import java.util.Iterator;

public final class OpenedRoadSegmentGroup
{
    public NTOpenedRoadData roadData; // 道路データ
    public final NTNvMultiSegment multiSegment = new NTNvMultiSegment();
    public final HashMap segments = new HashMap();

    public final synchronized void releaseSegments()
    {
        Iterator iterator = segments.keySet().iterator();
        while (iterator.hasNext()) {
            ((NTNvLocationSegment)iterator.next()).destroy();
        }
        segments.clear();
        multiSegment.destroy();
    }
}
