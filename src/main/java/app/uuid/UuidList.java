/*
 * An ArrayList of UUID values under its own name, adding no members.
 */
package app.uuid;

import java.util.ArrayList;
import java.util.UUID;

public final class UuidList extends ArrayList<UUID> {
}
