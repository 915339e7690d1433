/*
 * Bundles two separate actions behind one Function1, chosen by branch. Branch 0 passes first,
 * second and the SQLiteConnection arg to TrafficMapCircleDao_Impl.insertInTransaction. Any other
 * branch links the ObservableBoolean in first to the MutableState in second and ignores arg. The
 * types of first and second must match the branch, because each cast throws otherwise.
 */
package com.sysazo.local.bike.infra.database.trafficMap

import androidx.databinding.ObservableBoolean
import androidx.sqlite.SQLiteConnection
import compose.ObservableState.ObservableCallbackDisposable
import compose.ObservableState.ObservableStateSyncCallback
import androidx.compose.runtime.MutableState

class TrafficMapCircleFunction(
    val branch: Int,
    val first: Any,
    val second: Any
) : Function1<Any?, Any?> {
    public override operator fun invoke(arg: Any?): Any? {
        // Outside branch 0, the sync callback is registered on the ObservableBoolean before it is
        // wrapped, so it is already listening when the ObservableCallbackDisposable is returned.
        return when(branch) {
            0 ->
                TrafficMapCircleDao_Impl.insertInTransaction(
                    this.first as com.sysazo.local.bike.infra.database.trafficMap.TrafficMapCircleDao_Impl,
                    this.second as List<com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeCircle>,
                    arg as SQLiteConnection)
            else ->
                ObservableCallbackDisposable(
                    this.first as ObservableBoolean,
                    ObservableStateSyncCallback(
                        this.second as MutableState,
                        this.first as ObservableBoolean)
                    .also { this.first.addOnPropertyChangedCallback(it) })
        }
    }
}
