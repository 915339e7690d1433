package bike.route

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.sysazo.local.bike.R

/**
 * The car screen a non-member sees on asking for navigation: it tells that navigation in the car is
 * for members (the same restriction message the trial check shows) and offers only OK, which closes
 * it. It starts nothing; the member check stays with its callers.
 */
class RouteViewHolder(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(carContext.getString(R.string.trial_state_restriction))
            .setTitle(carContext.getString(R.string.trial_navigation_title))
            .setHeaderAction(Action.BACK)
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.common_ok))
                    .setOnClickListener { screenManager.pop() }
                    .build()
            )
            .build()
    }
}
