/*
 * Hands out the BikeModelDao of the BikeModelDatabase resolved through
 * BikeModelDatabaseLookupTypeRef, which keys the same type as BikeModelDatabaseTypeRef;
 * bikeModelDao() is called on each invoke.
 */
package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDao
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase
import org.kodein.di.TT

class BikeModelDaoProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, BikeModelDao> {
  override fun invoke(dibuilder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): BikeModelDao {
    val scope = dibuilder
    val database = scope.dkodein.Instance(TT(BikeModelDatabaseLookupTypeRef()), null) as BikeModelDatabase
    return database.bikeModelDao()
  }
}
