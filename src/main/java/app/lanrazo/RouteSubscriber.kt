package app.lanrazo

import io.reactivex.SingleOnSubscribe
import androidx.lifecycle.lifecycleScope

internal class RouteSubscriber(
        private val session: MenuScreen
) : SingleOnSubscribe {
    override fun subscribe(emitter: io.reactivex.SingleEmitter) {
        // Throws IllegalStateException while session.viewModel is still null.
        val viewModel = checkNotNull(session.viewModel)
        // Errors reach handleError with this emitter.
        vx.a_2.b(viewModel.createSpotStream(session.lifecycleScope), CallbackFunction(session, emitter, 0), SetDestinationFunction(session, emitter))
    }
}
