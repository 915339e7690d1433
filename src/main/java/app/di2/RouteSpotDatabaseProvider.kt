/*
 * Serves two roles chosen by variant. With 0 it builds the RouteSpotDatabase Room file with its
 * migration chain; with any other value it writes a layout item's bottom edge, in its parent's
 * coordinates, into a captured FloatStateHolder.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import com.sysazo.local.bike.infra.database.route.RouteSpotDatabase
import ui.state.FloatStateHolder

class RouteSpotDatabaseProvider(
  val captured: Any?,
  val variant: Int,
) : Function1<Any?, Any> {
  override fun invoke(dibuilder: Any?): Any {
    when (variant) {
      0 -> {
        val receiver = captured as Context
        val builder = Room.databaseBuilder(receiver, RouteSpotDatabase::class.java, "RouteSpotDatabase.db")
        // The migrations take consecutive pairs, 1 to 2 up through 5 to 6. A missing step leaves
        // Room with no path to open an older file.
        builder.addMigrations(Migration_ADD_INTERSECTION_ID(1, 2))
        builder.addMigrations(Migration_ADD_TUNNEL_EXCLUDE(2, 3))
        builder.addMigrations(Migration_ADD_ADDRESS_CODE(3, 4))
        builder.addMigrations(RouteSearchSectionPriorityMigration(4, 5))
        builder.addMigrations(RouteSearchSpotMigration(5, 6))
        return builder.build()
      }
      else -> {
        val holder = captured as FloatStateHolder
        val coordinates = dibuilder as androidx.compose.ui.layout.LayoutCoordinates
        val parent = coordinates.parentLayoutCoordinates
        // With no parent the offset is 0, so only the height counts: height 120 gives 120.0f.
        val offset = if (parent != null) parent.localPositionOf(coordinates, androidx.compose.ui.geometry.Offset.Zero) else androidx.compose.ui.geometry.Offset.Zero
        // the offset's y in the parent plus the height: the item's bottom edge
        val value = offset.y + coordinates.size.height
        // With a parent at y 40 and a height of 120, 160.0f is stored.
        holder.state.value = value
        return Unit
      }
    }
  }
}
