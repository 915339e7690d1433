package app.lanrazo

import androidx.lifecycle.lifecycleScope
import yw.x_2

internal class RouteSubscriber(
        private val session: MenuScreen
) : x_2 {
    override fun b(emitter: nx.a_2.a_3) {
        // Throws IllegalStateException while session.viewModel is still null.
        val viewModel = checkNotNull(session.viewModel)
        // Errors reach handleError with this emitter.
        vx.a_2.b(viewModel.createSpotStream(session.lifecycleScope), CallbackFunction(session, emitter, 0), SetDestinationFunction(session, emitter))
    }
}
