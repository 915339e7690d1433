/*
 * Fixes ScreenStateBundle's type to an array of string lists and adds nothing else.
 */
package app.di.bindings;

import java.util.List;

public final class BaseGuidanceDistanceViewModel extends ScreenStateBundle<List<? extends String>[]> {
}
