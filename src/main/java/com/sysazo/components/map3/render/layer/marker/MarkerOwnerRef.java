/*
 * Wraps a MarkerController so icon layers can request its updates.
 */
package com.sysazo.components.map3.render.layer.marker;

public final class MarkerOwnerRef {
    public final MarkerController owner;

    public MarkerOwnerRef(MarkerController owner) {
        this.owner = owner;
    }
}
