package app.lanrazo

import androidx.lifecycle.y_2
import io.reactivex.SingleOnSubscribe

internal class RouteSubscriber(
        private val session: MenuScreen
) : SingleOnSubscribe {
    override fun subscribe(emitter: io.reactivex.SingleEmitter) {
        // Throws IllegalStateException while session.viewModel is still null.
        val viewModel = checkNotNull(session.viewModel)
        // Errors reach handleError with this emitter.
        vx.a_2.b(viewModel.createSpotStream(y_2.a(session)), CallbackFunction(session, emitter, 0), SetDestinationFunction(session, emitter))
    }
}
