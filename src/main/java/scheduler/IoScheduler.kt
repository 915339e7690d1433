package scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the use cases run their repository calls on: RxJava 2's IO scheduler (ioSecondary,
 * used by the station and storage searches, runs on the same IO pool).
 */
object IoScheduler {
    val io: Scheduler
        get() = Schedulers.io()

    val ioSecondary: Scheduler
        get() = Schedulers.io()
}
