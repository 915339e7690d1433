/*
 * Name-value entry for RoadAlert's toString. It renders a WarningCondition as
 * {caution=null,warning=threshold}, or as null when the condition is absent.
 */
package com.sysazo.components.routesearch.search;

public final class ThresholdEntry extends RoadAlert.ToStringBuilder.ToStringField {

    public ThresholdEntry(String field, WarningCondition value) {
        super(value == null
                ? "null"
                : RoadAlert.ToStringBuilder.build(
                "",
                new RoadAlert.ToStringBuilder.ToStringField(null, "caution"),
                new RoadAlert.ToStringBuilder.ToStringField(value.threshold, "warning")
        ), field);
    }

    /**
     * Takes the value first, like ToStringField, and uses its toString.
     */
    public ThresholdEntry(Object value, String field) {
        super(value, field);
    }
}
