package app.auto.spots

import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.sysazo.local.bike.data.Spot

/**
 * Observes a lifecycle and holds the spot list, the loading flag and the selection shown on a car
 * screen.
 *
 * Kept as a Kotlin interface because its implementers override these members as properties,
 * which a Java getter cannot take.
 */
interface SpotListViewModel : LifecycleObserver {

    val isLoading: Boolean

    val refreshEvent: LiveData<Unit>

    fun selectSpot(spot: Spot)

    val spots: List<Spot>

    val selectedSpot: LiveData<Spot>

    /**
     * Because of this annotation, once the model is added as an observer, onCleared runs when the
     * observed lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onCleared()

    val screenLifecycle: MutableLiveData<IntRange>

    /**
     * Needs a CarContext because the rows and icons are built against it.
     */
    fun buildItemList(context: CarContext): ItemList
}
