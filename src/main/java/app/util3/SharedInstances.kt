/*
 * Exposes CarTrackType.getInstance() on any Context; the receiver itself is not used.
 */
package app.util3

val Context.sharedInstance: CarTrackType get() = CarTrackType.getInstance()
