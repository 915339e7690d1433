/*
 * Builds road records with only the fields under test set, and checks the description, icon
 * resource and section text the traffic list derives from them.
 */
package app.util8;

import static org.junit.Assert.assertEquals;

import app.resource4.DrawableResourceIds;

import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo;
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo.TrafficCode;
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo.TrafficPoint;

import org.junit.Test;

/** How a road in the traffic list reads: its description, its icon and its from-to section. */
public class TrafficTextTest {

    private static TrafficTextRoadInfo road(TrafficPoint from, TrafficPoint to,
                                            TrafficCode congestion, TrafficCode cause, TrafficCode regulation) {
        // The road id is R1, and the remaining fields stay null or zero.
        return new TrafficTextRoadInfo("R1", from, to, congestion, cause, regulation, null, 0, 0, null, null);
    }

    private static TrafficCode code(String code, String name) {
        return new TrafficCode(code, name);
    }

    private static TrafficPoint point(String name, String suffix) {
        return new TrafficPoint(null, name, suffix);
    }

    @Test
    public void descriptionPutsCongestionOrElseRegulationBeforeTheCause() {
        // A named congestion comes first, then two spaces and the cause, and the regulation is
        // left out.
        assertEquals("渋滞  事故", TrafficTextKt.toDescription(
                road(null, null, code("3", "渋滞"), code(null, "事故"), code(null, "通行止"))));
        // An empty congestion name gives way to the regulation name.
        assertEquals("通行止  工事", TrafficTextKt.toDescription(
                road(null, null, code("3", ""), code(null, "工事"), code(null, "通行止"))));
        // With neither congestion nor regulation, the cause stands alone without the spaces, and
        // an empty cause leaves nothing.
        assertEquals("工事", TrafficTextKt.toDescription(road(null, null, null, code(null, "工事"), null)));
        assertEquals("", TrafficTextKt.toDescription(road(null, null, null, code(null, ""), null)));
    }

    @Test
    public void iconFollowsTheCongestionCode() {
        // Congestion code 2 picks the congestion icon and 3 the jam icon, while code 1 with a
        // regulation picks the regulation icon.
        assertEquals(DrawableResourceIds.trafficroad_ic_congestion,
                TrafficTextKt.iconRes(road(null, null, code("2", null), null, null)));
        assertEquals(DrawableResourceIds.trafficroad_ic_jam,
                TrafficTextKt.iconRes(road(null, null, code("3", null), null, null)));
        assertEquals(DrawableResourceIds.trafficroad_ic_regulation,
                TrafficTextKt.iconRes(road(null, null, code("1", null), null, code(null, "通行止"))));
    }

    @Test
    public void sectionNeedsAFromNameAndAddsSuffixes() {
        // Each name joins its suffix, and the two ends are linked by an arrow.
        assertEquals("A区 → B町", TrafficTextKt.fromToText(road(point("A", "区"), point("B", "町"), null, null, null)));
        // An empty to-name drops the whole second end, suffix included, and a null suffix adds
        // nothing.
        assertEquals("A", TrafficTextKt.fromToText(road(point("A", null), point("", "町"), null, null, null)));
        // Without a from-name there is no section, even with a full to-end.
        assertEquals("", TrafficTextKt.fromToText(road(point(null, "区"), point("B", "町"), null, null, null)));
    }
}
