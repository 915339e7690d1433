package app.lanrazo

import androidx.lifecycle.y_2
import io.reactivex.SingleOnSubscribe
import io.reactivex.rxkotlin.subscribeBy

internal class RouteSubscriber(
        private val session: MenuScreen
) : SingleOnSubscribe {
    override fun subscribe(emitter: io.reactivex.SingleEmitter) {
        // Throws IllegalStateException while session.viewModel is still null.
        val viewModel = checkNotNull(session.viewModel)
        // Errors reach handleError with this emitter.
        viewModel.createSpotStream(y_2.a(session)).subscribeBy(CallbackFunction(session, emitter, 0), SetDestinationFunction(session, emitter))
    }
}
