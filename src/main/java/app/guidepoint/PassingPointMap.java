/*
 * Insertion-ordered map, so PassingPoint.toString prints keys in put order.
 */
package app.guidepoint;

import java.util.LinkedHashMap;

/** PassingPointのtoString()に使用するマップ */
@SuppressWarnings("serial")
public final class PassingPointMap extends LinkedHashMap<String, Object> {
    public PassingPointMap() {}
}
