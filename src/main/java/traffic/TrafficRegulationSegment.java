/*
 * A location segment that also carries its regulation data and keeps the location list it was
 * given. Hit tests can then measure the nearest point on the line from that list.
 */
package traffic;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

import java.util.List;

public final class TrafficRegulationSegment extends NTNvLocationSegment {
    public NTTrafficRegulationData regulation;

    public List<NTGeoLocation> locations;

    @Override
    public final void setLocationList(List<NTGeoLocation> locations) {
        super.setLocationList(locations);
        this.locations = locations;
    }
}
