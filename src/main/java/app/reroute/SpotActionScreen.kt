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
 * Screen offering two actions for one route spot: add it as a via point, or make it the
 * destination. Each action reports its outcome with a car toast.
 */
class SpotActionScreen(
    carContext: CarContext,
    private val naviApi: NaviApi,
    private val spot: NTRouteSpot,
    override val kodein: Kodein
) : Screen(carContext), KodeinAware {

    /**
     * Any context and no trigger, so injected values resolve against the given kodein on first
     * access.
     */
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger? get() = null

    /**
     * Resolved lazily, on first use inside a button callback.
     */
    private val memberUseCase: MemberUseCase by kodein.instance()

    override fun onGetTemplate(): Template {
        // Falls back to the name of RouteSpotName.Unknown, so the template title is never null.
        val title =  spot.getDisplayName() ?: RouteSpotName.Unknown.name
        val builder = MessageTemplate.Builder(title)
            .setTitle(carContext.getString(R.string.auto_add_via_menu_title))
            .setHeaderAction(Action.BACK).apply {
                // Both actions show the same route search error on failure. A successful
                // destination change first runs the navigation's primary action, if naviApi has
                // one, then shows its toast.
                addActionsToMessage(carContext,
                    IntRangeCallback(
                        R.string.auto_add_via_action_button,
                        callback = {
                            memberUseCase.addVia(spot).run { if (isSuccess) showMessage(R.string.auto_add_via_action_button_send_success)
                                                             else showMessage(R.string.av_route_search_error)
                                                             }
                        }
                    ),
                    IntRangeCallback(
                        R.string.auto_change_destination_action_button,
                        callback = {
                            memberUseCase.changeDestination(spot).run { if (isSuccess) { naviApi.primaryAction()?.execute(); showMessage(R.string.auto_change_destination_action_button_send_success) }
                                                                        else showMessage(R.string.av_route_search_error)
                            }
                        }
                    )
                )
            }
        return builder.build()
    }

    /**
     * Showing toast on car screen
     *
     * @param messageId message string resource ID
     */
    fun showMessage(@StringRes messageId: Int) {
        // Short-duration toast shown on the car display.
        CarToast.makeText(carContext, messageId, CarToast.LENGTH_SHORT).show()
    }
}
