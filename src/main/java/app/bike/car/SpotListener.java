/*
 * Marker interface that declares nothing beyond what Invalidator provides.
 */
package app.bike.car;

import app.auto.Invalidator;

public interface SpotListener extends Invalidator {

}
