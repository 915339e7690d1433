package app.auto.spots;

import androidx.car.app.CarContext;
import androidx.car.app.model.ItemList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysazo.local.bike.data.Spot;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Observes a lifecycle and holds the spot list, the loading flag and the selection shown on a car
 * screen.
 */
public interface SpotListViewModel extends LifecycleObserver {

    boolean isLoading();

    @NotNull
    LiveData<Unit> getRefreshEvent();

    void selectSpot(@NotNull Spot spot);

    @NotNull
    List<Spot> getSpots();

    @NotNull
    LiveData<Spot> getSelectedSpot();

    /**
     * Because of this annotation, once the model is added as an observer, onCleared runs when the
     * observed lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onCleared();

    @NotNull
    MutableLiveData getScreenLifecycle();

    /**
     * Needs a CarContext because the rows and icons are built against it.
     */
    @NotNull
    ItemList buildItemList(@NotNull CarContext context);
}
