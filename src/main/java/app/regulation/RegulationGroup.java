/*
 * One set of regulation segments. multiSegment is what gets rendered, segments is what taps are
 * tested against, and enabled gates tap handling. RegulationLayer locks each group instance while
 * rendering or hit testing it.
 */
package app.regulation;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;
import com.sysazo.components.map3.render.manager.definedregulation.helper.NTDefinedRegulationHelper;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.LinkedList;

public final class RegulationGroup {
    public boolean enabled;
    public final NTNvMultiSegment multiSegment = new NTNvMultiSegment();
    public final LinkedList segments = new LinkedList();

    public NTDefinedRegulationHelper helper;

    public interface OnRegulationClickListener {
        void onClickDefinedRegulationSegment(NTDefinedRegulationData data, NTGeoLocation location);
    }
}
