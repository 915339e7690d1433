/*
 * Supplies the searcher, list icon creator and row creator that a spot screen uses.
 */
package app.auto.spots;

import org.jetbrains.annotations.NotNull;

public interface SpotScreenFactory {

    @NotNull
    SpotSearcher getSearcher();

    @NotNull
    ListIconCreator getListIconCreator();

    @NotNull
    ItemCreator getItemCreator();
}
