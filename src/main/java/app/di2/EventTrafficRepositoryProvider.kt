/*
 * The id is fixed at construction and chooses the role on each call, so one class stands in for
 * two lambdas; p1 is typed Any? and each branch casts it to the argument its role expects.
 */
package app.di2

import com.sysazo.local.bike.infra.EventTrafficRepository
import com.sysazo.local.bike.infra.net.api.EventTrafficApi
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import org.kodein.di.TT

class EventTrafficRepositoryProvider(@JvmField val id: Int) : Function1<Any?, Any> {
  // id 0 provides the EventTrafficRepository singleton; any other id is a no-op merge-result callback
  public override operator fun invoke(p1: Any?): Any {
    when (id) {
      0 -> {
        // When id is 0, p1 must be the binder, or this cast throws ClassCastException.
        val binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*> = p1 as org.kodein.di.bindings.NoArgSimpleBindingKodein<*>
        val d_api = binder.dkodein.Instance(TT(EventTrafficApiKey()), null) as EventTrafficApi
        return EventTrafficRepository(d_api)
      }
      else -> {
        // Null passes this cast because the target type is nullable; a non-null value of another
        // type throws ClassCastException.
        val myDataMergeResult: MyDataMergeResult? = p1 as MyDataMergeResult?
        return Unit
      }
    }
  }
}
