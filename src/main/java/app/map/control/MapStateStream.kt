package app.map.control

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * One event stream of [MapStateHolder]. The map's listeners [emit] into it; screens subscribe to
 * it as an [Observable] and get only the events that come after they subscribed.
 */
class MapStateStream<T : Any> : Observable<T>() {
    private val subject = PublishSubject.create<T>()

    fun emit(value: T) = subject.onNext(value)

    /** Posts [value] to the subscribers, as [emit]. */
    fun post(value: T) = emit(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
