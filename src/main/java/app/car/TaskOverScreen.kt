/*
 * Shows a car-screen message whose title is the app name and whose body is the task-over string,
 * building a new MessageTemplate on every onGetTemplate call.
 */
package app.car

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.sysazo.local.bike.R

internal class TaskOverScreen(
    carContext: CarContext
): Screen(carContext) {

    override fun onGetTemplate(): Template {
        val messageTemplate = MessageTemplate.Builder(
            carContext.getString(R.string.auto_task_over_message)
        ).apply {
            setTitle(carContext.getString(R.string.app_name))
        }
        return messageTemplate.build()
    }
}
