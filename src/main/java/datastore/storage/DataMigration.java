/*
 * Migration step that takes a MigrationContext and returns a nullable result.
 */
package datastore.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataMigration<T> extends StoreMarker {
    @Nullable
    Object migrate(@NotNull MigrationContext migrationContext);
}
