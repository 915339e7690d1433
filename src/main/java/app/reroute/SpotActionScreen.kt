/*
 * Presents one route spot as a message with two reroute choices: add it as a via point, or make it
 * the new destination. Each choice passes a failure handler bound to this screen to naviApi.
 * Resource strings supply the title and the button labels, and the spot's name is the message
 * body.
 */
package app.reroute

import androidx.annotation.StringRes
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import app.car2.IntRangeCallback
import app.car.util.addActionsToMessage
import app.mapnavi.NaviApi
import app.util8.getDisplayName
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.generic.instance

/**
 * The spot and naviApi are kept for the screen's lifetime, and every onGetTemplate call rebuilds
 * the template from them.
 */
class SpotActionScreen(
    carContext: CarContext,
    private val naviApi: NaviApi,
    private val spot: NTRouteSpot,
    override val kodein: Kodein
) : Screen(carContext), KodeinAware {

    /**
     * The context is AnyKodeinContext and no trigger is set, so instance retrieval is not deferred
     * to a trigger.
     */
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger? get() = null

    /**
     * Resolved from kodein through a property delegate, on first read.
     */
    private val memberUseCase: MemberUseCase by kodein.instance()

    override fun onGetTemplate(): Template {
        // getDisplayName may return null, in which case the message shows the name of the Unknown
        // constant.
        val title =  spot.getDisplayName() ?: RouteSpotName.Unknown.name
        val builder = MessageTemplate.Builder(title)
            .setTitle(carContext.getString(R.string.auto_add_via_menu_title))
            .setHeaderAction(Action.BACK).apply {
                // Each action sends its reroute to naviApi and confirms the request with a toast;
                // a failed reroute shows its own failure message through the callback.
                addActionsToMessage(carContext,
                    IntRangeCallback(
                        R.string.auto_add_via_action_button,
                        callback = {
                            naviApi.addViaReroute(spot, AddViaRerouteFailure(this@SpotActionScreen))
                            showMessage(R.string.auto_add_via_action_button_send_success)
                        }
                    ),
                    IntRangeCallback(
                        R.string.auto_change_destination_action_button,
                        callback = {
                            naviApi.changeDestination(spot, AutoChangeDestinationRerouteFailure(this@SpotActionScreen))
                            showMessage(R.string.auto_change_destination_action_button_send_success)
                        }
                    )
                )
            }
        // Builds a fresh template each time, so a title or label change appears on the next
        // onGetTemplate call.
        return builder.build()
    }

    /**
     * Showing toast on car screen
     *
     * @param messageId message string resource ID
     */
    fun showMessage(@StringRes messageId: Int) {
        // Uses the short duration, with messageId resolved through carContext.
        CarToast.makeText(carContext, messageId, CarToast.LENGTH_SHORT).show()
    }
}
