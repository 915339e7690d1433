package app.di2

import android.content.Context
import app.settings.ContextCarrier

class RouteSearchContextFactory(
    val context: Context
) : Function1<iz.p_2<*>, ContextCarrier> {
    /**
     * Every call wraps the construction-time context in a new ContextCarrier.
     */
    override fun invoke(singleton: iz.p_2<*>): ContextCarrier {
        return ContextCarrier(context)
    }
}
