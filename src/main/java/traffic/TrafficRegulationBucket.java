/*
 * Holds the regulation segments of one road type within a group. Each segment is kept both in a
 * drawable multi-segment and in a Java list used for touch tests.
 */
package traffic;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.LinkedList;

public final class TrafficRegulationBucket {
    /** Whether a touch on the bucket's segments is taken. */
    public boolean clickable;
    public TrafficRegulationGroup group;
    public final NTNvMultiSegment segments = new NTNvMultiSegment();
    public final LinkedList locationSegments = new LinkedList();

    /**
     * Synchronized so that drawing and hit testing, which lock the bucket, never see a segment in
     * only one of the two containers.
     */
    public final synchronized void addSegment(TrafficRegulationSegment segment) {
        locationSegments.add(segment);
        segments.addSegment(segment);
    }
}
