/*
 * Holds the history repository and builds the stream that loads the user's saved data, extracts
 * the home area and turns it into a Spot. The stream reads on the read scheduler, switches to the
 * main thread, then passes through a data handler and two mapping stages. The last stage writes
 * the home spot to history and keeps that subscription in disposable, which the ON_DESTROY
 * callback disposes.
 */
package app.lanrazo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.util8.disposeIfNotDisposed
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleCoroutineScope
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import operators.CallbackSource
import operators.MapSource
import operators.ObserveOnSource
import schedulers.WorkerSchedulers

class LanraZoViewModel2(
    lanraZoRepository: LanraZoHistoryRepository
) : LifecycleObserver {

    val repository: LanraZoHistoryRepository = lanraZoRepository

    /**
     * Assigned by HomeSpotCreator each time it records a home spot, so it holds only the latest
     * history-write subscription.
     */
    var disposable: Disposable? = null

    val mutableSelection = MutableLiveData<MenuItem2>()
    /**
     * The same object as mutableSelection, exposed under a second name.
     */
    val selection: MutableLiveData<MenuItem2> = mutableSelection

    fun createSpotStream(coroutineScope: LifecycleCoroutineScope): MapSource<Spot> {
        // 別のスレッドで実行
        val myData = repository.getMyData().subscribeOn(WorkerSchedulers.readScheduler)
        val observed = ObserveOnSource(myData, AndroidSchedulers.mainThread())
        val handled = CallbackSource(observed, MyDataHandlerAdapter(MyDataHandler(0)))
        // 自宅登録情報を抽出
        val myHome = MapSource(handled, MyHomeMapper(MyHomeExtractor()))
        // Spotへ変換
        return MapSource(myHome, HomeSpotMapper(HomeSpotCreator(this)))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onCleared() {
        // Clearing the field after disposal drops the reference, so a later destroy finds nothing
        // left to dispose.
        disposable.disposeIfNotDisposed()
        disposable = null
    }

    companion object {
        /**
         * Seven menu items in their fixed default order.
         */
        val DEFAULT_TYPES: List<MenuItem2> = listOf(
            MenuItem2.ADDRESS, MenuItem2.CATEGORY, MenuItem2.PARKING,
            MenuItem2.GO_HOME, MenuItem2.MY_FOLDER, MenuItem2.SAVED_ROUTE, MenuItem2.FREE_WORD
        )
    }
}
