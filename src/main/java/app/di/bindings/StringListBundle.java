/*
 * Fixes ScreenStateBundle's type to a list of strings and adds nothing else.
 */
package app.di.bindings;

import java.util.List;

public final class StringListBundle extends ScreenStateBundle<List<? extends String>> {
}
