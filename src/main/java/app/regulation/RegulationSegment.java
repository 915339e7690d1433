/*
 * A drawable location segment that also carries its regulation data and keeps its points for
 * RegulationLayer's nearest-point search.
 */
package app.regulation;

import android.content.Context;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

import java.util.LinkedList;
import java.util.List;

public final class RegulationSegment extends NTNvLocationSegment {
    public final NTDefinedRegulationData regulationData;
    public List<NTGeoLocation> locations;

    @Override
    public final void setLocationList(List<NTGeoLocation> locationList) {
        super.setLocationList(locationList);
        // The list passed in is kept as is, so the nearest-point search uses the same points that
        // were given for drawing.
        this.locations = locationList;
    }

    public RegulationSegment(Context context, NTDefinedRegulationData regulationData) {
        // Reduction settings: the Manhattan reduction scales with density (density 2 gives 6),
        // tolerance is 1800 and the reduction zoom level is 13.
        setManhattanReduction(context.getResources().getDisplayMetrics().density * 3.0f);
        setTolerance(1800);
        setReductZoomLevel(13.0f);
        this.regulationData = regulationData;
        // Until setLocationList runs, this is an empty list rather than null.
        this.locations = new LinkedList();
    }
}
