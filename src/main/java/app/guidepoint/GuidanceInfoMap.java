/*
 * Insertion-ordered map, so GuidanceInfo.toString prints keys in put order.
 */
package app.guidepoint;

import java.util.LinkedHashMap;

/** GuidanceInfoのtoString()に使用するマップ */
@SuppressWarnings("serial")
public final class GuidanceInfoMap extends LinkedHashMap<String, Object> {
    public GuidanceInfoMap() {}
}
