/*
 * Chooses the focus controller for a capability bit mask: zero gets NoOpFocusController, and a
 * mask with bit 1, 2 or 4 set gets PredictionFocusController when double tap is requested, else
 * RouteThresholds.
 */
package app.keyfocus;

import app.hangul.input.GridRows;
import app.pelreza.LogSink;

public final class FocusControllerFactory {
	 public static LogSink logSink;

	 public static KeySetFocusController create(int max, boolean shouldDoDoubleTap, GridRows grid) {

		 if(max == 0) return new NoOpFocusController(grid);

		 // Any other non-zero mask, e.g. 8, reaches the exception below.
		 if ((max & 1) == 1 ||
				 (max & 2) == 2 ||
				 (max & 4) == 4) {
			 if (shouldDoDoubleTap)
				 return new PredictionFocusController(grid);

			 return new RouteThresholds(grid);
		 }

		 throw new IllegalArgumentException(android.support.v4.media.a_2.a(max, "Unknown or unhandled capability provided: "));
	}
}
