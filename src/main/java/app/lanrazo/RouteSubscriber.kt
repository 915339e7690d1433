/*
 * Feeds the view model's spot stream into a Single: errors go to the screen's handleError, and
 * spots go on to set the route destination.
 */
package app.lanrazo

import io.reactivex.SingleOnSubscribe
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxkotlin.subscribeBy

internal class RouteSubscriber(
        private val session: MenuScreen
) : SingleOnSubscribe {
    override fun subscribe(emitter: io.reactivex.SingleEmitter) {
        val viewModel = checkNotNull(session.viewModel)
        viewModel.createSpotStream(session.lifecycleScope).subscribeBy(CallbackFunction(session, emitter, 0), SetDestinationFunction(session, emitter))
    }
}
