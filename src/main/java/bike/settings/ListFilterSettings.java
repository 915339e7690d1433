/*
 * Mutable list filter: flags for selection and exclusion, plus the included and excluded ids.
 */
package bike.settings;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListFilterSettings {
    public boolean hasSelection;
    public boolean hasExclusion;
    @NotNull public List<String> includedIds;
    @NotNull public List<String> excludedIds;
}
