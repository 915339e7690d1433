/*
 * Holds the observable display state of one route spot row: hint, name, icon, delete button
 * visibility, whether it is a goal or via point, and its route priority. The property initializers
 * compute these from the constructor type, and assigning type later recomputes them all in its
 * setter. Taps are forwarded to an optional listener, which is dropped when the view model is
 * cleared. DiffCallback compares two lists of these view models so the adapter can apply minimal
 * updates.
 */
package com.sysazo.local.bike.presentation.routesearch.top.adapter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpotType
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal
import com.sysazo.local.bike.infra.database.route.data.RouteSpotStart
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType

class RouteSpotViewModel(
    initialType: RouteSearchSpotType,
    private var listener: Listener?,
) : ViewModel() {

    interface Listener {
        fun onClickItem(type: RouteSearchSpotType)
        fun onClickDeleteButton(type: RouteSearchSpotType)
    }

    var type = initialType
        set(value) {
            field = value
            hint.set(value.hint)
            name.set(
                when (val searchType = value.searchType) {
                    // These three search types show their own type name; any other type shows the
                    // spot name, or an empty string when there is no spot.
                    PeltaRiaType.CURRENT, PeltaRiaType.HOME, PeltaRiaType.OFFICE -> searchType.typeName
                    else -> value.spot?.name.orEmpty()
                }
            )
            imageResource.set(value.imageResourceId)
            deleteButtonVisibility.set(checkDeleteButtonVisibility(value))
            isGoalOrVia.set(value is RouteSpotGoal || value is RouteSpotVia)
            // A type that is neither goal nor via resets the priority to RECOMMEND, while goal and
            // via keep the chosen priority.
            if (!isGoalOrVia.get()) {
                routePriority.set(RoutePriority.RECOMMEND)
            }
        }

    /**
     * The setter does not run for the initial value, so these initializers repeat its logic; name
     * and imageResource read type, so they must stay below its declaration.
     */
    val hint = ObservableInt(initialType.hint)
    val name = ObservableField(getSpotName())
    val imageResource = ObservableField(type.imageResourceId)
    val deleteButtonVisibility = ObservableBoolean(checkDeleteButtonVisibility(type))
    val routePriority = ObservableField(RoutePriority.RECOMMEND)
    val isGoalOrVia = ObservableBoolean(initialType is RouteSpotGoal || initialType is RouteSpotVia)

    fun onClick() {
        listener?.onClickItem(type)
    }

    fun onClickDeleteButton() {
        listener?.onClickDeleteButton(type)
    }

    /**
     * Only a via point can be deleted; start, goal and any other type hide the button.
     */
    private fun checkDeleteButtonVisibility(type: RouteSearchSpotType): Boolean {
        return when (type) {
            is RouteSpotStart -> false
            is RouteSpotGoal -> false
            is RouteSpotVia -> true
            else -> false
        }
    }

    private fun getSpotName(): String {
        return when (type.searchType) {
            PeltaRiaType.CURRENT, PeltaRiaType.HOME, PeltaRiaType.OFFICE -> type.searchType.typeName
            else -> type.spot?.name.orEmpty()
        }
    }

    /**
     * After this runs, onClick and onClickDeleteButton reach no listener.
     */
    public override fun onCleared() {
        super.onCleared()
        listener = null
    }

    class DiffCallback(
        private val old: List<RouteSpotViewModel>,
        private val new: List<RouteSpotViewModel>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        /**
         * RouteSpotViewModel defines no equals, so this compares instances, and an item is kept
         * across a diff only when it is the same view model object.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition] == new[newItemPosition]
        }

        /**
         * Contents differ when a via point's index changed, when the touring road info differs, or
         * when the spot names differ; icon and priority are not compared. Example: the same spot
         * as via index 1 and then as via index 2 is reported as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldType = old[oldItemPosition].type
            val newType = new[newItemPosition].type
            if (oldType is RouteSpotVia && newType is RouteSpotVia && oldType.viaIndex != newType.viaIndex) {
                return false
            }
            if (oldType.touringRoadInfo != newType.touringRoadInfo) {
                return false
            }
            return oldType.spot?.name == newType.spot?.name
        }
    }
}
