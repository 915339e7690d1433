package background

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The RxJava 2 schedulers the use cases move their repository and network work onto: [io] for
 * single requests, [worker] for the startup work that fetches and then stores its results. Both
 * are RxJava's IO pool, as that work waits on the network and the disk.
 */
object BackgroundSchedulers {
    val io: Scheduler
        get() = Schedulers.io()

    val worker: Scheduler
        get() = Schedulers.io()
}
