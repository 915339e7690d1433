/*
 * Builds the Room database file "ExLanraZoDatabase.db" from the Context given at construction, not
 * from the container, and calls build() again on each invoke.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase

class ExLanraZoDatabaseProvider(
  val `$context`: Context,
) : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, ExLanraZoDatabase> {
  override fun invoke(dibuilder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): ExLanraZoDatabase {
    val receiver = this.`$context`
    return Room.databaseBuilder(receiver, ExLanraZoDatabase::class.java, "ExLanraZoDatabase.db").build()
  }
}
