/*
 * Maps each road type to its bucket of regulation segments, which the layer reads each frame.
 * helper receives the regulation and the location when a tap hits one of the group's segments.
 */
package traffic;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficRegulationHelper;

import java.util.HashMap;

import map.traffic.RoadType;

public final class TrafficRegulationGroup {
    public final HashMap<RoadType, TrafficRegulationBucket> bucketsByRoadType = new HashMap<>();
    public NTTrafficRegulationHelper helper;

    public interface RegulationClickListener {
        void onClickTrafficRegulationGroup(NTTrafficRegulationData regulation, NTGeoLocation loc);
    }
}
