/*
 * An Invalidator that can also be cleared; each implementer decides what clear() removes.
 */
package app.fenmetia;

import app.auto.Invalidator;

public interface MapOverlay extends Invalidator {
    void clear();
}
