/*
 * Shows a short car toast with the loading error text each time the observed LiveData emits; the
 * Unit value carries no data.
 */
package app.bike.car

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.lifecycle.Observer
import com.sysazo.local.bike.R

class LoadingErrorObserver(
        private val carContext: CarContext,
) : Observer<Unit> {

    override fun onChanged(error: Unit) {
        CarToast.makeText(carContext, R.string.loading_error, CarToast.LENGTH_SHORT).show()
    }
}
