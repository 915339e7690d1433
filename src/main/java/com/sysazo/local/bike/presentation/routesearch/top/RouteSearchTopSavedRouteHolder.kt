/*
 * Tracks the saved route that is currently selected, whether it has been edited, and two flags
 * that come with it. update sets all four values together, or with a null route it calls clear
 * instead. clear resets every field except preferredTourismRoadIds. currentSavedRoute and
 * isSavedRouteEdited are databinding observables, so views bound to them see each change.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.my.MyRoute
import androidx.databinding.ObservableField

class RouteSearchTopSavedRouteHolder : ViewModel() {

    // 経路保存機能で現在選択中の経路
    // 選択を解除すると null になる
    val currentSavedRoute: ObservableField<MyRoute> = ObservableField()

    val isSavedRouteEdited = ObservableBoolean(false)

    var preferredTourismRoadIds: List<Int> = emptyList()

    var isRegistered: Boolean = false
        private set

    var hasSectionPriority: Boolean = false
        private set

    fun update(
        myRoute: MyRoute?,
        isRegistered: Boolean,
        isEdited: Boolean,
        hasSectionPriority: Boolean
    ) {
        if (myRoute == null) {
            clear()
            return
        }
        currentSavedRoute.set(myRoute)

        this.isRegistered = isRegistered
        this.hasSectionPriority = hasSectionPriority
        isSavedRouteEdited.set(isEdited)
    }

    /**
     * An edit only counts while a route is selected, so with no route this call does nothing.
     */
    fun markEdited() {
        if (currentSavedRoute.get() == null) return
        isSavedRouteEdited.set(true)
    }

    fun clear() {
        currentSavedRoute.set(null)
        isSavedRouteEdited.set(false)
        isRegistered = false
        hasSectionPriority = false
    }
}
