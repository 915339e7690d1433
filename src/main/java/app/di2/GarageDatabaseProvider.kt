/*
 * Opens the Room GarageDatabase stored in the file GarageDatabase.db, using the context given at
 * construction, with the garage table migration registered.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class GarageDatabaseProvider(
    private val context: Context
) : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): Any {
        val migration12 = GarageTableMigration(1, 2)
        val builder = Room.databaseBuilder(context, GarageDatabase::class.java, "GarageDatabase.db")
        // This call must come before build(), since the builder only uses the migrations it holds
        // when it builds.
        builder.addMigrations(migration12)
        return builder.build()
    }
}
